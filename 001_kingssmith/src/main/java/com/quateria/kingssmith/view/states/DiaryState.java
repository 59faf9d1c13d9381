/*
 * Shows a diary chapter over a background. setChapter attaches a Diary, places its page view in a
 * content container and requests the first page, and access$900 swaps each page text label into
 * that container. setupScene creates a next button, a play button, a hidden front image, a
 * particle emitter fed from the diaryText pool and a one-shot DelayTimer. update advances the
 * emitter and the timer each frame. Music switches to the diary set on refresh and back to the
 * menu set on cleanup.
 */
package com.quateria.kingssmith.view.states;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.states.diary.Diary;
import com.quateria.kingssmith.view.states.diary.PageListener;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.textblock.TextBlock;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

public final class DiaryState extends BackgroundState {

    /**
     * Position of every page text label inside container.
     */
    static final Vector3f TEXT_POSITION = new Vector3f(-100, 170, 0);
    private static final Vector3f PAGE_POSITION = new Vector3f(170, 50, 0);
    private static final Vector3f LABEL_POSITION = new Vector3f(-130, -175, 0);
    Button nextButton;
    Button playButton;
    private PageListener pageListener;
    Diary diary;
    GuiElement content;
    GuiElement pageView;
    GuiImage frontImage;
    /**
     * While true, new page text is added without restarting the particle effect.
     */
    boolean frontShown = false;
    Container container;
    private ParticleEmitter particleEffect;
    DelayTimer timer;
    private TextLabel chapterLabel;
    LoadingState loadingState;

    public DiaryState() {
        super("DiaryState");
    }

    @Override
    protected String getBackgroundPath() {
        return "/resources/textures/diary/diary3.png";
    }

    @Override
    protected void setupScene() {
        super.setupScene();

        setupCursorEffect();

        // Kept in a field so that setChapter can detach it from the previous Diary.
        pageListener = new ItemChoiceListener(this);

        frontImage = new GuiImage("Diary frontImage");
        frontImage.setPosition(35, 45, 0);
        frontImage.setSize(560.11f, 347.6f);
        frontImage.addTexture("", "/resources/textures/diary/diaryFront.png");
        gui.add(frontImage);
        // Stays hidden until showFront.
        frontImage.setVisible(false);

        nextButton = new Button("nextButton");
        nextButton.setSize(70, 70);
        nextButton.setPosition(293, -107, 1);
        nextButton.setDefaultTexture("/resources/textures/diary/diarybuttonnextdefault.png");
        nextButton.setHoverTexture("/resources/textures/diary/diarybuttonnexthov.png");
        nextButton.setPressedTexture("/resources/textures/diary/diarybuttonnexthov.png");
        nextButton.addListener(new PaperFlipHandler(this));
        gui.add(nextButton);

        playButton = new Button("playButton");
        gui.add(playButton);
        playButton.setSize(300, 75);
        playButton.setPosition(235, -257, 1);
        playButton.setDefaultTexture("/resources/textures/menu/playBtndef.png");
        playButton.setHoverTexture("/resources/textures/menu/playbtnhov.png");
        playButton.setPressedTexture("/resources/textures/menu/playbtnhov.png");
        playButton.addListener(new ButtonClickListener(this));

        // container for the chapter label, the page view and the page text
        container = new Container("ContentContainer");
        gui.add(container);

        chapterLabel = new TextLabel("ChapterLabel");
        chapterLabel.setFont(overlay);
        chapterLabel.setWidth(35);
        chapterLabel.setHeight(35);
        chapterLabel.setFontSize(17.0f);
        chapterLabel.setPosition(LABEL_POSITION);
        container.addChild(chapterLabel, 1);

        particleEffect = new ParticleEmitter();
        particleEffect.setOffset(new Vector3f(-100, 50, 20));
        particleEffect.setParentNode(container.getNode());
        particleEffect.setPool(ParticleManager.getInstance().getPool("diaryText"));

        // One-shot and inactive when created, so EnableListener runs only after other code
        // activates the timer, even though update ticks it every frame.
        timer = new DelayTimer(1);
        timer.setOneShot(true);
        timer.addCallback(new EnableListener(this));
        timer.setActive(false);
    }

    public void setChapter(Diary diary) {
        // Detaching from the old diary first means a chapter switch leaves the listener registered
        // only on the new diary.
        if (this.diary != null) {
            this.diary.removePageListener(pageListener);
        }
        this.diary = diary;
        this.diary.addPageListener(pageListener);

        GuiElement newContent = diary.getView();
        // Only one page view stays in container: the old one is removed before the new one is
        // added at PAGE_POSITION.
        if (this.pageView != null) {
            container.removeChild(pageView);
        }
        newContent.setPosition(PAGE_POSITION);
        container.addChild(newContent, 1);
        this.pageView = newContent;
        String title = diary.getTitle();
        chapterLabel.setText(title);

        // Called last, after the listener and view are in place, so the first page lands on the
        // new chapter.
        diary.nextPage();
    }

    /**
     * Switching the emitter off and then on again restarts the particle effect for the new text.
     */
    void resetParticles() {
        particleEffect.setActive(false);
        particleEffect.setActive(true);
    }

    /**
     * Needs setChapter and at least one page text first, because both pageView and content are
     * dereferenced.
     */
    public void showFront() {
        frontShown = true;
        frontImage.setVisible(true);

        pageView.setVisible(false);
        content.setVisible(false);

    }

    @Override
    protected void requestRefresh() {
        super.requestRefresh();
        SoundManager.getInstance().playMusicSet("diary");
    }

    @Override
    protected void cleanupGui() {
        super.cleanupGui();

        SoundManager.getInstance().playMusicSet("menu");
    }

    @Override
    public void update(float tpf) {
        super.update(tpf);
        particleEffect.update(tpf);
        timer.update(tpf);
    }

    public void setFollowingState(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    /**
     * Always clears frontShown; the boolean argument is not read.
     */
    static void access$400(DiaryState state, boolean value) {
        state.frontShown = false;
    }

    // replaces the current page text with the given label
    static void access$900(DiaryState state, TextBlock label) {
        // Removes the previous page text so only one label stays in container; on the first call
        // content is null and nothing is removed.
        if (state.content != null) {
            state.container.removeChild(state.content);
        }
        label.setPosition(TEXT_POSITION);
        state.container.addChild(label, 2.0f);
        if (!state.frontShown) {
            state.resetParticles();
        }
        state.content = label;
    }
}
