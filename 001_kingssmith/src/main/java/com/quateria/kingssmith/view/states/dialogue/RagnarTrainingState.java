/*
 * Builds and plays a dialogue cutscene with three speakers and eight turns. buildScene fills every
 * OfferDialog field, adds each to gui, hides it and gives it text, with reportProgress rising from
 * 0.65 to 0.93. EskimoOffer dialogs sit at leftPosition, AnyaOffer dialogs at rightPosition and
 * the one SoldierOffer at centerPosition. startScene depends on those fields being set, so it must
 * run after buildScene. It queues on timer a delay, a pause event, the eight dialogs in speaking
 * order and an unpause event.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.EskimoOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class RagnarTrainingState extends CutsceneBase {
	/**
	 * Four replies for the right-hand speaker, queued as anyaAction1 to 4; each is built once and
	 * queued once.
	 */
	private OfferDialog anyaGreeting;
	private OfferDialog anyaTaskReply;
	private OfferDialog anyaReadyReply;
	private OfferDialog anyaLearnReply;
	
	/**
	 * Three turns for the left-hand speaker, queued as ragnarAction1 to 3 and alternating with the
	 * replies above.
	 */
	private OfferDialog ragnarWelcome;
	private OfferDialog ragnarProve;
	private OfferDialog ragnarArmourTask;
	
	/**
	 * The only dialog placed at centerPosition. It is queued after the first six turns and before
	 * the last reply.
	 */
	private OfferDialog cedricDoubt;
	
	
	@Override
	protected final void buildScene() {
		
		/**
		 * Greetings.
		 */
		{	
			// Progress values only go up through the build, and the last one is 0.93; startScene
			// follows with 0.95.
			reportProgress(0.65f);
			
			ragnarWelcome = new EskimoOffer();
			gui.add(ragnarWelcome.getContainer());
			ragnarWelcome.getContainer().setPosition(leftPosition);
			// Every dialog starts hidden, so nothing appears while the scene is still being
			// assembled.
			ragnarWelcome.getContainer().setVisible(false);
			ragnarWelcome.getActionText().addLine("So you've finally arrived, Anya.");
			ragnarWelcome.getActionText().addLine("Welcome in Winterspring!");
			
			reportProgress(0.69f);
			
			anyaGreeting = new AnyaOffer();
			gui.add(anyaGreeting.getContainer());
			anyaGreeting.getContainer().setPosition(rightPosition);
			anyaGreeting.getContainer().setVisible(false);
			anyaGreeting.getActionText().addLine("Good day, master Ragnar.");
			anyaGreeting.getActionText().addLine("I've come as soon as possible.");
			anyaGreeting.getActionText().addLine("To learn from someone of your");
			anyaGreeting.getActionText().addLine("skill is more than I can ever");
			anyaGreeting.getActionText().addLine("hope for.");
			
			reportProgress(0.73f);
		}
		
		/**
		 * The task, with true mastery as the prize.
		 */
		{	
			ragnarProve = new EskimoOffer();
			gui.add(ragnarProve.getContainer());
			ragnarProve.getContainer().setPosition(leftPosition);
			ragnarProve.getContainer().setVisible(false);
			// Text is broken by hand into addLine pieces, so changing a sentence means
			// re-splitting the pieces around it.
			ragnarProve.getActionText().addLine("Haha... don't be so hasty,");
			ragnarProve.getActionText().addLine("little one.");
			ragnarProve.getActionText().addLine("I've heard you've got some skill,");
			ragnarProve.getActionText().addLine("but first you must prove worthy");
			ragnarProve.getActionText().addLine("of my time");
			
			reportProgress(0.77f);
			
			anyaTaskReply = new AnyaOffer();
			gui.add(anyaTaskReply.getContainer());
			anyaTaskReply.getContainer().setPosition(rightPosition);
			anyaTaskReply.getContainer().setVisible(false);
			anyaTaskReply.getActionText().addLine("Sure, master Ragnar.");
			anyaTaskReply.getActionText().addLine("Tell what to do and I'll do it.");
			
			reportProgress(0.81f);
			
			ragnarArmourTask = new EskimoOffer();
			gui.add(ragnarArmourTask.getContainer());
			ragnarArmourTask.getContainer().setPosition(leftPosition);
			ragnarArmourTask.getContainer().setVisible(false);
			ragnarArmourTask.getActionText().addLine("Ok then...");
			ragnarArmourTask.getActionText().addLine("Fill all my stores with the best");
			ragnarArmourTask.getActionText().addLine("armour you can handle. If you can");
			ragnarArmourTask.getActionText().addLine("make it till tomorrow, we can talk");
			ragnarArmourTask.getActionText().addLine("about me teaching you the true");
			ragnarArmourTask.getActionText().addLine("mastery of smithery.");
	
			reportProgress(0.85f);
			
			anyaReadyReply = new AnyaOffer();
			gui.add(anyaReadyReply.getContainer());
			anyaReadyReply.getContainer().setPosition(rightPosition);
			anyaReadyReply.getContainer().setVisible(false);
			anyaReadyReply.getActionText().addLine("I'll not disappoint you,");
			anyaReadyReply.getActionText().addLine("master Ragnar.");
			
			reportProgress(0.89f);
		}
		
		/**
		 * Cedric's words about the formidable task.
		 */
		{
			// SoldierOffer at centerPosition sets this third speaker apart from the two side
			// positions used by the other dialogs.
			cedricDoubt = new SoldierOffer();
			gui.add(cedricDoubt.getContainer());
			cedricDoubt.getContainer().setPosition(centerPosition);
			cedricDoubt.getContainer().setVisible(false);
			cedricDoubt.getActionText().addLine("Whee... this Ragnar is not one");
			cedricDoubt.getActionText().addLine("of those who give their knowledge");
			cedricDoubt.getActionText().addLine("cheap, right? Do you think you can");
			cedricDoubt.getActionText().addLine("carry out such a formidable task?");
			
			reportProgress(0.93f);
			
			// Placed on the right like the other AnyaOffer dialogs, this is the answer to the
			// centred one.
			anyaLearnReply = new AnyaOffer();
			gui.add(anyaLearnReply.getContainer());
			anyaLearnReply.getContainer().setPosition(rightPosition);
			anyaLearnReply.getContainer().setVisible(false);
			anyaLearnReply.getActionText().addLine("Cedric, my friend, if I want");
			anyaLearnReply.getActionText().addLine("to learn from the best I have");
			anyaLearnReply.getActionText().addLine("no other option.");
			
	
		}
	}
		
	/***************************************************************
	 * Here goes the action.
	 **************************************************************/
	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		// A 1.0f DelayTimer, activated and queued first, comes before the pause event.
		DelayTimer delayedStart = new DelayTimer(1.0f);
		delayedStart.setActive(true);
		timer.addEvent("initTimer", delayedStart, true);
		
		// pauseGame and unpauseGame bracket all eight dialogs, so an added turn must be queued
		// between them to fall inside that span.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// enableAccept is called on each dialog just before it is queued, and a new dialog should
		// follow the same pair of calls.
		ragnarWelcome.enableAccept();
		timer.addEvent("ragnarAction1", ragnarWelcome, true);
		anyaGreeting.enableAccept();
		timer.addEvent("anyaAction1", anyaGreeting, true);
		ragnarProve.enableAccept();
		timer.addEvent("ragnarAction2", ragnarProve, true);
		anyaTaskReply.enableAccept();
		timer.addEvent("anyaAction2", anyaTaskReply, true);
		ragnarArmourTask.enableAccept();
		timer.addEvent("ragnarAction3", ragnarArmourTask, true);
		anyaReadyReply.enableAccept();
		timer.addEvent("anyaAction3", anyaReadyReply, true);
		cedricDoubt.enableAccept();
		timer.addEvent("cedricAction1", cedricDoubt, true);
		anyaLearnReply.enableAccept();
		timer.addEvent("anyaAction4", anyaLearnReply, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
}
