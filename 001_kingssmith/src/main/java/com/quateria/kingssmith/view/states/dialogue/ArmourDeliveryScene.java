/*
 * Builds and runs a seven-turn exchange between Marion and Anya as a cutscene. buildScene creates
 * each OfferDialog, adds its container to gui, places Marion's QueenOffer dialogs on leftPosition
 * and Anya's AnyaOffer dialogs on rightPosition, hides it and fills its text, reporting rising
 * progress between steps. startScene then queues these on the shared timer in order: a 1.0f
 * DelayTimer, showDialogEvent(), the seven dialogs in alternating speaker order, and
 * hideDialogEvent(). The dialog fields are the only link between the two methods, so buildScene
 * must run before startScene, or the first enableAccept() call throws a NullPointerException.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class ArmourDeliveryScene extends CutsceneBase
{
    /**
     * Each field holds one spoken turn, and all seven stay null until buildScene assigns them.
     */
    private OfferDialog marionNews;
    private OfferDialog marionRichard;
    private OfferDialog marionRoyal;
    private OfferDialog marionLeggings;
    private OfferDialog anyaGladReply;
    private OfferDialog anyaHonor;
    private OfferDialog anyaRepairDone;

    @Override
    protected final void buildScene()
    {
        // Progress starts at 0.65 and rises by 0.04 after each dialog is built. After the seventh
        // it reads 0.65 + 7 × 0.04 = 0.93, just under the 0.95 that startScene reports first.
        super.reportProgress(0.65f);

        marionNews = new QueenOffer();
        gui.add(marionNews.getContainer());
        marionNews.getContainer().setPosition(leftPosition);
        // The dialog is hidden right after being added to gui. Every dialog in this method repeats
        // the same add, position, hide and fill steps, changing only its type, side and text.
        marionNews.getContainer().setVisible(false);
        marionNews.getActionText().addLine("Hi Anya,");
        marionNews.getActionText().addLine("I thought you might be interested");
        marionNews.getActionText().addLine("in knowing that the raiders were");
        marionNews.getActionText().addLine("defeated and our squad have just");
        marionNews.getActionText().addLine("returned.");

        super.reportProgress(0.69f);

        anyaGladReply = new AnyaOffer();
        gui.add(anyaGladReply.getContainer());
        anyaGladReply.getContainer().setPosition(rightPosition);
        anyaGladReply.getContainer().setVisible(false);
        anyaGladReply.getActionText().addLine("I'm glad to hear that.");

        super.reportProgress(0.73f);

        marionRichard = new QueenOffer();
        gui.add(marionRichard.getContainer());
        marionRichard.getContainer().setPosition(leftPosition);
        marionRichard.getContainer().setVisible(false);
        marionRichard.getActionText().addLine("Moreover, Richard was very pleased");
        marionRichard.getActionText().addLine("with the performance of our squad");
        marionRichard.getActionText().addLine("and he liked the armour you did");
        marionRichard.getActionText().addLine("for them very much.");
        marionRichard.getActionText().addLine("He also sends his leggings to");
        marionRichard.getActionText().addLine("let them enhance the same way.");

        super.reportProgress(0.77f);

        anyaHonor = new AnyaOffer();
        gui.add(anyaHonor.getContainer());
        anyaHonor.getContainer().setPosition(rightPosition);
        anyaHonor.getContainer().setVisible(false);
        anyaHonor.getActionText().addLine("Oh.. what a honor!");

        super.reportProgress(0.81f);

        marionRoyal = new QueenOffer();
        gui.add(marionRoyal.getContainer());
        marionRoyal.getContainer().setPosition(leftPosition);
        marionRoyal.getContainer().setVisible(false);
        marionRoyal.getActionText().addLine("Are you sure you can handle it?");
        marionRoyal.getActionText().addLine("Royal armour is a masterpiece");
        marionRoyal.getActionText().addLine("which only few blacksmiths have");
        marionRoyal.getActionText().addLine("been able to repair.");

        super.reportProgress(0.85f);

        anyaRepairDone = new AnyaOffer();
        gui.add(anyaRepairDone.getContainer());
        anyaRepairDone.getContainer().setPosition(rightPosition);
        anyaRepairDone.getContainer().setVisible(false);
        anyaRepairDone.getActionText().addLine("Don't worry Marion.");
        anyaRepairDone.getActionText().addLine("I have already done some repairs");
        anyaRepairDone.getActionText().addLine("on the royal armour.");

        super.reportProgress(0.89f);

        marionLeggings = new QueenOffer();
        gui.add(marionLeggings.getContainer());
        marionLeggings.getContainer().setPosition(leftPosition);
        marionLeggings.getContainer().setVisible(false);
        marionLeggings.getActionText().addLine("That's good.");
        marionLeggings.getActionText().addLine("Here are the leggings and");
        marionLeggings.getActionText().addLine("do your best.");

        super.reportProgress(0.93f);
    }

    @Override
    protected final void startScene()
    {
        super.reportProgress(0.95f);

        // This delay is queued first, so the 1.0f wait comes ahead of showDialogEvent() and every
        // dialog line.
        DelayTimer initTimer = new DelayTimer(1.0f);
        initTimer.setActive(true);
        timer.addEvent("initTimer", initTimer, true);

        timer.addEvent("pauseGame", showDialogEvent(), true);

        // enableAccept() is called on each dialog just before it is queued. The order of these
        // addEvent calls, not the build order above, is the order the timer receives the turns.
        // The two orders match here, from marionNews through marionLeggings.
        marionNews.enableAccept();
        timer.addEvent("marionAction1", marionNews, true);
        anyaGladReply.enableAccept();
        timer.addEvent("anyaAction1", anyaGladReply, true);
        marionRichard.enableAccept();
        timer.addEvent("marionAction2", marionRichard, true);
        anyaHonor.enableAccept();
        timer.addEvent("anyaAction2", anyaHonor, true);
        marionRoyal.enableAccept();
        timer.addEvent("marionAction3", marionRoyal, true);
        anyaRepairDone.enableAccept();
        timer.addEvent("anyaAction3", anyaRepairDone, true);
        marionLeggings.enableAccept();
        timer.addEvent("marionAction4", marionLeggings, true);

        // hideDialogEvent() is queued last, after marionLeggings, so the pauseGame and unpauseGame
        // keys bracket all seven dialog events.
        timer.addEvent("unpauseGame", hideDialogEvent(), true);
    }
}
