/*
 * Builds and plays a six-turn dialogue cutscene between two speakers. buildScene creates every
 * OfferDialog up front: each container is added to gui, placed at leftPosition or rightPosition,
 * hidden and filled with text, while reportProgress climbs from 0.65 to 0.89. startScene reads
 * those fields, so it must run after buildScene. It queues on timer a delay, a pause event, the
 * six dialogs in speaking order and an unpause event.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class FarmersRaidState extends CutsceneBase {
	/**
	 * Six dialogs, each filled once in buildScene and queued once in startScene. QueenOffer
	 * instances sit at leftPosition and AnyaOffer instances at rightPosition.
	 */
	private OfferDialog anyaFarmersReply;
	private OfferDialog anyaNeedsReply;
	private OfferDialog anyaReadyReply;
	private OfferDialog marionNews;
	private OfferDialog marionNoThreat;
	private OfferDialog marionArmourRequest;

	@Override
	protected final void buildScene() {
		
		/**
		 * Greetings - news about the raiders.
		 */
		{
			// Progress values only increase through the build, from 0.65 here to 0.89 at the end,
			// and startScene continues the series with 0.95.
			reportProgress(0.65f);
			
			marionNews = new QueenOffer();
			gui.add(marionNews.getContainer());
			marionNews.getContainer().setPosition(leftPosition);
			// Hidden when built, so none of the six dialogs is on screen while the scene is still
			// being assembled.
			marionNews.getContainer().setVisible(false);
			// The text is split by hand across addLine calls, seven of them here, so rewording a
			// sentence means re-splitting the pieces around it.
			marionNews.getActionText().addLine("Hi Anya, I have two news.");
			marionNews.getActionText().addLine("The good one is that raiders");
			marionNews.getActionText().addLine("are reported to be leaving");
			marionNews.getActionText().addLine("Farad'Um and heading further");
			marionNews.getActionText().addLine("north. The bad one is that");
			marionNews.getActionText().addLine("there is a farming district");
			marionNews.getActionText().addLine("on the north.");
			
			reportProgress(0.69f);
			
			anyaFarmersReply = new AnyaOffer();
			gui.add(anyaFarmersReply.getContainer());
			anyaFarmersReply.getContainer().setPosition(rightPosition);
			anyaFarmersReply.getContainer().setVisible(false);
			anyaFarmersReply.getActionText().addLine("Farmers?");
			anyaFarmersReply.getActionText().addLine("They will not be able to");
			anyaFarmersReply.getActionText().addLine("defend themselves.");
			
			reportProgress(0.73f);
		}
		
		/**
		 * Soldiers are sent north.
		 */
		{

			marionNoThreat = new QueenOffer();
			gui.add(marionNoThreat.getContainer());
			marionNoThreat.getContainer().setPosition(leftPosition);
			marionNoThreat.getContainer().setVisible(false);
			marionNoThreat.getActionText().addLine("No, they won't.");
			marionNoThreat.getActionText().addLine("Therefore king Richard ordered");
			marionNoThreat.getActionText().addLine("to send there a squad of soldiers");
			marionNoThreat.getActionText().addLine("from each nearby city.");

			reportProgress(0.77f);
			
			anyaNeedsReply = new AnyaOffer();
			gui.add(anyaNeedsReply.getContainer());
			anyaNeedsReply.getContainer().setPosition(rightPosition);
			anyaNeedsReply.getContainer().setVisible(false);
			anyaNeedsReply.getActionText().addLine("That's good.");
			anyaNeedsReply.getActionText().addLine("And what exactly do you need");
			anyaNeedsReply.getActionText().addLine("from me?");
			
		}
		
		/**
		 * Request for ten armours.
		 */
		{
			reportProgress(0.81f);
			
			marionArmourRequest = new QueenOffer();
			gui.add(marionArmourRequest.getContainer());
			marionArmourRequest.getContainer().setPosition(leftPosition);
			marionArmourRequest.getContainer().setVisible(false);
			marionArmourRequest.getActionText().addLine("We're sending squad of our");
			marionArmourRequest.getActionText().addLine("best soldiers and I want them");
			marionArmourRequest.getActionText().addLine("to equip with the best armour");
			marionArmourRequest.getActionText().addLine("you can make.");
			marionArmourRequest.getActionText().addLine("Problem is they are leaving");
			marionArmourRequest.getActionText().addLine("tomorrow. Can you make 10 finest");
			marionArmourRequest.getActionText().addLine("armours for me in such a short time?");
			
			reportProgress(0.85f);
			
			anyaReadyReply = new AnyaOffer();
			gui.add(anyaReadyReply.getContainer());
			anyaReadyReply.getContainer().setPosition(rightPosition);
			anyaReadyReply.getContainer().setVisible(false);
			anyaReadyReply.getActionText().addLine("Sure, I can.");
			anyaReadyReply.getActionText().addLine("They will be ready by tomorrow.");
	
			reportProgress(0.89f);
		}
	}
		
	/***************************************************************
	 * Here goes the action.
	 **************************************************************/
	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		// A 1.0f DelayTimer is activated and queued first, so it comes before the pause event in
		// the list.
		DelayTimer delayedStart = new DelayTimer(1.0f);
		delayedStart.setActive(true);
		timer.addEvent("initTimer", delayedStart, true);
		
		// The pause and unpause events bracket the six dialogs, so any new line of speech has to
		// be queued between them.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// Each dialog gets enableAccept right before it is queued. The key names number each
		// speaker's turns, marionAction1 to 3 and anyaAction1 to 3.
		marionNews.enableAccept();
		timer.addEvent("marionAction1", marionNews, true);
		anyaFarmersReply.enableAccept();
		timer.addEvent("anyaAction1", anyaFarmersReply, true);
		marionNoThreat.enableAccept();
		timer.addEvent("marionAction2", marionNoThreat, true);
		anyaNeedsReply.enableAccept();
		timer.addEvent("anyaAction2", anyaNeedsReply, true);
		marionArmourRequest.enableAccept();
		timer.addEvent("marionAction3", marionArmourRequest, true);
		anyaReadyReply.enableAccept();
		timer.addEvent("anyaAction3", anyaReadyReply, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}

}
