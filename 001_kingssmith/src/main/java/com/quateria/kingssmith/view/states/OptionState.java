package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

import she.IniSettings;
import she.jME.simpleGUI.effects.clicks.ClickListener;
import she.jME.simpleGUI.effects.clicks.RepeatClickDispatcher;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.GuiEventListener;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.sound.SoundManager;

/**
 * Options screen: music and sound volume from 0 to 100, changed by holding minus or plus, and the
 * windowed flag, which needs a restart. Apply stores them in she.ini and sets the sound manager.
 * Back returns to the level set by setLevelCallback, otherwise to the main menu.
 */
public final class OptionState extends BackgroundState {

    /**
     * Volumes in percent; the helpers keep them within 0 to 100.
     */
    int soundVolume;
    int musicVolume;
    boolean windowed;
    GuiElement restartText;
    Button applyButton;
    private Button backButton;
    private TextLabel soundLabel;
    private TextLabel musicLabel;
    private TextLabel windowedLabel;
    private LevelStateBase level;

    public OptionState() {
        super("OptionState");
    }

    @Override
    protected String getBackgroundPath() {
        return "/resources/textures/menu/MainScreen.png";
    }

    /**
     * Runs from the BackgroundState constructor, so the fields above get no initializers.
     */
    @Override
    protected void setupScene() {
        super.setupScene();
        this.setupCursorEffect();

        this.musicLabel = createLabel("musicLabel", -100, 120);
        createControl("musicDown", "-", 150, 120, createRepeater(new HoldRepeatListener(this)));
        createControl("musicUp", "+", 250, 120, createRepeater(new LevelIncrementer(this)));

        this.soundLabel = createLabel("soundLabel", -100, 40);
        createControl("soundDown", "-", 150, 40, createRepeater(new StepCallback(this)));
        createControl("soundUp", "+", 250, 40, createRepeater(new ScoreIncrementer(this)));

        this.windowedLabel = createLabel("windowedLabel", -100, -40);
        createControl("windowedDown", "-", 150, -40, new ToggleAudioClickHandler(this));
        createControl("windowedUp", "+", 250, -40, new ToggleMusicClickHandler(this));

        TextLabel restartLabel = createLabel("restartText", 0, -120);
        restartLabel.setText("Restart the game to change the window");
        this.restartText = restartLabel;

        this.applyButton = new Button("applyButton");
        this.applyButton.setPosition(-160, -220, 0);
        this.gui.add(this.applyButton);
        this.applyButton.setSize(300, 75);
        this.applyButton.setDefaultTexture("/resources/textures/menu/playBtndef.png");
        this.applyButton.setHoverTexture("/resources/textures/menu/playbtnhov.png");
        this.applyButton.setPressedTexture("/resources/textures/menu/playbtnhov.png");
        this.applyButton.addListener(new PlayClickHandler(this));

        this.backButton = new Button("backButton");
        this.backButton.setPosition(160, -220, 0);
        this.gui.add(this.backButton);
        this.backButton.setSize(300, 75);
        this.backButton.setDefaultTexture("/resources/textures/menu/backbtndef.png");
        this.backButton.setHoverTexture("/resources/textures/menu/backbtnhov.png");
        this.backButton.setPressedTexture("/resources/textures/menu/backbtnhov.png");
        this.backButton.addListener(new OptionsBackHandler(this));

        this.requestRestart();
    }

    private TextLabel createLabel(String name, float x, float y) {
        TextLabel label = new TextLabel(name);
        label.setPosition(x, y, 1);
        this.gui.add(label);
        label.setFont(this.overlay);
        label.setWidth(30);
        label.setHeight(30);
        label.setFontSize(15.0f);
        return label;
    }

    private void createControl(String name, String text, float x, float y, GuiEventListener listener) {
        TextLabel control = createLabel(name, x, y);
        control.setText(text);
        control.addListener(listener);
    }

    /**
     * Repeats the step while the control is held, at the dispatcher's default delay.
     */
    private static GuiEventListener createRepeater(ClickListener step) {
        RepeatClickDispatcher repeater = new RepeatClickDispatcher();
        repeater.addListener(step);
        return repeater;
    }

    /**
     * Every opening starts from the stored settings, so changes that were not applied are dropped.
     */
    @Override
    protected void requestRefresh() {
        super.requestRefresh();
        this.requestRestart();
    }

    /**
     * Reads the stored settings into the controls; Apply stays disabled until one of them changes.
     */
    public void requestRestart() {
        this.soundVolume = Math.round(IniSettings.getInstance().getVolumeSound() * 100);
        this.musicVolume = Math.round(IniSettings.getInstance().getVolumeMusic() * 100);
        this.windowed = !IniSettings.getInstance().isFullscreen();
        this.setSoundLabel(this.soundVolume);
        this.setMusicLabel(this.musicVolume);
        this.setWindowedLabel(this.windowed);
        this.restartText.setVisible(false);
        this.applyButton.setEnabled(false);
    }

    /**
     * The level to go back to; null returns to the main menu.
     */
    public void setLevelCallback(LevelStateBase level) {
        this.level = level;
    }

    void setSoundLabel(int volume) {
        this.soundLabel.setText("Sound " + volume);
    }

    void setMusicLabel(int volume) {
        this.musicLabel.setText("Music " + volume);
    }

    void setWindowedLabel(boolean windowed) {
        this.windowedLabel.setText(windowed ? "Windowed" : "Fullscreen");
    }

    void onSettingsChanged() {
        this.applyButton.setEnabled(true);
    }

    /**
     * Stores the settings in she.ini and hands the volumes to the sound manager as 0 to 1. A
     * volume of 0 also turns that kind of sound off, as at start-up.
     */
    void applySettings() {
        IniSettings.getInstance().setVolumeSound(this.soundVolume / 100.0f);
        IniSettings.getInstance().setVolumeMusic(this.musicVolume / 100.0f);
        IniSettings.getInstance().setFullscreen(!this.windowed);
        SoundManager.getInstance().setSoundVolume(this.soundVolume / 100.0f);
        SoundManager.getInstance().setMusicVolume(this.musicVolume / 100.0f);
        SoundManager.getInstance().setSoundEnabled(this.soundVolume > 0);
        SoundManager.getInstance().setMusicEnabled(this.musicVolume > 0);
    }

    /**
     * The level that opened the options stays active below them with its GUI hidden, so only this
     * state is closed and the level's GUI is shown again.
     */
    void close() {
        this.deactivate();
        if (this.level != null) {
            this.level.showOverlay();
            this.level = null;
        } else {
            this.app.getMainMenuState().activate();
        }
    }
}
