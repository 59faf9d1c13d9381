/*
 * Plays the thirteen-turn arrival conversation among Marion, Anya and Cedric. buildScene creates
 * each dialog in speaking order and adds its container to gui. It places Marion's QueenOffer
 * dialogs on leftPosition, Anya's AnyaOffer dialogs on rightPosition and Cedric's SoldierOffer
 * dialogs on centerPosition, then hides each one and writes its lines. startScene queues these on
 * the shared timer in order: a 1.0f DelayTimer, showDialogEvent(), the thirteen dialogs in the
 * same order as they were built, and hideDialogEvent(). startScene reads every field that
 * buildScene sets, so buildScene has to run first or the first enableAccept() call throws a
 * NullPointerException.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class RaidAftermathScene extends CutsceneBase
{
    /**
     * The fields are grouped by speaker, not by turn. Anya has six turns, Marion four and Cedric
     * three. The actual speaking order lives only in the build sequence and in the queue order in
     * startScene.
     */
    private OfferDialog anyaGreeting;
    private OfferDialog anyaReply1;
    private OfferDialog anyaReply2;
    private OfferDialog anyaRepair;
    private OfferDialog anyaStaying;
    private OfferDialog anyaRepairPromise;
    private OfferDialog marionGreeting;
    private OfferDialog marionWarning;
    private OfferDialog marionRebuild;
    private OfferDialog marionBlessing;
    private OfferDialog cedricWhisper;
    private OfferDialog cedricEscape;
    private OfferDialog cedricRaiders;

    @Override
    protected final void buildScene()
    {
        // Progress starts at 0.65 and rises by 0.02 after each of the thirteen dialogs, reaching
        // 0.65 + 13 × 0.02 = 0.91 before startScene reports 0.95. With the 0.04 step used in
        // ArmourDeliveryScene, the value would pass 1.0 by the ninth dialog (0.65 + 9 × 0.04 =
        // 1.01).
        super.reportProgress(0.65f);

        marionGreeting = new QueenOffer();
        gui.add(marionGreeting.getContainer());
        marionGreeting.getContainer().setPosition(leftPosition);
        // The dialog is hidden once added to gui. Every dialog in this method repeats this add,
        // position, hide and fill pattern, differing only in type, position and text.
        marionGreeting.getContainer().setVisible(false);
        marionGreeting.getActionText().addLine("Welcome Anya");
        marionGreeting.getActionText().addLine("I'm glad you've come.");

        super.reportProgress(0.67f);

        anyaGreeting = new AnyaOffer();
        gui.add(anyaGreeting.getContainer());
        anyaGreeting.getContainer().setPosition(rightPosition);
        anyaGreeting.getContainer().setVisible(false);
        anyaGreeting.getActionText().addLine("Greetings, lady Marion.");
        anyaGreeting.getActionText().addLine("What happened here?");

        super.reportProgress(0.69f);

        marionWarning = new QueenOffer();
        gui.add(marionWarning.getContainer());
        marionWarning.getContainer().setPosition(leftPosition);
        marionWarning.getContainer().setVisible(false);
        marionWarning.getActionText().addLine("These are not good times.");
        marionWarning.getActionText().addLine("Farad'Um has been plundered");
        marionWarning.getActionText().addLine("by the raiders from the south");
        marionWarning.getActionText().addLine("just before you've arrived.");

        super.reportProgress(0.71f);

        anyaReply1 = new AnyaOffer();
        gui.add(anyaReply1.getContainer());
        anyaReply1.getContainer().setPosition(rightPosition);
        anyaReply1.getContainer().setVisible(false);
        anyaReply1.getActionText().addLine("I'm sorry.. hopefully they");
        anyaReply1.getActionText().addLine("will not return.");

        super.reportProgress(0.73f);

        marionRebuild = new QueenOffer();
        gui.add(marionRebuild.getContainer());
        marionRebuild.getContainer().setPosition(leftPosition);
        marionRebuild.getContainer().setVisible(false);
        marionRebuild.getActionText().addLine("I hope they won't, but we");
        marionRebuild.getActionText().addLine("must rebuild our defences.");
        marionRebuild.getActionText().addLine("I can not ask you to stay here,");
        marionRebuild.getActionText().addLine("it is a very dangerous.");
        marionRebuild.getActionText().addLine("But if you do, I would appreciate");
        marionRebuild.getActionText().addLine("it very much.");

        super.reportProgress(0.75f);

        cedricWhisper = new SoldierOffer();
        gui.add(cedricWhisper.getContainer());
        // Cedric's three dialogs are the only ones placed on centerPosition. This keeps the third
        // speaker apart from the left and right sides used by Marion and Anya.
        cedricWhisper.getContainer().setPosition(centerPosition);
        cedricWhisper.getContainer().setVisible(false);
        cedricWhisper.getActionText().addLine("Psst.. Anya");
        cedricWhisper.getActionText().addLine("Come here for a second");

        super.reportProgress(0.77f);

        anyaReply2 = new AnyaOffer();
        gui.add(anyaReply2.getContainer());
        anyaReply2.getContainer().setPosition(rightPosition);
        anyaReply2.getContainer().setVisible(false);
        anyaReply2.getActionText().addLine("What is it Cedric?");

        super.reportProgress(0.79f);

        cedricEscape = new SoldierOffer();
        gui.add(cedricEscape.getContainer());
        cedricEscape.getContainer().setPosition(centerPosition);
        cedricEscape.getContainer().setVisible(false);
        cedricEscape.getActionText().addLine("I know I've said I like that");
        cedricEscape.getActionText().addLine("lady, but under these circumstances");
        cedricEscape.getActionText().addLine("I think we should get out of here");
        cedricEscape.getActionText().addLine("as soon as possible.");

        super.reportProgress(0.81f);

        anyaRepair = new AnyaOffer();
        gui.add(anyaRepair.getContainer());
        anyaRepair.getContainer().setPosition(rightPosition);
        anyaRepair.getContainer().setVisible(false);
        anyaRepair.getActionText().addLine("Cedric. These poeple need blacksmith.");
        anyaRepair.getActionText().addLine("I can not leave them.");

        super.reportProgress(0.83f);

        cedricRaiders = new SoldierOffer();
        gui.add(cedricRaiders.getContainer());
        cedricRaiders.getContainer().setPosition(centerPosition);
        cedricRaiders.getContainer().setVisible(false);
        cedricRaiders.getActionText().addLine("Don't you heard?");
        cedricRaiders.getActionText().addLine("A dangerous place here, raiders");
        cedricRaiders.getActionText().addLine("everywhere. I bet there is nothing");
        cedricRaiders.getActionText().addLine("left to steal here either.");

        super.reportProgress(0.85f);

        anyaStaying = new AnyaOffer();
        gui.add(anyaStaying.getContainer());
        anyaStaying.getContainer().setPosition(rightPosition);
        anyaStaying.getContainer().setVisible(false);
        anyaStaying.getActionText().addLine("Haha.. don't worry Cedric.");
        anyaStaying.getActionText().addLine("It won't be so bad.");
        // An empty string is passed as its own line, sitting between Anya's words to Cedric and
        // her words to Marion in the same dialog.
        anyaStaying.getActionText().addLine("");
        anyaStaying.getActionText().addLine("Marion, we're staying.");

        super.reportProgress(0.87f);

        marionBlessing = new QueenOffer();
        gui.add(marionBlessing.getContainer());
        marionBlessing.getContainer().setPosition(leftPosition);
        marionBlessing.getContainer().setVisible(false);
        marionBlessing.getActionText().addLine("God bless you both.");
        marionBlessing.getActionText().addLine("Unfortunately raiders damaged");
        marionBlessing.getActionText().addLine("local smithery, so you might need");
        marionBlessing.getActionText().addLine("some time to get it up and running");
        marionBlessing.getActionText().addLine("again.");

        super.reportProgress(0.89f);

        anyaRepairPromise = new AnyaOffer();
        gui.add(anyaRepairPromise.getContainer());
        anyaRepairPromise.getContainer().setPosition(rightPosition);
        anyaRepairPromise.getContainer().setVisible(false);
        anyaRepairPromise.getActionText().addLine("Yes, that will be needed.");
        anyaRepairPromise.getActionText().addLine("But I'll repair it as quickly as");
        anyaRepairPromise.getActionText().addLine("possible.");

        super.reportProgress(0.91f);
    }

    @Override
    protected final void startScene()
    {
        super.reportProgress(0.95f);

        // This delay is queued before showDialogEvent(), so the 1.0f wait comes ahead of the whole
        // exchange.
        DelayTimer initTimer = new DelayTimer(1.0f);
        initTimer.setActive(true);
        timer.addEvent("initTimer", initTimer, true);

        timer.addEvent("pauseGame", showDialogEvent(), true);

        // The queue order matches the build order. Marion and Anya alternate for five turns,
        // Cedric and Anya alternate for the next five, and Anya, Marion and Anya close. Keys are
        // numbered per speaker, not per turn, so anyaAction3 is Anya's third line but the seventh
        // turn overall.
        marionGreeting.enableAccept();
        timer.addEvent("marionAction1", marionGreeting, true);
        anyaGreeting.enableAccept();
        timer.addEvent("anyaAction1", anyaGreeting, true);
        marionWarning.enableAccept();
        timer.addEvent("marionAction2", marionWarning, true);
        anyaReply1.enableAccept();
        timer.addEvent("anyaAction2", anyaReply1, true);
        marionRebuild.enableAccept();
        timer.addEvent("marionAction3", marionRebuild, true);
        // cedricWhisper is queued right after marionRebuild, so Cedric speaks before Anya answers
        // Marion. Anya's reply to Marion comes only at anyaAction5, after the three Cedric turns.
        cedricWhisper.enableAccept();
        timer.addEvent("cedricAction1", cedricWhisper, true);
        anyaReply2.enableAccept();
        timer.addEvent("anyaAction3", anyaReply2, true);
        cedricEscape.enableAccept();
        timer.addEvent("cedricAction2", cedricEscape, true);
        anyaRepair.enableAccept();
        timer.addEvent("anyaAction4", anyaRepair, true);
        cedricRaiders.enableAccept();
        timer.addEvent("cedricAction3", cedricRaiders, true);
        anyaStaying.enableAccept();
        timer.addEvent("anyaAction5", anyaStaying, true);
        marionBlessing.enableAccept();
        timer.addEvent("marionAction4", marionBlessing, true);
        anyaRepairPromise.enableAccept();
        timer.addEvent("anyaAction6", anyaRepairPromise, true);

        // hideDialogEvent() is queued last, after anyaRepairPromise, so the unpauseGame key closes
        // the sequence that pauseGame opened.
        timer.addEvent("unpauseGame", hideDialogEvent(), true);
    }
}
