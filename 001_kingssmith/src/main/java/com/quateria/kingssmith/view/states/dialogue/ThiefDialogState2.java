/*
 * Plays two conversations in one cutscene: the grandpa asks Anya to gather 150 gems, and then,
 * after a wait, a thief persuades her to take a stolen chain armour. buildScene creates and hides
 * all thirteen panels, with the grandpa at leftPosition, Anya at rightPosition and the thief at
 * centerPosition. startScene queues on the inherited timer a one-second delay, the grandpa
 * exchange framed by showDialogEvent() and hideDialogEvent(), and the InstantScript thiefWait.
 * After that it queues the thief exchange plus a LevelUpdateAction, framed by another show and
 * hide pair. completeWaitingForThief() is the public method that triggers thiefWait.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class ThiefDialogState2 extends CutsceneBase {

	/**
	 * The grandpa's three lines, shown at leftPosition in the first conversation.
	 */
	private OfferDialog elderIntro;
	private OfferDialog elderGemsOrder;
	private OfferDialog elderGemsHurry;
	
	/**
	 * The thief's four lines; they are the only panels placed at centerPosition, and all of them
	 * belong to the second conversation.
	 */
	private OfferDialog thiefHail;
	private OfferDialog thiefChainRequest;
	private OfferDialog thiefPersuasion;
	private OfferDialog thiefThanks;
	
	/**
	 * Anya's three replies to the grandpa in the first conversation.
	 */
	private OfferDialog anyaIntroReply;
	private OfferDialog anyaGemsQuestion;
	private OfferDialog anyaGemsAgree;
	
	/**
	 * Sits between the two conversations in the timer queue; it is created in startScene, not
	 * buildScene.
	 */
	private InstantScript thiefWait;
	/**
	 * Anya's three replies to the thief in the second conversation.
	 */
	private OfferDialog anyaWhoAreYou;
	private OfferDialog anyaRefusal;
	private OfferDialog anyaAcceptance;

	@Override
	protected final void buildScene() {
		// Progress is reported at only a few points here: 0.65 before the grandpa lines, then
		// 0.75, 0.85 and 0.9 among the thief lines, with 0.95 in startScene.
		reportProgress(0.65f);
		elderIntro = new GrandpaOffer();
		gui.add(elderIntro.getContainer());
		elderIntro.getContainer().setPosition(leftPosition);
		elderIntro.getContainer().setVisible(false);
		elderIntro.getActionText().addLine("Anya, you are a better blacksmith");
		elderIntro.getActionText().addLine("than I have ever dreamed of.");
		elderIntro.getActionText().addLine("But every blacksmith knows how");
		elderIntro.getActionText().addLine("important his resources are.");
		
		anyaIntroReply = new AnyaOffer();
		gui.add(anyaIntroReply.getContainer());
		anyaIntroReply.getContainer().setPosition(rightPosition);
		anyaIntroReply.getContainer().setVisible(false);
		anyaIntroReply.getActionText().addLine("I think I know it, grandpa.");
		
		elderGemsOrder = new GrandpaOffer();
		gui.add(elderGemsOrder.getContainer());
		elderGemsOrder.getContainer().setPosition(leftPosition);
		elderGemsOrder.getContainer().setVisible(false);
		elderGemsOrder.getActionText().addLine("Ok then.. gather 150 gems");
		elderGemsOrder.getActionText().addLine("for us.");
		
		anyaGemsQuestion = new AnyaOffer();
		gui.add(anyaGemsQuestion.getContainer());
		anyaGemsQuestion.getContainer().setPosition(rightPosition);
		anyaGemsQuestion.getContainer().setVisible(false);
		anyaGemsQuestion.getActionText().addLine("Gems?");
		anyaGemsQuestion.getActionText().addLine("What are they good for?");
		
		elderGemsHurry = new GrandpaOffer();
		gui.add(elderGemsHurry.getContainer());
		elderGemsHurry.getContainer().setPosition(leftPosition);
		elderGemsHurry.getContainer().setVisible(false);
		elderGemsHurry.getActionText().addLine("Hoho.. don't be so hasty, Anya.");
		elderGemsHurry.getActionText().addLine("Just gather them now and");
		elderGemsHurry.getActionText().addLine("I promise you they will come");
		elderGemsHurry.getActionText().addLine("in handy later.");
		
		anyaGemsAgree = new AnyaOffer();
		gui.add(anyaGemsAgree.getContainer());
		anyaGemsAgree.getContainer().setPosition(rightPosition);
		anyaGemsAgree.getContainer().setVisible(false);
		anyaGemsAgree.getActionText().addLine("Ok, grandpa, I'll");
		anyaGemsAgree.getActionText().addLine("gather them all.");
		
		// The thief's first panel is built before Anya's answer to it, so the construction order
		// also follows the speaking order of the second conversation.
		thiefHail = new SoldierOffer();
		gui.add(thiefHail.getContainer());
		thiefHail.getContainer().setPosition(centerPosition);
		thiefHail.getContainer().setVisible(false);
		thiefHail.getActionText().addLine("Psst, over here, Anya!");
		
		reportProgress(0.75f);
		anyaWhoAreYou = new AnyaOffer();
		gui.add(anyaWhoAreYou.getContainer());
		anyaWhoAreYou.getContainer().setPosition(rightPosition);
		anyaWhoAreYou.getContainer().setVisible(false);
		anyaWhoAreYou.getActionText().addLine("Who are you and how do you know");
		anyaWhoAreYou.getActionText().addLine("my name?!");
		
		thiefChainRequest = new SoldierOffer();
		gui.add(thiefChainRequest.getContainer());
		thiefChainRequest.getContainer().setPosition(centerPosition);
		thiefChainRequest.getContainer().setVisible(false);
		thiefChainRequest.getActionText().addLine("That is not important. I need");
		thiefChainRequest.getActionText().addLine("your help now. I need to get rid");
		thiefChainRequest.getActionText().addLine("of some evidence. Can you take");
		thiefChainRequest.getActionText().addLine("this chain armour from me?");
		
		anyaRefusal = new AnyaOffer();
		gui.add(anyaRefusal.getContainer());
		anyaRefusal.getContainer().setPosition(rightPosition);
		anyaRefusal.getContainer().setVisible(false);
		anyaRefusal.getActionText().addLine("What!? You have stolen this and");
		anyaRefusal.getActionText().addLine("now you want me to help you");
		anyaRefusal.getActionText().addLine("and clean your dirty hands?");
		
		reportProgress(0.85f);
		thiefPersuasion = new SoldierOffer();
		gui.add(thiefPersuasion.getContainer());
		thiefPersuasion.getContainer().setPosition(centerPosition);
		thiefPersuasion.getContainer().setVisible(false);
		thiefPersuasion.getActionText().addLine("I know what you are thinking, Anya.");
		thiefPersuasion.getActionText().addLine("But I am not the bad guy. I am");
		thiefPersuasion.getActionText().addLine("stealing from the rich and giving");
		thiefPersuasion.getActionText().addLine("to poor ones. You must trust me.");
		
		anyaAcceptance = new AnyaOffer();
		gui.add(anyaAcceptance.getContainer());
		anyaAcceptance.getContainer().setPosition(rightPosition);
		anyaAcceptance.getContainer().setVisible(false);
		anyaAcceptance.getActionText().addLine("Ok. I will trust you for now.");
		anyaAcceptance.getActionText().addLine("I have a good feeling about");
		anyaAcceptance.getActionText().addLine("your intentions. Give me that");
		anyaAcceptance.getActionText().addLine("chainmail and I will do");
		anyaAcceptance.getActionText().addLine("something with it.");
		
		reportProgress(0.9f);
		thiefThanks = new SoldierOffer();
		gui.add(thiefThanks.getContainer());
		thiefThanks.getContainer().setPosition(centerPosition);
		thiefThanks.getContainer().setVisible(false);
		thiefThanks.getActionText().addLine("God bless you, Anya.");
		thiefThanks.getActionText().addLine("I won't forget your help.");
		thiefThanks.getActionText().addLine("I will come from time to time");
		thiefThanks.getActionText().addLine("with some special offer for you.");
	}

	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		// A one-second one-shot delay comes before the first conversation; no delay is queued
		// before the second, which sits behind thiefWait instead.
		DelayTimer initDelayTimer = new DelayTimer(1.0f);
		initDelayTimer.setOneShot(true);
		timer.addEvent("initTimer", initDelayTimer, true);
		
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// First conversation: six panels alternating grandpa and Anya, each enabled for accept
		// just before it is queued.
		elderIntro.enableAccept();
		timer.addEvent("elderAction", elderIntro, true);
		anyaIntroReply.enableAccept();
		timer.addEvent("anyaAction", anyaIntroReply, true);
		elderGemsOrder.enableAccept();
		timer.addEvent("elderAction11", elderGemsOrder, true);
		anyaGemsQuestion.enableAccept();
		timer.addEvent("anyaAction11", anyaGemsQuestion, true);
		elderGemsHurry.enableAccept();
		timer.addEvent("elderAction12", elderGemsHurry, true);
		anyaGemsAgree.enableAccept();
		timer.addEvent("anyaAction12", anyaGemsAgree, true);
		
		// Closes the first conversation before the wait is queued.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		// Holds the script until releaseThiefWait() is called
		thiefWait = new InstantScript();
		
		// The whole thief conversation is queued after this instant script;
		// completeWaitingForThief() is the method in this class that triggers it.
		timer.addEvent("waiting for thief", thiefWait, true);
		
		// A second showDialogEvent() opens the thief conversation, mirroring the pair around the
		// grandpa lines.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		thiefHail.enableAccept();
		timer.addEvent("thiefAction", thiefHail, true);
		anyaWhoAreYou.enableAccept();
		timer.addEvent("anyaAction2", anyaWhoAreYou, true);
		thiefChainRequest.enableAccept();
		timer.addEvent("thiefAction2", thiefChainRequest, true);
		anyaRefusal.enableAccept();
		timer.addEvent("anyaAction2", anyaRefusal, true);
		thiefPersuasion.enableAccept();
		timer.addEvent("thiefAction3", thiefPersuasion, true);
		anyaAcceptance.enableAccept();
		timer.addEvent("anyaAction3", anyaAcceptance, true);
	
		thiefThanks.enableAccept();
		timer.addEvent("thiefAction4", thiefThanks, true);
		// LevelUpdateAction receives this state and is queued after the thief's thanks and before
		// the closing hideDialogEvent().
		timer.addEvent("thiefQuestAccepted", new LevelUpdateAction(this), true);
		
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
	
	/**
	 * Triggers thiefWait. It must be called after startScene, because thiefWait is created only
	 * there and is null before it, so an earlier call throws a NullPointerException.
	 */
	public final void completeWaitingForThief() {
		thiefWait.trigger();
	}
}
