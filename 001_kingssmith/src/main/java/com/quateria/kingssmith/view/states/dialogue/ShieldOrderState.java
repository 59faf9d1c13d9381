/*
 * Builds and plays a dialogue cutscene in two phases. buildScene creates seven hidden OfferDialog
 * fields, with CrusaderOffer on the left and AnyaOffer on the right, and reports progress from
 * 0.65 to 0.94. startScene queues a delay, then six dialogs between pause and unpause events, then
 * a waiter InstantScript. After the waiter come the reward dialog in its own pause span and a
 * RewardEvent built with this state. releaseTowerShieldWait triggers that waiter from outside, and
 * it works only after startScene has created it.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.CrusaderOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class ShieldOrderState extends CutsceneBase {
	private OfferDialog bruceGreeting;
	private OfferDialog bruceShieldRequest;
	private OfferDialog bruceTowerShieldRequest;
	private OfferDialog bruceReward;
	private OfferDialog anyaReply;
	private OfferDialog anyaShieldReply;
	private OfferDialog anyaTowerReply;
	/**
	 * Created in startScene rather than buildScene and triggered from releaseTowerShieldWait, so
	 * it is null until startScene runs.
	 */
	private InstantScript towerShieldsWaiter;
	/**
	 * Package-private, and within this class it is only written by setPlayer.
	 */
	GameModel player;
	
	@Override
	protected final void buildScene() {
		
		/**
		 * Greetings - there is a new order.
		 */
		{	
			// Progress rises through the build to 0.94 at the end, just below the 0.95 that
			// startScene reports.
			reportProgress(0.65f);
			
			bruceGreeting = new CrusaderOffer();
			gui.add(bruceGreeting.getContainer());
			bruceGreeting.getContainer().setPosition(leftPosition);
			// Hidden at build time like every dialog here, so none of them shows while the scene
			// is assembled.
			bruceGreeting.getContainer().setVisible(false);
			bruceGreeting.getActionText().addLine("Hello Anya! I have a work for you");
			bruceGreeting.getActionText().addLine("if you're interensted.");
			bruceGreeting.getActionText().addLine("Do you remember that last order");
			bruceGreeting.getActionText().addLine("you did for me?");
			
			reportProgress(0.7f);
			
			anyaReply = new AnyaOffer();
			gui.add(anyaReply.getContainer());
			anyaReply.getContainer().setPosition(rightPosition);
			anyaReply.getContainer().setVisible(false);
			anyaReply.getActionText().addLine("Of cource I do.");
			anyaReply.getActionText().addLine("Was there something wrong with it?");
			
			reportProgress(0.75f);
		}
		
		/**
		 * Request for bigger shields.
		 */
		{
			bruceShieldRequest = new CrusaderOffer();
			gui.add(bruceShieldRequest.getContainer());
			bruceShieldRequest.getContainer().setPosition(leftPosition);
			bruceShieldRequest.getContainer().setVisible(false);
			bruceShieldRequest.getActionText().addLine("No... everything was of superb");
			bruceShieldRequest.getActionText().addLine("quality just... those shields you did");
			bruceShieldRequest.getActionText().addLine("are too small for our purposes. Do you");
			bruceShieldRequest.getActionText().addLine("think you can make me a bigger ones?");
			
			reportProgress(0.8f);
			
			anyaShieldReply = new AnyaOffer();
			gui.add(anyaShieldReply.getContainer());
			anyaShieldReply.getContainer().setPosition(rightPosition);
			anyaShieldReply.getContainer().setVisible(false);
			anyaShieldReply.getActionText().addLine("Hm... bigger shields... ");
			anyaShieldReply.getActionText().addLine("I think I've got an idea!");
			anyaShieldReply.getActionText().addLine("What would you say on tower shields?");
			
			reportProgress(0.83f);
		}
		
		/**
		 * Seven tower shields.
		 */
		{
			bruceTowerShieldRequest = new CrusaderOffer();
			gui.add(bruceTowerShieldRequest.getContainer());
			bruceTowerShieldRequest.getContainer().setPosition(leftPosition);
			bruceTowerShieldRequest.getContainer().setVisible(false);
			bruceTowerShieldRequest.getActionText().addLine("Tower shields?... ");
			bruceTowerShieldRequest.getActionText().addLine("Tower shields! That would be awesome!");
			bruceTowerShieldRequest.getActionText().addLine("Noone has ever seen a decent tower");
			bruceTowerShieldRequest.getActionText().addLine("shield here in Rookville.");
			bruceTowerShieldRequest.getActionText().addLine("If you are able to make me 7 best");
			bruceTowerShieldRequest.getActionText().addLine("quality tower shields, I'll reward");
			bruceTowerShieldRequest.getActionText().addLine("you generously!");
			
			reportProgress(0.88f);
			
			anyaTowerReply = new AnyaOffer();
			gui.add(anyaTowerReply.getContainer());
			anyaTowerReply.getContainer().setPosition(rightPosition);
			anyaTowerReply.getContainer().setVisible(false);
			anyaTowerReply.getActionText().addLine("Of course I'm able to make them.");
			anyaTowerReply.getActionText().addLine("So goodbye for now and let's get to work.");
	
			reportProgress(0.91f);
		}
		
		/**
		 * Reward.
		 */
		{
			// Built along with the others but queued only after the waiter, in the second phase of
			// startScene.
			bruceReward = new CrusaderOffer();
			gui.add(bruceReward.getContainer());
			bruceReward.getContainer().setPosition(leftPosition);
			bruceReward.getContainer().setVisible(false);
			bruceReward.getActionText().addLine("Anya, these tower shields are great!");
			bruceReward.getActionText().addLine("Rookville militia is going to be much");
			bruceReward.getActionText().addLine("more effective in fighting thieves down.");
			bruceReward.getActionText().addLine("Thanks a lot and take these 6000$ as a reward.");
			bruceReward.getActionText().addLine("");
			bruceReward.getActionText().addLine("And Anya! Do not forget about taxes.");
			
			reportProgress(0.94f);
		}
	}
	
	/***************************************************************
	 * Here goes the action.
	 **************************************************************/
	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		// A 1.0f DelayTimer, activated and queued first, comes before the first pause event.
		DelayTimer delayedStart = new DelayTimer(1.0f);
		delayedStart.setActive(true);
		timer.addEvent("initTimer", delayedStart, true);
		
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// Each dialog is enabled with enableAccept just before it is queued.
		bruceGreeting.enableAccept();
		timer.addEvent("bruceAction1", bruceGreeting, true);
		anyaReply.enableAccept();
		timer.addEvent("anyaAction1", anyaReply, true);
		bruceShieldRequest.enableAccept();
		timer.addEvent("bruceAction2", bruceShieldRequest, true);
		anyaShieldReply.enableAccept();
		timer.addEvent("anyaAction2", anyaShieldReply, true);
		bruceTowerShieldRequest.enableAccept();
		timer.addEvent("bruceAction3", bruceTowerShieldRequest, true);
		anyaTowerReply.enableAccept();
		timer.addEvent("anyaAction3", anyaTowerReply, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		// Waits until the tower shields are done before the reward dialog.
		towerShieldsWaiter = new InstantScript();
		// Queued after the first unpauseGame, so the second phase follows the closed first span.
		// The pauseGame and unpauseGame key names are reused for the second span.
		timer.addEvent("towerShieldsDoneWaiting", towerShieldsWaiter, true);
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// The reward dialog gets its own pause span and the same enable-then-queue pair as the
		// first six dialogs.
		bruceReward.enableAccept();
		timer.addEvent("bruceAction4", bruceReward, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		// RewardEvent receives this state and is queued last, after the reward dialog's span
		// closes.
		timer.addEvent("reward", new RewardEvent(this), true);
	}

	public final void releaseTowerShieldWait() {
		// towerShieldsWaiter is assigned only in startScene, so this must be called after
		// startScene or it meets a null field.
		towerShieldsWaiter.trigger();
	}

	public final void setPlayer(GameModel player) {
		// This only stores the model, and nothing else in this class reads the field, although
		// RewardEvent is given this state.
		this.player = player;	
	}

}
