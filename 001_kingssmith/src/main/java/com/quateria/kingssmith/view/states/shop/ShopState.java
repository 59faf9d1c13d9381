/*
 * Runs a shop tutorial as a scripted cutscene. buildScene() reads the GUI, the kite button and a
 * target element, so their setters must be called before it; the back button is used only by
 * queued actions. buildScene() creates five hidden dialog boxes and two markers anchored at the
 * target element and the kite button. startScene() queues these on the inherited timer, together
 * with actions that lock and unlock the two buttons. One step in the queue holds until
 * playSequence() triggers the tutorial script.
 */
package com.quateria.kingssmith.view.states.shop;

import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.jME.simpleGUI.SimpleGUI;
import she.jME.simpleGUI.widgets.GuiElement;
import she.utils.scriptEvents.scripts.ScriptList;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.torch.impl.Torch;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class ShopState extends CutsceneBase {
    private OfferDialog welcomeSign;
    private OfferDialog sectionsSign;
    private OfferDialog shopTabSign;
    private OfferDialog kiteSign;
    private OfferDialog exitSign;
    /**
     * Own field, set by addListener(); inside this class, gui refers to this field rather than to
     * any inherited one.
     */
    private SimpleGUI gui;
    private InstantScript tutorialSequence;
    /**
     * Package-visible so that the enable and disable script events in this package can toggle
     * them.
     */
    GuiElement backButton;
    GuiElement kiteButton;
    private GuiElement leftMarkerTarget;
    private Torch leftMarker;
    private Torch rightMarker;

    @Override
    protected void buildScene() {
        // Built here so that playSequence() and the buyKite step share the same script instance;
        // calling playSequence() before buildScene() would hit a null field.
        tutorialSequence = new InstantScript();

        leftMarker = new Torch();
        leftMarker.setOffset(50);
        leftMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        // The marker fallbacks are read from the target element at build time, so a null
        // leftMarkerTarget fails here.
        leftMarker.setFallbackPosition(leftMarkerTarget.getPosition());
        leftMarker.setFallbackParent(leftMarkerTarget.getNode().getParent());

        rightMarker = new Torch();
        rightMarker.setOffset(30);
        rightMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        // Same setup as the left marker, anchored to the kite button, with an offset of 30 instead
        // of 50.
        rightMarker.setFallbackPosition(kiteButton.getPosition());
        rightMarker.setFallbackParent(kiteButton.getNode().getParent());

        welcomeSign = new GrandpaOffer();
        gui.add(welcomeSign.getContainer());
        // The boxes alternate between x 50 and x -50, all at y -100 and z 40.
        welcomeSign.getContainer().setPosition(50.0f, -100.0f, 40.0f);
        welcomeSign.getContainer().setVisible(false);
        welcomeSign.getActionText().addLine("Welcome to the shop!");
        welcomeSign.getActionText().addLine("Here you can buy new");
        welcomeSign.getActionText().addLine("items to use throughout");
        welcomeSign.getActionText().addLine("the game");

        sectionsSign = new GrandpaOffer();
        gui.add(sectionsSign.getContainer());
        sectionsSign.getContainer().setPosition(-50.0f, -100.0f, 40.0f);
        sectionsSign.getContainer().setVisible(false);
        sectionsSign.getActionText().addLine("As you can see, the shop is");
        sectionsSign.getActionText().addLine("divided into three parts-");
        sectionsSign.getActionText().addLine("Buildings - these are blueprints");
        sectionsSign.getActionText().addLine("for new buildings.");
        sectionsSign.getActionText().addLine("Products - learn how to repair");
        sectionsSign.getActionText().addLine("new items.");
        sectionsSign.getActionText().addLine("Upgrades - these will help to");
        sectionsSign.getActionText().addLine("easy your life as a smith.");

        shopTabSign = new GrandpaOffer();
        gui.add(shopTabSign.getContainer());
        shopTabSign.getContainer().setPosition(50.0f, -100.0f, 40.0f);
        shopTabSign.getContainer().setVisible(false);
        shopTabSign.getActionText().addLine("Down here you can see the points");
        shopTabSign.getActionText().addLine("you've gathered so far.");
        shopTabSign.getActionText().addLine("These points are used as");
        shopTabSign.getActionText().addLine("currency in the shop.");

        kiteSign = new GrandpaOffer();
        gui.add(kiteSign.getContainer());
        kiteSign.getContainer().setPosition(-50.0f, -100.0f, 40.0f);
        kiteSign.getContainer().setVisible(false);
        kiteSign.getActionText().addLine("You will need to learn how to");
        kiteSign.getActionText().addLine("handle a kite shield to be able");
        kiteSign.getActionText().addLine("to start the next level");

        exitSign = new GrandpaOffer();
        gui.add(exitSign.getContainer());
        exitSign.getContainer().setPosition(50.0f, -100.0f, 40.0f);
        exitSign.getContainer().setVisible(false);
        exitSign.getActionText().addLine("Great!");
        exitSign.getActionText().addLine("Now you can leave the shop");
        exitSign.getActionText().addLine("or you can stay awhile and look");
        exitSign.getActionText().addLine("around. Just keep in mind that most");
        exitSign.getActionText().addLine("things are locked until the right");
        exitSign.getActionText().addLine("time. So don't forget to check");
        exitSign.getActionText().addLine("the shop regulary.");
    }

    @Override
    protected void startScene() {
        // Queued first so that both buttons are locked before any sign shows; the kite button is
        // unlocked at enableKite, and the back button only at the end.
        this.timer.addEvent("disableBackButtonAndKite", new DisableBackButtonAndKiteAction(this), true);
        DelayTimer initTimer = new DelayTimer(1.0f);
        initTimer.setOneShot(true);

        this.timer.addEvent("initTimer", initTimer, true);
        this.welcomeSign.enableAccept();
        this.timer.addEvent("welcomeBoard", this.welcomeSign, true);
        this.sectionsSign.enableAccept();
        this.timer.addEvent("sectionsBoard", this.sectionsSign, true);

        this.shopTabSign.enableAccept();
        // Groups the points sign with the left marker as a single step named points.
        ScriptList dialog = new ScriptList();
        dialog.addEvent(this.shopTabSign, true);
        dialog.addEvent(this.leftMarker, false);
        this.timer.addEvent("points", dialog, true);

        // Unlocks the kite button after the points step and ahead of the buyKite step, whose
        // marker is anchored at that button.
        this.timer.addEvent("enableKite", new EnableKiteAction(this), true);

        // waits until playSequence() is called
        ScriptList tutorialTrigger = new ScriptList();
        // kiteSign is the only sign queued without enableAccept(), and it sits in this list with
        // the right marker ahead of tutorialSequence.
        tutorialTrigger.addEvent(this.kiteSign, false);
        tutorialTrigger.addEvent(this.rightMarker, false);
        tutorialTrigger.addEvent(tutorialSequence, true);
        this.timer.addEvent("buyKite", tutorialTrigger, true);

        this.exitSign.enableAccept();
        this.timer.addEvent("goOutBoard", this.exitSign, true);

        // Last step; the kite button, enabled earlier, stays enabled.
        this.timer.addEvent("enableBackButton", new EnableBackButtonAction(this), true);
    }

    /**
     * Stores the GUI that buildScene() adds the dialog containers to, so it must be called before
     * buildScene().
     */
    public void addListener(SimpleGUI gui) {
        this.gui = gui;
    }

    public void setLeftMarkerTarget(GuiElement leftMarkerTarget) {
        this.leftMarkerTarget = leftMarkerTarget;
    }

    public void setBackButton(GuiElement backButton) {
        this.backButton = backButton;
    }

    public void setKiteButton(GuiElement kiteButton) {
        this.kiteButton = kiteButton;
    }

    /**
     * Fires the script that the buyKite step is waiting on.
     */
    public void playSequence() {
        tutorialSequence.trigger();
    }
}
