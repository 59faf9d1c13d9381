/*
 * Plays a two-part quest dialogue between Marion (left), Anya (right) and Cedric (centre).
 * buildScene creates every OfferDialog up front, hidden, adds its container to gui and fills its
 * text while reporting rising progress. startScene then queues those same dialogs on timer, so
 * buildScene must run first or startScene dereferences null fields. The queue runs a short start
 * delay, the first exchange, a wait on the shared waitAction that only triggerWait releases, the
 * second exchange plus Cedric's outro, and finally a LongDelayEvent. Changing the spoken order
 * means changing the addEvent order in startScene, not the build order.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class BlacksmithQuestState extends CutsceneBase {
    /* Intro */
    private OfferDialog marionIntro1, anyaIntro1;
    private OfferDialog marionIntro2, anyaIntro2;
    private OfferDialog marionIntro3, anyaIntro3;
    /**
     * anyaExtra is Anya's reply to marionIntro4 and closes the first part; anyaIntro4 is the
     * second reply of the second part, despite sharing this row.
     */
    private OfferDialog marionIntro4, anyaExtra;
    private OfferDialog marionIntro5, anyaIntro4;
    private OfferDialog marionIntro6, anyaIntro5;
    private OfferDialog marionIntro7, anyaIntro6;
    
    /* Outro */
    private OfferDialog cedricIntro1;
    private OfferDialog anyaIntro7;
    private OfferDialog cedricIntro2;

    /**
     * Created with the state so the timer queue and triggerWait share the same instance; the queue
     * holds at it until it is triggered.
     */
    private InstantScript waitAction = new InstantScript();

    @Override
    protected final void buildScene() {
        // Progress climbs from 0.65 here to 0.94 before the outro's last dialog, and startScene
        // continues at 0.95, so an inserted dialog needs a value between its neighbours to keep
        // the reported progress rising.
        reportProgress(0.65f);
        // Each dialog follows the same steps: create the speaker-specific OfferDialog, register
        // its container with gui, place it on the speaker's side and hide it.
        marionIntro1 = new QueenOffer();
        gui.add(marionIntro1.getContainer());
        marionIntro1.getContainer().setPosition(leftPosition);
        marionIntro1.getContainer().setVisible(false);
        marionIntro1.getActionText().addLine("Greetings, my name is lady Marion");
        marionIntro1.getActionText().addLine("and I'm looking for the local");
        marionIntro1.getActionText().addLine("blacksmith. Don't you know where");
        marionIntro1.getActionText().addLine("can I find him?");
        
        reportProgress(0.67f);
        anyaIntro1 = new AnyaOffer();
        gui.add(anyaIntro1.getContainer());
        anyaIntro1.getContainer().setPosition(rightPosition);
        anyaIntro1.getContainer().setVisible(false);
        anyaIntro1.getActionText().addLine("Greetings, my name is Anya.");
        anyaIntro1.getActionText().addLine("Ragnar, local blacksmith, left");
        anyaIntro1.getActionText().addLine("for Mount Gyrd and he will not");
        anyaIntro1.getActionText().addLine("return anytime soon, lady.");

        reportProgress(0.69f);
        marionIntro2 = new QueenOffer();
        gui.add(marionIntro2.getContainer());
        marionIntro2.getContainer().setPosition(leftPosition);
        marionIntro2.getContainer().setVisible(false);
        marionIntro2.getActionText().addLine("What a bad luck.");
        marionIntro2.getActionText().addLine("Just when I need a skillful");
        marionIntro2.getActionText().addLine("blacksmith.");
        
        reportProgress(0.71f);
        anyaIntro2 = new AnyaOffer();
        gui.add(anyaIntro2.getContainer());
        anyaIntro2.getContainer().setPosition(rightPosition);
        anyaIntro2.getContainer().setVisible(false);
        anyaIntro2.getActionText().addLine("Maybe I can help you, lady.");
        anyaIntro2.getActionText().addLine("I'm quite skillful and already");
        anyaIntro2.getActionText().addLine("have some experience.");

        reportProgress(0.73f);
        marionIntro3 = new QueenOffer();
        gui.add(marionIntro3.getContainer());
        marionIntro3.getContainer().setPosition(leftPosition);
        marionIntro3.getContainer().setVisible(false);
        marionIntro3.getActionText().addLine("Ok then...");
        marionIntro3.getActionText().addLine("Tomorrow, I'm leaving for the");
        marionIntro3.getActionText().addLine("city of Farad'Um and I need");
        marionIntro3.getActionText().addLine("to equip my personal guard.");
        marionIntro3.getActionText().addLine("Do you think you can make it?");
        
        reportProgress(0.75f);
        anyaIntro3 = new AnyaOffer();
        gui.add(anyaIntro3.getContainer());
        anyaIntro3.getContainer().setPosition(rightPosition);
        anyaIntro3.getContainer().setVisible(false);
        anyaIntro3.getActionText().addLine("Sure, my lady.");
        anyaIntro3.getActionText().addLine("What exactly do your personal");
        anyaIntro3.getActionText().addLine("guard need?");
        
        reportProgress(0.77f);
        marionIntro4 = new QueenOffer();
        gui.add(marionIntro4.getContainer());
        marionIntro4.getContainer().setPosition(leftPosition);
        marionIntro4.getContainer().setVisible(false);
        // These item counts are dialogue text only; nothing in this class checks or stores them.
        marionIntro4.getActionText().addLine("They need just 4 breast armours,");
        marionIntro4.getActionText().addLine("2 round shields and 7 mauls");
        marionIntro4.getActionText().addLine("to be completely equipped.");
        marionIntro4.getActionText().addLine("");
        marionIntro4.getActionText().addLine("And don't worry, if you");
        marionIntro4.getActionText().addLine("supply me with these, I'll reward");
        marionIntro4.getActionText().addLine("you properly!");
        
        reportProgress(0.79f);
        anyaExtra = new AnyaOffer();
        gui.add(anyaExtra.getContainer());
        anyaExtra.getContainer().setPosition(rightPosition);
        anyaExtra.getContainer().setVisible(false);
        anyaExtra.getActionText().addLine("Yes, madam. I'll not let you down.");

        reportProgress(0.80f);
        // This line assumes the order was delivered, which is why marionIntro5 is queued only
        // after the waitForMarionQuest event.
        marionIntro5 = new QueenOffer();
        gui.add(marionIntro5.getContainer());
        marionIntro5.getContainer().setPosition(leftPosition);
        marionIntro5.getContainer().setVisible(false);
        marionIntro5.getActionText().addLine("I'm impressed, Anya!");
        marionIntro5.getActionText().addLine("To be honest with you, I thought");
        marionIntro5.getActionText().addLine("you will not make it in time.");
        marionIntro5.getActionText().addLine("I'm king's keeper of city Farad'Um");
        marionIntro5.getActionText().addLine("and I could use such a talented");
        marionIntro5.getActionText().addLine("blacksmith like you. Don't you");
        marionIntro5.getActionText().addLine("want to leave with me right now?");
        
        reportProgress(0.81f);
        anyaIntro4 = new AnyaOffer();
        gui.add(anyaIntro4.getContainer());
        anyaIntro4.getContainer().setPosition(rightPosition);
        anyaIntro4.getContainer().setVisible(false);
        anyaIntro4.getActionText().addLine("My lady, it is a great honour");
        anyaIntro4.getActionText().addLine("for me, but I can't. I must");
        anyaIntro4.getActionText().addLine("wait for the master Ragnar.");
        anyaIntro4.getActionText().addLine("We have some unfinished business here.");

        reportProgress(0.83f);
        marionIntro6 = new QueenOffer();
        gui.add(marionIntro6.getContainer());
        marionIntro6.getContainer().setPosition(leftPosition);
        marionIntro6.getContainer().setVisible(false);
        marionIntro6.getActionText().addLine("Ok then... but if you ever");
        marionIntro6.getActionText().addLine("visit Farad'Um, let me know");
        marionIntro6.getActionText().addLine("and I'll find you a decent job.");

        reportProgress(0.85f);
        anyaIntro5 = new AnyaOffer();
        gui.add(anyaIntro5.getContainer());
        anyaIntro5.getContainer().setPosition(rightPosition);
        anyaIntro5.getContainer().setVisible(false);
        anyaIntro5.getActionText().addLine("That's very kind of you, my lady.");
        anyaIntro5.getActionText().addLine("I will remember it.");
        
        reportProgress(0.87f);
        marionIntro7 = new QueenOffer();
        gui.add(marionIntro7.getContainer());
        marionIntro7.getContainer().setPosition(leftPosition);
        marionIntro7.getContainer().setVisible(false);
        marionIntro7.getActionText().addLine("So, good luck, Anya and here is");
        marionIntro7.getActionText().addLine("the payment for your services.");
        // The payment is text only; this class changes no money, and the last queued event is the
        // one named reward.
        marionIntro7.getActionText().addLine("10 000$... hope it is enough.");
        
        reportProgress(0.89f);
        anyaIntro6 = new AnyaOffer();
        gui.add(anyaIntro6.getContainer());
        anyaIntro6.getContainer().setPosition(rightPosition);
        anyaIntro6.getContainer().setVisible(false);
        anyaIntro6.getActionText().addLine("You're more than generous, my lady.");
        anyaIntro6.getActionText().addLine("Have a pleasant journey!");
        
        /* OUTRO */
        reportProgress(0.91f);
        // The outro starts right after Marion's farewell in the same dialog session, with no hide
        // or wait in between.
        cedricIntro1 = new SoldierOffer();
        gui.add(cedricIntro1.getContainer());
        cedricIntro1.getContainer().setPosition(centerPosition);
        cedricIntro1.getContainer().setVisible(false);
        cedricIntro1.getActionText().addLine("Whee... what a lovely and wealthy");
        cedricIntro1.getActionText().addLine("lady she was! We should have left");
        cedricIntro1.getActionText().addLine("with her and not wait here for");
        cedricIntro1.getActionText().addLine("that old Rangar. He probably froze");
        cedricIntro1.getActionText().addLine("to death on the journey anyway.");
        
        reportProgress(0.93f);
        anyaIntro7 = new AnyaOffer();
        gui.add(anyaIntro7.getContainer());
        anyaIntro7.getContainer().setPosition(rightPosition);
        anyaIntro7.getContainer().setVisible(false);
        anyaIntro7.getActionText().addLine("Cedric! Ragnar is a great master,");
        anyaIntro7.getActionText().addLine("don't say such things.");
        anyaIntro7.getActionText().addLine("But I must admit I like that lady too.");

        reportProgress(0.94f);
        cedricIntro2 = new SoldierOffer();
        gui.add(cedricIntro2.getContainer());
        cedricIntro2.getContainer().setPosition(centerPosition);
        cedricIntro2.getContainer().setVisible(false);
        cedricIntro2.getActionText().addLine("Ok Anya, I'm sorry.");
        cedricIntro2.getActionText().addLine("I just don't like that omnipresent");
        cedricIntro2.getActionText().addLine("cold here. So let's make some more");
        cedricIntro2.getActionText().addLine("gold until Ragnar returns.");
}

    @Override
    protected final void startScene() {
        reportProgress(0.95f);
        // A one-shot delay of 1, queued first, so the first dialog does not open in the same
        // moment the scene starts.
        DelayTimer initTimer = new DelayTimer(1);
        initTimer.setOneShot(true);
        timer.addEvent("initTimer", initTimer, true);

        // Each exchange sits between a showDialogEvent and a hideDialogEvent, and every
        // OfferDialog is itself queued as an event after enableAccept is called on it.
        timer.addEvent("pauseGame", showDialogEvent(), true);
        marionIntro1.enableAccept();
        timer.addEvent("marionAction1", marionIntro1, true);
        anyaIntro1.enableAccept();
        timer.addEvent("anyaAction1", anyaIntro1, true);
        marionIntro2.enableAccept();
        timer.addEvent("marionAction2", marionIntro2, true);
        anyaIntro2.enableAccept();
        timer.addEvent("anyaAction2", anyaIntro2, true);
        marionIntro3.enableAccept();
        timer.addEvent("marionAction3", marionIntro3, true);
        anyaIntro3.enableAccept();
        timer.addEvent("anyaAction3", anyaIntro3, true);
        marionIntro4.enableAccept();
        timer.addEvent("marionAction4", marionIntro4, true);
        anyaExtra.enableAccept();
        timer.addEvent("anyaExtra", anyaExtra, true);
        // The dialog is closed before the wait so the game runs normally while the player works on
        // Marion's order.
        timer.addEvent("unpauseGame", hideDialogEvent(), true);
        
        // Blocks the script until triggerWait() is called
        timer.addEvent("waitForMarionQuest", this.waitAction, true);
        // Reopens the dialog once the wait is released; the event name pauseGame repeats the one
        // used for the first part.
        timer.addEvent("pauseGame", showDialogEvent(), true);
        marionIntro5.enableAccept();
        timer.addEvent("marionAction5", marionIntro5, true);
        anyaIntro4.enableAccept();
        timer.addEvent("anyaAction4", anyaIntro4, true);
        marionIntro6.enableAccept();
        timer.addEvent("marionAction6", marionIntro6, true);
        anyaIntro5.enableAccept();
        timer.addEvent("anyaAction5", anyaIntro5, true);
        marionIntro7.enableAccept();
        timer.addEvent("marionAction7", marionIntro7, true);
        anyaIntro6.enableAccept();
        timer.addEvent("anyaAction6", anyaIntro6, true);
        
        // Cedric and Anya's lines are queued inside the same session as Marion's, so one
        // unpauseGame closes both.
        cedricIntro1.enableAccept();
        timer.addEvent("cedricAction1", cedricIntro1, true);
        anyaIntro7.enableAccept();
        timer.addEvent("anyaAction7", anyaIntro7, true);
        cedricIntro2.enableAccept();
        timer.addEvent("cedricAction2", cedricIntro2, true);
        timer.addEvent("unpauseGame", hideDialogEvent(), true);
        
        // Queued last, after the outro's dialog closes, and handed this state instance.
        timer.addEvent("reward", new LongDelayEvent(this), true);
    }

    /**
     * Package-private and null until setGameModel is called.
     */
    GameModel gameModel;
    
    public final void setGameModel(GameModel gameModel) {
        this.gameModel = gameModel;
    }
    
    /**
     * Releases the waitForMarionQuest event so the second part of the dialogue can play.
     */
    public final void triggerWait() {
        this.waitAction.trigger();
    }
}
