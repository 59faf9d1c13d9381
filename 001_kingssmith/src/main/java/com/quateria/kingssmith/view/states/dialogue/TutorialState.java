/*
 * Builds and runs a scripted tutorial cutscene. buildScene creates seven particle Torch markers
 * anchored to scene nodes, plus twenty-one speech dialogs that are added to the GUI hidden.
 * startScene then chains all of them onto the inherited timer in a fixed order, between pause and
 * unpause events and wait scripts. Each wait script is an InstantScript that is both registered
 * with a listener on a view or model and queued on the timer, so the two share one object. The
 * setters must supply the GUI, the level state, the views and the model before buildScene, and
 * buildScene must run before startScene and updateTimer.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.caravan.CaravanController;
import com.quateria.kingssmith.view.customer.CustomerManager;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalView;
import com.quateria.kingssmith.view.product.Weapon1View;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level11State;
import com.quateria.kingssmith.view.states.utils.controlpanel.ControlPanel;
import com.quateria.kingssmith.view.store2.StoreView;
import she.jME.simpleGUI.SimpleGUI;
import she.utils.scriptEvents.scripts.ScriptList;
import she.utils.scriptEvents.scripts.ScriptManager;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.torch.impl.Torch;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * The gui, timer and levelState used here come from CutsceneBase; every other collaborator arrives
 * through the setters below rather than a constructor.
 */
public final class TutorialState extends CutsceneBase {
    /**
     * This field has no access modifier, like the other InstantScript and ScriptManager fields
     * here, so it is visible throughout this package; startScene places stopCaravanEvents as the
     * closing wait of the sword-info ScriptList.
     */
    final InstantScript stopCaravanEvents = new InstantScript();
    /**
     * Null until startScene builds it; it holds the trader-arrival sequence with a DelayTimer of
     * 15 and is queued on the timer as one event.
     */
    ScriptManager caravanQueue;
    final InstantScript caravanEvents = new InstantScript();
    /**
     * Null until startScene builds it; it holds the customer-arrival sequence with a DelayTimer of
     * 10 and is queued on the timer as one event.
     */
    ScriptManager customerQueue;
    /**
     * Queued directly on the timer after waitCustomerDialog, just before customerQueue.
     */
    final InstantScript customerEvents = new InstantScript();
    /**
     * Queued directly on the timer after the customer-offer and bargain dialogs and before the
     * sale-done dialog.
     */
    final InstantScript sellEvents = new InstantScript();
    /**
     * Each dialog is created, filled with text and hidden in buildScene, then queued in
     * startScene. All are GrandpaOffer except anyaReplyDialog, which is an AnyaOffer.
     */
    private OfferDialog greetingDialog;
    private OfferDialog anyaReplyDialog;
    private OfferDialog basicsDialog;
    private OfferDialog repairWaitDialog;
    private OfferDialog repairDoneDialog;
    private OfferDialog pedestalDialog;
    private OfferDialog swordInfoDialog;
    private OfferDialog itemInfoDialog;
    private OfferDialog sellBasicsDialog;
    private OfferDialog waitCustomerDialog;
    private OfferDialog customerArrivedDialog;
    private OfferDialog customerOfferDialog;
    private OfferDialog customerBargainDialog;
    private OfferDialog saleDoneDialog;
    private OfferDialog traderWaitDialog;
    private OfferDialog traderArrivedDialog;
    private OfferDialog junkBoughtDialog;
    private OfferDialog buyResourcesDialog;
    private OfferDialog ironBoughtDialog;
    private OfferDialog goalsDialog;
    private OfferDialog finalDialog;
    /**
     * Markers are created in buildScene, and every one draws from the "markerTail" particle pool;
     * each is queued in a ScriptList in startScene.
     */
    private Torch swordMarker;
    private Torch customerMarker;
    private Torch customerTargetMarker;
    private Torch storeMarker;
    private Torch sellMarker;
    private Torch goalMarker;
    private Torch infoMarker;

    /**
     * These views are assigned only through setters, so they stay null until those are called;
     * buildScene and startScene dereference them without checks.
     */
    private Weapon1View worldView;
    private SmithyView caravanView;
    private StoreView workerView;
    private StoreView sellView;
    private StoreView customerView;
    private SalePlaceView storeView;
    private GoalView goalSystem;
    private GameModel gameModel;
    /**
     * Package-visible collaborators; each of their setters also registers a listener at the moment
     * it is called.
     */
    CaravanController hudView;
    CustomerManager customerManager;
    ControlPanel stateUtils;
    
    /**
     * Creates every marker and dialog before the scene starts, reporting load progress from 0.65
     * up to 0.85 along the way. Every marker gets a fallback parent, except customerTargetMarker,
     * which gets a node provider instead. Each dialog follows the same steps: it is added to gui,
     * positioned, hidden and given its text one line per addLine call. It needs worldView,
     * storeView, caravanView, sellView, goalSystem, levelState and gui already set, or a
     * NullPointerException occurs.
     */
    @Override
    protected final void buildScene() {
        // Progress values rise in steps of 0.05 through this method (0.65, 0.7, 0.75, 0.8, 0.85),
        // and startScene then reports 0.95.
        reportProgress(0.65f);
        swordMarker = new Torch();
        // The anchor is the node of worldView's main sprite, so setWorldView must have run first.
        swordMarker.setFallbackParent(worldView.getMainSprite().getNode());
        swordMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        
        // The offset values differ per marker: 50 here and for customerMarker, 75 for storeMarker,
        // 70 for sellMarker and goalMarker, 100 for infoMarker and 30 for customerTargetMarker.
        swordMarker.setOffset(50);
        customerMarker = new Torch();
        
        // customerMarker is anchored to the sale-place view held in storeView.
        customerMarker.setFallbackParent(storeView.getView().getNode());
        customerMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        
        customerMarker.setOffset(50);
        storeMarker = new Torch();
        // storeMarker is anchored to the smithy view held in caravanView, not to a StoreView.
        storeMarker.setFallbackParent(caravanView.getView().getNode());
      storeMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
      storeMarker.setOffset(75);
        sellMarker = new Torch();
        sellMarker.setFallbackParent(sellView.getView().getNode());
      sellMarker.setOffset(70);
      sellMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        goalMarker = new Torch();
        goalMarker.setFallbackParent(goalSystem.getElement().getNode());
      goalMarker.setOffset(70);
      goalMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        infoMarker = new Torch();
        // No view node exists for this marker, so it is parented to the level's root node with an
        // explicit fallback position of (250, -230, 40) instead.
        infoMarker.setFallbackParent(levelState.getRootNode());
      infoMarker.setFallbackPosition(new Vector3f(250, -230, 40));
      infoMarker.setOffset(100);
      infoMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
        // This is the one marker built with a StateNodeProvider over this state rather than a
        // fallback parent, and its offset of 30 is the smallest of the seven.
        customerTargetMarker = new Torch(new StateNodeProvider(this));
      customerTargetMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
      customerTargetMarker.setOffset(30);
        reportProgress(0.7f);
        // Dialogs are added to gui immediately but setVisible(false) keeps them off screen until
        // their turn in the startScene sequence.
        greetingDialog = new GrandpaOffer();
        gui.add(greetingDialog.getContainer());
        // Grandpa dialogs sit at x = 100 and Anya's reply at x = -100, at the same height and
        // depth, so the opening exchange appears on opposite sides of the screen.
        greetingDialog.getContainer().setPosition(100, -100, 40);
      greetingDialog.getContainer().setVisible(false);
        greetingDialog.getActionText().addLine("So Anya, you'd like to become");
        greetingDialog.getActionText().addLine("a blacksmith, right?");
        anyaReplyDialog = new AnyaOffer();
        gui.add(anyaReplyDialog.getContainer());
        anyaReplyDialog.getContainer().setPosition(-100, -100, 40);
      anyaReplyDialog.getContainer().setVisible(false);
        anyaReplyDialog.getActionText().addLine("Yes grandpa, that's what I have");
        anyaReplyDialog.getActionText().addLine("dreamed of for my entire life.");
        basicsDialog = new GrandpaOffer();
        gui.add(basicsDialog.getContainer());
        basicsDialog.getContainer().setPosition(100, -100, 40);
      basicsDialog.getContainer().setVisible(false);
        basicsDialog.getActionText().addLine("Ok, let's start with some basics.");
        basicsDialog.getActionText().addLine("I've got some rusty junk here.");
        basicsDialog.getActionText().addLine("Take it and repair it in the smithy.");
        // An empty addLine inserts a blank line that separates the instruction from the drag hint.
        basicsDialog.getActionText().addLine("");
        basicsDialog.getActionText().addLine("To repair it, just drag the rusty");
        basicsDialog.getActionText().addLine("sword onto the smithy.");
        repairWaitDialog = new GrandpaOffer();
        gui.add(repairWaitDialog.getContainer());
        repairWaitDialog.getContainer().setPosition(100, -100, 40);
      repairWaitDialog.getContainer().setVisible(false);
        repairWaitDialog.getActionText().addLine("Great!");
        repairWaitDialog.getActionText().addLine("That rusty sword is in the ");
        repairWaitDialog.getActionText().addLine("smithy and ready to be repaired.");
        repairWaitDialog.getActionText().addLine("Look, one of your workers has come");
        repairWaitDialog.getActionText().addLine("to repair it.");
        repairWaitDialog.getActionText().addLine("");
        repairWaitDialog.getActionText().addLine("Now you just need to wait until");
        repairWaitDialog.getActionText().addLine("the sword is repaired.");
        repairDoneDialog = new GrandpaOffer();
        gui.add(repairDoneDialog.getContainer());
        repairDoneDialog.getContainer().setPosition(100, -100, 40);
      repairDoneDialog.getContainer().setVisible(false);
        repairDoneDialog.getActionText().addLine("Excellent!");
        repairDoneDialog.getActionText().addLine("Your first repaired item!");
        repairDoneDialog.getActionText().addLine("Now put the sword back");
        repairDoneDialog.getActionText().addLine("on the stone pedestal.");
        reportProgress(0.75f);
        pedestalDialog = new GrandpaOffer();
        gui.add(pedestalDialog.getContainer());
        pedestalDialog.getContainer().setPosition(100, -100, 40);
      pedestalDialog.getContainer().setVisible(false);
        pedestalDialog.getActionText().addLine("Good.. only items");
        pedestalDialog.getActionText().addLine("which are displayed");
        pedestalDialog.getActionText().addLine("on the stone pedestals");
        pedestalDialog.getActionText().addLine("will generate an income.");
        pedestalDialog.getActionText().addLine("So never leave an item");
        pedestalDialog.getActionText().addLine("just laying on the ground.");
        pedestalDialog.getActionText().addLine("Remember - even rusty");
        pedestalDialog.getActionText().addLine("junk generates some income.");
        swordInfoDialog = new GrandpaOffer();
        gui.add(swordInfoDialog.getContainer());
        swordInfoDialog.getContainer().setPosition(100, -100, 40);
      swordInfoDialog.getContainer().setVisible(false);
        swordInfoDialog.getActionText().addLine("Click on the sword to see");
        swordInfoDialog.getActionText().addLine("the price, name and image of");
        swordInfoDialog.getActionText().addLine("the sword.");
        itemInfoDialog = new GrandpaOffer();
        gui.add(itemInfoDialog.getContainer());
        itemInfoDialog.getContainer().setPosition(100, -100, 40);
      itemInfoDialog.getContainer().setVisible(false);
        itemInfoDialog.getActionText().addLine("You can click on any item");
        itemInfoDialog.getActionText().addLine("to see its info.");
        itemInfoDialog.getActionText().addLine("You will notice that each repair");
        itemInfoDialog.getActionText().addLine("or upgrade will raise the");
        itemInfoDialog.getActionText().addLine("item's price.");
        sellBasicsDialog = new GrandpaOffer();
        gui.add(sellBasicsDialog.getContainer());
        // The selling dialogs move to (-100, 0, 40), away from the position used in the opening
        // steps.
        sellBasicsDialog.getContainer().setPosition(-100, 0, 40);
      sellBasicsDialog.getContainer().setVisible(false);
        sellBasicsDialog.getActionText().addLine("Now let's look at how to sell items.");
        sellBasicsDialog.getActionText().addLine("We will sell the sword you repaired.");
        sellBasicsDialog.getActionText().addLine("");
        sellBasicsDialog.getActionText().addLine("Grab it and place it on the");
        sellBasicsDialog.getActionText().addLine("sale spot.");
        waitCustomerDialog = new GrandpaOffer();
        gui.add(waitCustomerDialog.getContainer());
        waitCustomerDialog.getContainer().setPosition(-100, 0, 40);
      waitCustomerDialog.getContainer().setVisible(false);
        waitCustomerDialog.getActionText().addLine("Superb!");
        waitCustomerDialog.getActionText().addLine("");
        waitCustomerDialog.getActionText().addLine("Now wait for a customer to appear.");
        customerArrivedDialog = new GrandpaOffer();
        gui.add(customerArrivedDialog.getContainer());
        customerArrivedDialog.getContainer().setPosition(-100, 0, 40);
      customerArrivedDialog.getContainer().setVisible(false);
        customerArrivedDialog.getActionText().addLine("Look, a customer has arrived!");
        customerArrivedDialog.getActionText().addLine("");
        customerArrivedDialog.getActionText().addLine("Click on him to see how much");
        customerArrivedDialog.getActionText().addLine("money he is offering for the item.");
        reportProgress(0.8f);
        customerOfferDialog = new GrandpaOffer();
        gui.add(customerOfferDialog.getContainer());
        // The two customer-offer dialogs share (150, 150, 40), so the second appears in the same
        // place as the first.
        customerOfferDialog.getContainer().setPosition(150, 150, 40);
      customerOfferDialog.getContainer().setVisible(false);
        customerOfferDialog.getActionText().addLine("If you like his offer, accept it.");
        customerOfferDialog.getActionText().addLine("If you do not like it, reject it.");
        customerOfferDialog.getActionText().addLine("Never feel forced to sell your");
        customerOfferDialog.getActionText().addLine("products to the first customer.");
        customerOfferDialog.getActionText().addLine("Some customers will offer you");
        customerOfferDialog.getActionText().addLine("more than others.");
        customerBargainDialog = new GrandpaOffer();
        gui.add(customerBargainDialog.getContainer());
        customerBargainDialog.getContainer().setPosition(150, 150, 40);
      customerBargainDialog.getContainer().setVisible(false);
        customerBargainDialog.getActionText().addLine("Some customers will even bargain with");
        customerBargainDialog.getActionText().addLine("you if you reject their offer.");
        customerBargainDialog.getActionText().addLine("They will sometimes offer you a higher");
        customerBargainDialog.getActionText().addLine("price. But do not try their patience.");
        customerBargainDialog.getActionText().addLine("");
        customerBargainDialog.getActionText().addLine("So, sell the sword by accepting");
        customerBargainDialog.getActionText().addLine("this customer's offer or if you");
        customerBargainDialog.getActionText().addLine("wish, reject it and wait for");
        customerBargainDialog.getActionText().addLine("another.");
        saleDoneDialog = new GrandpaOffer();
        gui.add(saleDoneDialog.getContainer());
        saleDoneDialog.getContainer().setPosition(-100, 0, 40);
      saleDoneDialog.getContainer().setVisible(false);
        saleDoneDialog.getActionText().addLine("Fantastic!");
        saleDoneDialog.getActionText().addLine("You have made your first sale");
        saleDoneDialog.getActionText().addLine("as a blacksmith.");
        traderWaitDialog = new GrandpaOffer();
        gui.add(traderWaitDialog.getContainer());
        traderWaitDialog.getContainer().setPosition(-100, 0, 40);
      traderWaitDialog.getContainer().setVisible(false);
        traderWaitDialog.getActionText().addLine("From time to time a trader will");
        traderWaitDialog.getActionText().addLine("arrive and offer you a few items.");
        traderWaitDialog.getActionText().addLine("");
        traderWaitDialog.getActionText().addLine("Now wait for one to appear.");
        traderArrivedDialog = new GrandpaOffer();
        gui.add(traderArrivedDialog.getContainer());
        // The trader, junk and resource dialogs use (-100, 100, 40).
        traderArrivedDialog.getContainer().setPosition(-100, 100, 40);
      traderArrivedDialog.getContainer().setVisible(false);
        traderArrivedDialog.getActionText().addLine("Look! a trader has arrived and");
        traderArrivedDialog.getActionText().addLine("unloaded his stuff.");
        traderArrivedDialog.getActionText().addLine("");
        traderArrivedDialog.getActionText().addLine("If you like anything he has, just");
        traderArrivedDialog.getActionText().addLine("click on it. If you find the price");
        traderArrivedDialog.getActionText().addLine("too high, feel free to reject it.");
        traderArrivedDialog.getActionText().addLine("Don't worry, more traders will come.");
        reportProgress(0.85f);
        junkBoughtDialog = new GrandpaOffer();
        gui.add(junkBoughtDialog.getContainer());
        junkBoughtDialog.getContainer().setPosition(-100, 100, 40);
      junkBoughtDialog.getContainer().setVisible(false);
        junkBoughtDialog.getActionText().addLine("Terrific!");
        junkBoughtDialog.getActionText().addLine("You've just bought some rusty junk, ");
        junkBoughtDialog.getActionText().addLine("hehe...");
        junkBoughtDialog.getActionText().addLine("But now you need to repair it.");
        junkBoughtDialog.getActionText().addLine("Do it the same way you did it ");
        junkBoughtDialog.getActionText().addLine("with the sword. This allows you");
        junkBoughtDialog.getActionText().addLine("to sell it for a much higher price.");
        junkBoughtDialog.getActionText().addLine("This is the way a real");
        junkBoughtDialog.getActionText().addLine("blacksmith earns his money,");
        junkBoughtDialog.getActionText().addLine("and so will you, Anya.");
        buyResourcesDialog = new GrandpaOffer();
        gui.add(buyResourcesDialog.getContainer());
        buyResourcesDialog.getContainer().setPosition(-100, 100, 40);
      buyResourcesDialog.getContainer().setVisible(false);
        buyResourcesDialog.getActionText().addLine("But before you can repair anything");
        buyResourcesDialog.getActionText().addLine("you have to have enough resources.");
        buyResourcesDialog.getActionText().addLine("To buy necessary resources, just");
        buyResourcesDialog.getActionText().addLine("click on the icon for that particular");
        buyResourcesDialog.getActionText().addLine("resource and select the amount");
        buyResourcesDialog.getActionText().addLine("you want.");
        buyResourcesDialog.getActionText().addLine("Now try to buy some iron.");
        buyResourcesDialog.getActionText().addLine("It will be handy to have throughout");
        buyResourcesDialog.getActionText().addLine("your repairs.");
        ironBoughtDialog = new GrandpaOffer();
        gui.add(ironBoughtDialog.getContainer());
        ironBoughtDialog.getContainer().setPosition(-100, 100, 40);
      ironBoughtDialog.getContainer().setVisible(false);
        ironBoughtDialog.getActionText().addLine("Good..");
        ironBoughtDialog.getActionText().addLine("whenever you run out of a resource");
        ironBoughtDialog.getActionText().addLine("just click on its icon and buy the");
        ironBoughtDialog.getActionText().addLine("amount you want.");
        ironBoughtDialog.getActionText().addLine("Also look out for special sales - ");
        ironBoughtDialog.getActionText().addLine("at least 50 percent off a resource");
        ironBoughtDialog.getActionText().addLine("for a limited time.");
        // The goal dialogs return to (100, -100, 40), the position used by the opening Grandpa
        // dialogs.
        goalsDialog = new GrandpaOffer();
        gui.add(goalsDialog.getContainer());
        goalsDialog.getContainer().setPosition(100, -100, 40);
      goalsDialog.getContainer().setVisible(false);
        goalsDialog.getActionText().addLine("Finally, let's look at your goals.");
        goalsDialog.getActionText().addLine("");
        goalsDialog.getActionText().addLine("Click on the goal in the TOP-LEFT");
        goalsDialog.getActionText().addLine("corner to find out what you have");
        goalsDialog.getActionText().addLine(" to do to finish the level.");
        goalsDialog.getActionText().addLine("You must finish all of the goals");
        goalsDialog.getActionText().addLine("to successfully complete the level.");
        goalsDialog.getActionText().addLine("Luckily there is only one goal for");
        goalsDialog.getActionText().addLine("this level.");
        finalDialog = new GrandpaOffer();
        gui.add(finalDialog.getContainer());
        finalDialog.getContainer().setPosition(100, -100, 40);
      finalDialog.getContainer().setVisible(false);
        finalDialog.getActionText().addLine("So... what else are you waiting for?");
        finalDialog.getActionText().addLine("Try to finish the goal on your own.");
        finalDialog.getActionText().addLine("Remember, buy, repair, and sell while");
        finalDialog.getActionText().addLine("having a full store of items");
        finalDialog.getActionText().addLine("generating income is simply ");
        finalDialog.getActionText().addLine("the best way to become successful.");
    }
    
    /**
     * Lays out the whole tutorial as one ordered timer queue, so the order of addEvent calls here
     * is the order the player sees. A pause is opened with showDialogEvent and closed with
     * hideDialogEvent around most dialogs. Each interactive step pairs a dialog and marker with an
     * InstantScript that is also handed to a listener. Listeners are all registered at once,
     * before any step runs. It relies on buildScene having created the dialogs and markers, and on
     * workerView, sellView, customerView, storeView, caravanView, gameModel and goalSystem being
     * set.
     */
    @Override
    protected final void startScene() {
        // This is the last progress value reported in this class, after the 0.85 that buildScene
        // ends on.
        reportProgress(0.95f);
        
        // HideOverlayAction is the first queued event, ahead of the initial delay and the
        // greeting.
        this.timer.addEvent("stopCaravans", new HideOverlayAction(this), true);
        // This one-shot DelayTimer of 1 holds the sequence briefly before the first pause; it is
        // the same DelayTimer type the queues below use with 10 and 15.
        DelayTimer initTimer = new DelayTimer(1);
        initTimer.setOneShot(true);
        this.timer.addEvent("initTimer", initTimer, true);
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        // enableAccept is called before queuing on every dialog that is queued on its own or
        // inside a ScriptManager. The dialogs placed first in a ScriptList with false are not
        // enabled; their lists end with a wait script instead.
        greetingDialog.enableAccept();
        this.timer.addEvent("greetingAction", greetingDialog, true);
        anyaReplyDialog.enableAccept();
        this.timer.addEvent("anyaAction", anyaReplyDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        
        //1 start
        InstantScript takeRepairWait = new InstantScript();
        // The same takeRepairWait object goes to the listener and into the list below, which is
        // how the listener and this step are linked.
        caravanView.getBuilding().addListener(new PurchaseActionRunner(this, takeRepairWait));
        // Within each ScriptList the dialog and markers are added with false, and only the final
        // wait script with true.
        ScriptList takeRepairSeq = new ScriptList();
        takeRepairSeq.addEvent(basicsDialog, false);
        takeRepairSeq.addEvent(swordMarker, false);
        takeRepairSeq.addEvent(storeMarker, false);
        takeRepairSeq.addEvent(takeRepairWait, true);
        this.timer.addEvent("take&repair", takeRepairSeq, true);
        
        //do while repairing
        InstantScript workerWait = new InstantScript();
        // Three listeners are attached to the same building: PurchaseActionRunner,
        // WorkerArrivedListener and GoldsmithDoneCallback. All are active from this call onward,
        // but the timer only reaches their wait scripts in order.
        caravanView.getBuilding().addListener(new WorkerArrivedListener(this, workerWait));
        this.timer.addEvent("waitForWorker", workerWait, true);
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        repairWaitDialog.enableAccept();
        this.timer.addEvent("repairStarted", repairWaitDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        InstantScript repairWait = new InstantScript();
        // repairWait is queued directly, with no dialog or marker, between the repair-started
        // dialog and the repair-end list.
        caravanView.getBuilding().addListener(new GoldsmithDoneCallback(this, repairWait));
        this.timer.addEvent("waitForRepair", repairWait, true);
        
        //on repair end
        InstantScript repairEndWait = new InstantScript();
        // A single repairEndWait is shared by listeners on three models: workerView, sellView and
        // customerView. It is wrapped as EventTrigger for two of them and WaitActionRunner for
        // sellView.
        workerView.getModel().addListener(new EventTrigger(this, repairEndWait));
        sellView.getModel().addListener(new WaitActionRunner(this, repairEndWait));
        customerView.getModel().addListener(new EventTrigger(this, repairEndWait));
        ScriptList repairEndSeq = new ScriptList();
        repairEndSeq.addEvent(repairDoneDialog, false);
        repairEndSeq.addEvent(sellMarker, false);
        repairEndSeq.addEvent(repairEndWait, true);
        this.timer.addEvent("repairEndedListAndWaitForStoringSword", repairEndSeq, true);
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        pedestalDialog.enableAccept();
        this.timer.addEvent("swordStored", pedestalDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        
        //2 start
        ScriptList infoSwordSeq = new ScriptList();
        infoSwordSeq.addEvent(swordInfoDialog, false);
        infoSwordSeq.addEvent(swordMarker, false);
        // stopCaravanEvents, a field rather than a local, closes this list, so it is the only wait
        // here not registered with a listener in this method.
        infoSwordSeq.addEvent(stopCaravanEvents, true);
        this.timer.addEvent("infoSword", infoSwordSeq, true);
        
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        itemInfoDialog.enableAccept();
        
        
        // Unlike the other lists, the dialog here is added with true and the marker with false
        // after it.
        ScriptList infoSword2Seq = new ScriptList();
        infoSword2Seq.addEvent(itemInfoDialog, true);
        infoSword2Seq.addEvent(infoMarker, false);
        this.timer.addEvent("infoSword2", infoSword2Seq, true);
        // This step uses hideDialogEvent under the name "pauseGame", closing the pause opened
        // before the item-info list.
        this.timer.addEvent("pauseGame", this.hideDialogEvent(), true);
    
        //2 wait
        InstantScript sellSwordWait = new InstantScript();
        // The listener watches the sale place inside storeView, the same view that customerMarker
        // is anchored to.
        storeView.getSalePlace().addListener(new TowerShieldsDoneListener(this, sellSwordWait));
        ScriptList sellSwordSeq = new ScriptList();
        sellSwordSeq.addEvent(sellBasicsDialog, false);
        sellSwordSeq.addEvent(customerMarker, false);
        sellSwordSeq.addEvent(sellSwordWait, true);
        this.timer.addEvent("sellSword", sellSwordSeq, true);
    
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        waitCustomerDialog.enableAccept();
        this.timer.addEvent("waitForCustomer", waitCustomerDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        // customerEvents is queued directly, so the customer queue below is reached only after it.
        this.timer.addEvent("waiting for customer even", customerEvents, true);
    
        //show customers every 10 seconds
        customerQueue = new ScriptManager();
        customerQueue.addEvent("pauseGame", this.showDialogEvent());
        customerQueue.addEvent("disableCustomer", new ResumeGameEvent(this));
        customerArrivedDialog.enableAccept();
        customerQueue.addEvent("customer arrived", customerArrivedDialog);
        customerQueue.addEvent("unpauseGame", this.hideDialogEvent());
        customerQueue.addEvent("enableCustomer", new ResumeAction(this));
        // Interruption is enabled only around the DelayTimer, and disabled again right after it.
        customerQueue.addEvent("enableIterruption", customerQueue.enableInterruptionEvent());
        customerQueue.addEvent("repeatTimer", new DelayTimer(10));
        customerQueue.addEvent("disableIterruption", customerQueue.disableInterruptionEvent());
        // The whole ScriptManager is added to the timer as a single event, after customerEvents.
        this.timer.addEvent("customerArrivedRepeatQueue", customerQueue, true);
    
        //step2 customer clicked
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        // The ResumeGameEvent and ResumeAction pair used inside customerQueue is repeated here
        // around the offer and bargain dialogs.
        this.timer.addEvent("disableCustomer", new ResumeGameEvent(this), true);
        customerOfferDialog.enableAccept();
        this.timer.addEvent("customerClicked", customerOfferDialog, true);
        customerBargainDialog.enableAccept();
        this.timer.addEvent("customerClicked2", customerBargainDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        this.timer.addEvent("enableCustomer", new ResumeAction(this), true);
        // sellEvents is queued directly after the customer-click steps and before the sale-done
        // dialog.
        this.timer.addEvent("waiting for selling sword", this.sellEvents, true);
        
        //sell done check caravan
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        saleDoneDialog.enableAccept();
        this.timer.addEvent("swordSold", saleDoneDialog, true);
        traderWaitDialog.enableAccept();
        this.timer.addEvent("waitForCaravan", traderWaitDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        // LevelAdvanceAction runs once after the trader-wait dialog closes; caravanEvents follows
        // it.
        this.timer.addEvent("sendOneCaravanCommand", new LevelAdvanceAction(this), true);
        this.timer.addEvent("waitForCaravanEvent", this.caravanEvents, true);
    
        //show caravans every 15 seconds
        caravanQueue = new ScriptManager();
        caravanQueue.addEvent("pauseGame", this.showDialogEvent());
        caravanQueue.addEvent("disableCaravan", new ScreenHideAction(this));
        traderArrivedDialog.enableAccept();
        caravanQueue.addEvent("caravanArrived", traderArrivedDialog);
        caravanQueue.addEvent("unpauseGame", this.hideDialogEvent());
        caravanQueue.addEvent("enableCaravan", new EnableActionEvent(this));
        caravanQueue.addEvent("enableIterruption", caravanQueue.enableInterruptionEvent());
        caravanQueue.addEvent("repeatTimer", new DelayTimer(15));
        caravanQueue.addEvent("disableIterruption", caravanQueue.disableInterruptionEvent());
        this.timer.addEvent("caravanArrivedRepeatQueue", caravanQueue, true);
    
        //step 3 item bought
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        junkBoughtDialog.enableAccept();
        this.timer.addEvent("itemBought", junkBoughtDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
        
        //step 4 start
        this.timer.addEvent("hideInfoPanel", new HideHudEvent(this), true);
        InstantScript buyIronWait = new InstantScript();
    
        // The iron step is linked through a listener on gameModel, so setGameModel must have been
        // called before this method.
        gameModel.addListener(new IronActionRunner(this, buyIronWait));
        ScriptList buyIronSeq = new ScriptList();
        buyIronSeq.addEvent(buyResourcesDialog, false);
        // customerTargetMarker, the one marker using the StateNodeProvider, points to the target
        // of this step.
        buyIronSeq.addEvent(customerTargetMarker, false);
        buyIronSeq.addEvent(buyIronWait, true);
        this.timer.addEvent("buyIron", buyIronSeq, true);
    
        // No hideDialogEvent follows ironBoughtDialog directly; the next one is queued after the
        // goal-examine list.
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        ironBoughtDialog.enableAccept();
        this.timer.addEvent("ironBought", ironBoughtDialog, true);
    
        //step 5 goals
        InstantScript goalExamineWait = new InstantScript();
        // The click trigger sits on the goal element, the same element goalMarker is anchored to.
        goalSystem.getElement().addListener(new ClickTrigger(this, goalExamineWait));
        ScriptList examineGoalSeq = new ScriptList();
        examineGoalSeq.addEvent(goalsDialog, false);
        examineGoalSeq.addEvent(goalMarker, false);
        examineGoalSeq.addEvent(goalExamineWait, true);
        this.timer.addEvent("examine goal", examineGoalSeq, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
    
        InstantScript goalHiddenWait = new InstantScript();
        // ThiefQuestCallback is registered on goalSystem itself rather than its element;
        // goalHiddenWait is then queued directly ahead of the final dialog.
        goalSystem.addListener(new ThiefQuestCallback(this, goalHiddenWait));
    
        this.timer.addEvent("goalHidden", goalHiddenWait, true);
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        finalDialog.enableAccept();
        this.timer.addEvent("accomplish goal", finalDialog, true);
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
    }

  /**
   * buildScene reads levelState.getRootNode() for infoMarker, so this must be called before
   * buildScene.
   */
  public final void setLevelState(Level11State newLevelState) {
    this.levelState = newLevelState;
  }

  /**
   * Both buildScene (storeMarker's anchor) and startScene (three building listeners) read this
   * field.
   */
  public final void setCaravanView(SmithyView newCaravanView) {
    this.caravanView = newCaravanView;
  }

  /**
   * startScene registers an EventTrigger on this view's model.
   */
  public final void setWorkerView(StoreView newWorkerView) {
    this.workerView = newWorkerView;
  }

  /**
   * buildScene anchors sellMarker to this view, and startScene registers a WaitActionRunner on its
   * model.
   */
  public final void setSellView(StoreView newSellView) {
    this.sellView = newSellView;
  }

  /**
   * startScene registers an EventTrigger on this view's model.
   */
  public final void setCustomerView(StoreView newCustomerView) {
    this.customerView = newCustomerView;
  }

  /**
   * buildScene anchors customerMarker to this view, and startScene listens on its sale place.
   */
  public final void setStoreView(SalePlaceView newStoreView) {
    this.storeView = newStoreView;
  }

  /**
   * The ClickHandler is added at once, so each call adds a listener to the main sprite of
   * whichever view is passed; buildScene also anchors swordMarker to that sprite.
   */
  public final void setWorldView(Weapon1View newWorldView) {
    this.worldView = newWorldView;
    this.worldView.getMainSprite().addListener(new ClickHandler(this));
  }

  public final void setGoalSystem(GoalView newGoalSystem) {
    this.goalSystem = newGoalSystem;
  }

  /**
   * The InventoryListener is added to the model of the view passed in at the time of the call, not
   * in buildScene or startScene.
   */
  public final void setHudView(CaravanController newHudView) {
    this.hudView = newHudView;
    this.hudView.getModel().addListener(new InventoryListener(this));
  }

  /**
   * The listener is attached immediately, independent of the timer sequence.
   */
  public final void setCustomerManager(CustomerManager newCustomerManager) {
    this.customerManager = newCustomerManager;
    this.customerManager.addListener(new ViewListenerSetup(this));
  }

  /**
   * startScene adds a listener to this model, so it must be set before startScene runs.
   */
  public final void setGameModel(GameModel newGameModel) {
    this.gameModel = newGameModel;
  }

  public final void setStateUtils(ControlPanel newStateUtils) {
    this.stateUtils = newStateUtils;
  }
    
    /**
     * buildScene adds every dialog container to this gui, so this must be called before
     * buildScene.
     */
    @Override
    public final void setGui(SimpleGUI newGui) {
        this.gui = newGui;
    }
  /**
   * super.updateTimer runs first, then three markers are advanced by the same delta: infoMarker,
   * customerTargetMarker and goalMarker. The other four markers are not updated here. This method
   * dereferences markers created in buildScene.
   */
  @Override
  public final void updateTimer(float delta) {
    super.updateTimer(delta);
    infoMarker.update(delta);
      customerTargetMarker.update(delta);
      goalMarker.update(delta);
  }
}
