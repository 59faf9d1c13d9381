/*
 * Builds and plays a dialogue in two blocks. buildScene creates ten OfferDialog boxes of three
 * kinds (four AnyaOffer at rightPosition, three SoldierOffer at leftPosition, three QueenOffer at
 * centerPosition), adds each hidden container to gui and fills its text. startScene adds four
 * dialogs to timer after a start DelayTimer, wrapped in showDialogEvent and hideDialogEvent. It
 * then adds an InstantScript that playMarionArrival triggers, followed by a second show/hide pair
 * around the other six dialogs. The fields are set in order, so buildScene must run before
 * startScene, and startScene before playMarionArrival.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class CedricMarketScene extends CutsceneBase {
	
	/**
	 * Go by the constructor in buildScene, not the field name. cedricOpening, cedricReply1,
	 * anyaRoyalDoubt and cedricFunds are AnyaOffer boxes, while anyaMoneyAdvice, anyaMoneyReply
	 * and marionNews are SoldierOffer boxes.
	 */
	private OfferDialog cedricOpening;
	private OfferDialog cedricReply1;
	private OfferDialog anyaRoyalDoubt;
	private OfferDialog cedricFunds;
	private OfferDialog anyaMoneyAdvice;
	private OfferDialog anyaMoneyReply;
	private OfferDialog cedricNewsReply;
	private OfferDialog marionNews;
	private OfferDialog marionAdvice;
	private OfferDialog marionContestInfo;
	/**
	 * This field is set only in startScene, so it stays null until then, and playMarionArrival
	 * reads it.
	 */
	private InstantScript marionArrivalTrigger;

	@Override
	protected void buildScene() {
		// Ten dialogs share the range 0.65f to 0.85f in steps of 0.02f, and startScene then
		// reports 0.95f.
		reportProgress(0.65f);
		
		cedricOpening = new AnyaOffer();
		gui.add(cedricOpening.getContainer());
		cedricOpening.getContainer().setPosition(rightPosition);
		// Every dialog in this method is hidden on creation. Its position follows its class:
		// rightPosition for AnyaOffer, leftPosition for SoldierOffer, centerPosition for
		// QueenOffer.
		cedricOpening.getContainer().setVisible(false);
		
		cedricOpening.getActionText().addLine("So Cedric, it seems");
		cedricOpening.getActionText().addLine("we have finally not so busy");
		cedricOpening.getActionText().addLine("day. What do you suggest to do?");
		
		reportProgress(0.67f);
				
		// Dialogs are built in the same order startScene adds them, alternating an AnyaOffer and a
		// SoldierOffer for the first four.
		anyaMoneyAdvice = new SoldierOffer();
		gui.add(anyaMoneyAdvice.getContainer());
		anyaMoneyAdvice.getContainer().setPosition(leftPosition);
		anyaMoneyAdvice.getContainer().setVisible(false);
		
		anyaMoneyAdvice.getActionText().addLine("What the man like me can possibly");
		anyaMoneyAdvice.getActionText().addLine("suggest?");
		anyaMoneyAdvice.getActionText().addLine("Gather money, money, money.");
		anyaMoneyAdvice.getActionText().addLine("And then more money, money, money.");
		
		reportProgress(0.69f);
		
		cedricReply1 = new AnyaOffer();
		gui.add(cedricReply1.getContainer());
		cedricReply1.getContainer().setPosition(rightPosition);
		cedricReply1.getContainer().setVisible(false);
		
		cedricReply1.getActionText().addLine("Hahaha... you'll never have enough");
		cedricReply1.getActionText().addLine("money Cedric, will you?");
		cedricReply1.getActionText().addLine("But you're probably right.");
		cedricReply1.getActionText().addLine("One never knows when they may");
		cedricReply1.getActionText().addLine("come handy");
		
		reportProgress(0.71f);
		
		anyaMoneyReply = new SoldierOffer();
		gui.add(anyaMoneyReply.getContainer());
		anyaMoneyReply.getContainer().setPosition(leftPosition);
		anyaMoneyReply.getContainer().setVisible(false);
		
		anyaMoneyReply.getActionText().addLine("Exactly!");
		anyaMoneyReply.getActionText().addLine("And the more the better!");
		
		reportProgress(0.73f);
		
		// From here on the dialogs belong to the second block of startScene, which comes after the
		// arrival trigger.
		cedricNewsReply = new QueenOffer();
		gui.add(cedricNewsReply.getContainer());
		cedricNewsReply.getContainer().setPosition(centerPosition);
		cedricNewsReply.getContainer().setVisible(false);
		
		cedricNewsReply.getActionText().addLine("Anya! Cedric!");
		cedricNewsReply.getActionText().addLine("I have a terrific news!");
		cedricNewsReply.getActionText().addLine("Royal blacksmith has just retired.");
		
		reportProgress(0.75f);
		
		marionNews = new SoldierOffer();
		gui.add(marionNews.getContainer());
		marionNews.getContainer().setPosition(leftPosition);
		marionNews.getContainer().setVisible(false);
		
		marionNews.getActionText().addLine("Oh, what a ... 'terrific' news.");
		marionNews.getActionText().addLine("Let him know I wish him");
		marionNews.getActionText().addLine("a peaceful retirement.");
		
		reportProgress(0.77f);
		
		marionAdvice = new QueenOffer();
		gui.add(marionAdvice.getContainer());
		marionAdvice.getContainer().setPosition(centerPosition);
		marionAdvice.getContainer().setVisible(false);
		
		marionAdvice.getActionText().addLine("Cedric, you don't understand.");
		marionAdvice.getActionText().addLine("King Richard is looking for a");
		marionAdvice.getActionText().addLine("new royal blacksmith!");
		marionAdvice.getActionText().addLine("And this is a great opportunity");
		marionAdvice.getActionText().addLine("for you, Anya.");
		
		reportProgress(0.79f);
		
		anyaRoyalDoubt = new AnyaOffer();
		gui.add(anyaRoyalDoubt.getContainer());
		anyaRoyalDoubt.getContainer().setPosition(rightPosition);
		anyaRoyalDoubt.getContainer().setVisible(false);
		
		anyaRoyalDoubt.getActionText().addLine("Me.. a royal blacksmith?");
		anyaRoyalDoubt.getActionText().addLine("I'm not sure I'm good enough.");
		anyaRoyalDoubt.getActionText().addLine("Moreover it will not be so easy.");
		anyaRoyalDoubt.getActionText().addLine("King surely has some candidates");
		anyaRoyalDoubt.getActionText().addLine("already.");
		
		reportProgress(0.81f);
		
		marionContestInfo = new QueenOffer();
		gui.add(marionContestInfo.getContainer());
		marionContestInfo.getContainer().setPosition(centerPosition);
		marionContestInfo.getContainer().setVisible(false);
		
		marionContestInfo.getActionText().addLine("I didn't say it will be easy,");
		marionContestInfo.getActionText().addLine("but there are no predetermined");
		marionContestInfo.getActionText().addLine("candidates. Richard is going to");
		marionContestInfo.getActionText().addLine("hold a blacksmith contest at the");
		marionContestInfo.getActionText().addLine("castle next month and the winner");
		marionContestInfo.getActionText().addLine("will become his royal blacksmith.");
		marionContestInfo.getActionText().addLine("The only problem is that the");
		marionContestInfo.getActionText().addLine("admission is 50 000$");
		marionContestInfo.getActionText().addLine("Do you have so much money?");
		
		reportProgress(0.83f);
		
		cedricFunds = new AnyaOffer();
		gui.add(cedricFunds.getContainer());
		cedricFunds.getContainer().setPosition(rightPosition);
		cedricFunds.getContainer().setVisible(false);
		
		cedricFunds.getActionText().addLine("No, I don't.");
		cedricFunds.getActionText().addLine("But I will.");
		
		reportProgress(0.85f);
	}

	@Override
	protected void startScene() {
		reportProgress(0.95f);
		
		// The DelayTimer built from this value is made active and added first, ahead of the first
		// showDialogEvent.
		float delay = 1f;
		DelayTimer startTimer = new DelayTimer(delay);
		startTimer.setActive(true); 
		timer.addEvent("initTimer", startTimer, true);
		
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// This is the first block of four dialogs. Their keys number each speaker's turns, and the
		// numbering continues in the second block, for example anyaAction3 and cedricAction3.
		cedricOpening.enableAccept();
		timer.addEvent("anyaAction1", cedricOpening, true);
		anyaMoneyAdvice.enableAccept();
		timer.addEvent("cedricAction1", anyaMoneyAdvice, true);
		cedricReply1.enableAccept();
		timer.addEvent("anyaAction2", cedricReply1, true);
		anyaMoneyReply.enableAccept();
		timer.addEvent("cedricAction2", anyaMoneyReply, true);
		// hideDialogEvent closes the first block before the trigger is added. The second block
		// gets its own showDialogEvent/hideDialogEvent pair under the same keys, pauseGame and
		// unpauseGame.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		// The rest of the dialogue waits until the arrival is triggered from outside
		marionArrivalTrigger = new InstantScript();
		// The trigger is added after the first block's hideDialogEvent and before the second
		// showDialogEvent, so it sits between the two blocks.
		timer.addEvent("marionArrived", marionArrivalTrigger, true);
		timer.addEvent("pauseGame", showDialogEvent(), true);
		cedricNewsReply.enableAccept();
		timer.addEvent("marionAction1", cedricNewsReply, true);
		marionNews.enableAccept();
		timer.addEvent("cedricAction3", marionNews, true);
		marionAdvice.enableAccept();
		timer.addEvent("marionAction2", marionAdvice, true);
		anyaRoyalDoubt.enableAccept();
		timer.addEvent("anyaAction3", anyaRoyalDoubt, true);
		marionContestInfo.enableAccept();
		timer.addEvent("marionAction3", marionContestInfo, true);
		cedricFunds.enableAccept();
		timer.addEvent("anyaAction4", cedricFunds, true);
		// This hideDialogEvent matches the showDialogEvent added right after the trigger and
		// encloses the last six dialogs.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
	
	/**
	 * Calls trigger on the InstantScript created in startScene. If startScene has not run, the
	 * field is still null and this throws NullPointerException. Each run of startScene replaces
	 * the field with a new script.
	 */
	public void playMarionArrival() {
		marionArrivalTrigger.trigger();
	}
}
