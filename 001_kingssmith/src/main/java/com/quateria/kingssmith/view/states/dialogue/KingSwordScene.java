/*
 * Stages a four-turn conversation in which Bruce asks Anya to repair the king's sword and she
 * agrees. buildScene makes two CrusaderOffer dialogs for Bruce on leftPosition and two AnyaOffer
 * dialogs on rightPosition, and hides each one as it fills its lines. startScene queues these on
 * the timer in order: a 1.0f DelayTimer, showDialogEvent(), the four dialogs alternating Bruce and
 * Anya, then hideDialogEvent(). The dialog fields are null until buildScene runs, so it must come
 * before startScene.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.CrusaderOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class KingSwordScene extends CutsceneBase
{
    private OfferDialog brucePlea;
    private OfferDialog brucePersuade;
    private OfferDialog anyaDoubt;
    private OfferDialog anyaAgree;

    @Override
    protected final void buildScene()
    {
        // Progress goes 0.65, 0.75, 0.85 and 0.9 as the first three dialogs are built. Nothing is
        // reported after anyaAgree, so the next value reported is the 0.95 from startScene.
        super.reportProgress(0.65f);

        brucePlea = new CrusaderOffer();
        gui.add(brucePlea.getContainer());
        brucePlea.getContainer().setPosition(leftPosition);
        // The dialog is kept hidden after being added to gui, like every dialog in this scene.
        brucePlea.getContainer().setVisible(false);
        brucePlea.getActionText().addLine("Hello Anya, ");
        brucePlea.getActionText().addLine("I have a very delicate problem.");
        brucePlea.getActionText().addLine("King himself visited Rookville. We");
        brucePlea.getActionText().addLine("were on hunt yesterday and he damaged");
        brucePlea.getActionText().addLine("his sword. Unfortunately, his royal");
        brucePlea.getActionText().addLine("blacksmith stayed at castle and I");
        brucePlea.getActionText().addLine("don't know anybody better than you");
        brucePlea.getActionText().addLine("in Rookville's neighbourhood.");
        brucePlea.getActionText().addLine("Do you think you are able to repair");
        brucePlea.getActionText().addLine("king's sword?");

        super.reportProgress(0.75f);

        anyaDoubt = new AnyaOffer();
        gui.add(anyaDoubt.getContainer());
        anyaDoubt.getContainer().setPosition(rightPosition);
        anyaDoubt.getContainer().setVisible(false);
        anyaDoubt.getActionText().addLine("A king's sword? It is the masterpiece");
        anyaDoubt.getActionText().addLine("among all the weaponry!");
        anyaDoubt.getActionText().addLine("I'm not sure I have enough experience");
        anyaDoubt.getActionText().addLine("to do that, Bruce.");

        super.reportProgress(0.85f);

        brucePersuade = new CrusaderOffer();
        gui.add(brucePersuade.getContainer());
        brucePersuade.getContainer().setPosition(leftPosition);
        brucePersuade.getContainer().setVisible(false);
        brucePersuade.getActionText().addLine("Come on, Anya!");
        brucePersuade.getActionText().addLine("It's just a sword. And you are the best");
        brucePersuade.getActionText().addLine("I know. You can handle it.");
        brucePersuade.getActionText().addLine("Besides, I need to please");
        brucePersuade.getActionText().addLine("king somehow.");

        super.reportProgress(0.9f);

        anyaAgree = new AnyaOffer();
        gui.add(anyaAgree.getContainer());
        anyaAgree.getContainer().setPosition(rightPosition);
        anyaAgree.getContainer().setVisible(false);
        anyaAgree.getActionText().addLine("Ok then... I'll try to fix it.");
    }

    @Override
    protected final void startScene()
    {
        super.reportProgress(0.95f);

        // This delay is queued first, so the 1.0f wait comes before showDialogEvent() and the
        // dialogs.
        DelayTimer initTimer = new DelayTimer(1.0f);
        initTimer.setActive(true);
        timer.addEvent("initTimer", initTimer, true);

        timer.addEvent("pauseGame", showDialogEvent(), true);

        // The queue order fixes the exchange: Bruce's plea, Anya's doubt, Bruce's persuasion, then
        // Anya's agreement. enableAccept() is called on each dialog just before it is queued.
        brucePlea.enableAccept();
        timer.addEvent("bruceAction1", brucePlea, true);
        anyaDoubt.enableAccept();
        timer.addEvent("anyaAction1", anyaDoubt, true);
        brucePersuade.enableAccept();
        timer.addEvent("bruceAction2", brucePersuade, true);
        anyaAgree.enableAccept();
        timer.addEvent("anyaAction2", anyaAgree, true);

        // hideDialogEvent() is queued after anyaAgree, so it follows the last line.
        timer.addEvent("unpauseGame", hideDialogEvent(), true);
    }
}
