/*
 * Plays a single dialogue between the Rookville major Bruce, shown on the left, and Anya, shown on
 * the right, in six alternating lines. buildScene creates each OfferDialog hidden, adds its
 * container to gui and fills its text while reporting progress from 0.65 to 0.90 in steps of 0.05.
 * startScene, which must run after buildScene because it uses those fields, queues a one-shot
 * start delay, a showDialogEvent, the six dialogs in speaking order and a closing hideDialogEvent.
 * Unlike the blacksmith quest there is no wait step, so the whole exchange plays in one dialog
 * session.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.CrusaderOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class RookvilleTaxState extends CutsceneBase {
    /**
     * Bruce's three lines, each answered by the Anya dialog with the same number.
     */
    private OfferDialog bruceIntro1;
    private OfferDialog bruceIntro2;
    private OfferDialog bruceIntro3;
    private OfferDialog anyaIntro1;
    private OfferDialog anyaIntro2;
    private OfferDialog anyaIntro3;

    @Override
    protected final void buildScene() {
        // Progress values rise by 0.05 per dialog and startScene finishes at 0.95; a new dialog
        // needs a value in between to keep progress rising.
        reportProgress(0.65f);
        // Bruce speaks through CrusaderOffer and Anya through AnyaOffer, and each is positioned on
        // its speaker's side.
        bruceIntro1 = new CrusaderOffer();
        gui.add(bruceIntro1.getContainer());
        bruceIntro1.getContainer().setPosition(leftPosition);
        bruceIntro1.getContainer().setVisible(false);
        bruceIntro1.getActionText().addLine("Well, well, well.. ");
        bruceIntro1.getActionText().addLine("Who do we have here?");
        bruceIntro1.getActionText().addLine("I'm glad that somebody finally");
        bruceIntro1.getActionText().addLine("takes this place over from Old Fred");
        bruceIntro1.getActionText().addLine("and fixed it.");
        bruceIntro1.getActionText().addLine("And the more I'm glad that it is");
        bruceIntro1.getActionText().addLine("you, Anya.");
        
        reportProgress(0.70f);
        anyaIntro1 = new AnyaOffer();
        gui.add(anyaIntro1.getContainer());
        anyaIntro1.getContainer().setPosition(rightPosition);
        anyaIntro1.getContainer().setVisible(false);
        anyaIntro1.getActionText().addLine("Greetings, sir Bruce.");
        anyaIntro1.getActionText().addLine("I do my best.");
        
        reportProgress(0.75f);
        bruceIntro2 = new CrusaderOffer();
        gui.add(bruceIntro2.getContainer());
        bruceIntro2.getContainer().setPosition(leftPosition);
        bruceIntro2.getContainer().setVisible(false);
        bruceIntro2.getActionText().addLine("As you surely know, everyone");
        bruceIntro2.getActionText().addLine("in Rookville has to pay taxes.");
        bruceIntro2.getActionText().addLine("And I, as a major of Rookville,");
        bruceIntro2.getActionText().addLine("am obliged to collect them.");

        reportProgress(0.80f);
        anyaIntro2 = new AnyaOffer();
        gui.add(anyaIntro2.getContainer());
        anyaIntro2.getContainer().setPosition(rightPosition);
        anyaIntro2.getContainer().setVisible(false);
        anyaIntro2.getActionText().addLine("Yes, I am aware of that fact, major.");

        reportProgress(0.85f);
        bruceIntro3 = new CrusaderOffer();
        gui.add(bruceIntro3.getContainer());
        bruceIntro3.getContainer().setPosition(leftPosition);
        bruceIntro3.getContainer().setVisible(false);
        bruceIntro3.getActionText().addLine("If it was up to me I would spare ");
        bruceIntro3.getActionText().addLine("you from taxes, but... you know...");
        bruceIntro3.getActionText().addLine("These are king's money, not mine.");
        bruceIntro3.getActionText().addLine("However, you are here just for");
        bruceIntro3.getActionText().addLine("a short while, so I'll ask you");
        // The 10000$ tax is dialogue text only; nothing in this class deducts it.
        bruceIntro3.getActionText().addLine("only for 10000$");
        
        reportProgress(0.90f);
        anyaIntro3 = new AnyaOffer();
        gui.add(anyaIntro3.getContainer());
        anyaIntro3.getContainer().setPosition(rightPosition);
        anyaIntro3.getContainer().setVisible(false);
        anyaIntro3.getActionText().addLine("Thanks, it is very kind of you.");
        anyaIntro3.getActionText().addLine("I'll try not to disappoint you, sir.");
    }

    @Override
    protected final void startScene() {
        this.reportProgress(0.95f);

        // A one-shot delay of 1, queued before the dialog opens, so the conversation does not
        // start on the same moment as the scene.
        DelayTimer initTimer = new DelayTimer(1);
        initTimer.setOneShot(true);
        timer.addEvent("initTimer", initTimer, true);

        // Opens the dialog session; every OfferDialog below has enableAccept called on it and is
        // then queued in speaking order.
        timer.addEvent("pauseGame", showDialogEvent(), true);
        bruceIntro1.enableAccept();
        timer.addEvent("bruceAction1", bruceIntro1, true);
        anyaIntro1.enableAccept();
        timer.addEvent("anyaAction1", anyaIntro1, true);
        bruceIntro2.enableAccept();
        timer.addEvent("bruceAction2", bruceIntro2, true);
        anyaIntro2.enableAccept();
        timer.addEvent("anyaAction2", anyaIntro2, true);
        bruceIntro3.enableAccept();
        timer.addEvent("bruceAction3", bruceIntro3, true);
        anyaIntro3.enableAccept();
        timer.addEvent("anyaAction3", anyaIntro3, true);
        
        // The only hide event, so the dialog stays open from Bruce's first line through Anya's
        // last.
        timer.addEvent("unpauseGame", hideDialogEvent(), true);
    }
}
