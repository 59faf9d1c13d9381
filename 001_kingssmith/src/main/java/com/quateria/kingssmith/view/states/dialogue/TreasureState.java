/*
 * Plays a dialogue cutscene in four runs. The last three runs are each held back until outside
 * code reports the next treasure stage. buildScene creates twelve hidden boxes, with AnyaOffer
 * boxes at rightPosition and SoldierOffer boxes at leftPosition. startScene queues a one-second
 * delay and the opening six-box run, then for each stage a fresh InstantScript wait followed by a
 * two-box run framed by showDialogEvent and hideDialogEvent. advanceTreasure shares the stage
 * counter with startScene and fires the waits one per call, in order.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class TreasureState extends CutsceneBase {

	/**
	 * Boxes are numbered per speaker, not by play order: the later runs start with Cedric, so
	 * cedricAction4 plays before anyaAction4.
	 */
	private OfferDialog anyaAction1, anyaAction2, anyaAction3, anyaAction4,
		anyaAction5, anyaAction6;
	private OfferDialog cedricAction1, cedricAction2, cedricAction3, cedricAction4,
		cedricAction5, cedricAction6;
	
	/**
	 * Created in startScene rather than here, so each start gets fresh waits; they stay null until
	 * startScene runs.
	 */
	private InstantScript treasure1Done, treasure2Done, treasure3Done;
	
	/**
	 * Selects the wait the next advanceTreasure call fires: 1 to 3 pick treasure1Done to
	 * treasure3Done, and any other value picks none.
	 */
	private int stage = 1;
	
	/**
	 * Boxes are built in the order startScene queues them. Each goes through the same steps:
	 * create, add to gui, position by speaker, hide, add text lines.
	 */
	@Override
	protected final void buildScene() {
		
		// Progress rises by 0.02 per box from 0.650 to 0.890, and startScene reports 0.950, so a
		// new box needs a value between its neighbours.
		reportProgress(0.650f);
		
		anyaAction1 = new AnyaOffer();
		gui.add(anyaAction1.getContainer());
		anyaAction1.getContainer().setPosition(rightPosition);
		anyaAction1.getContainer().setVisible(false);
		anyaAction1.getActionText().addLine("Cedric, where are you?");

		reportProgress(0.670f);
		
		cedricAction1 = new SoldierOffer();
		gui.add(cedricAction1.getContainer());
		cedricAction1.getContainer().setPosition(leftPosition);
		cedricAction1.getContainer().setVisible(false);
		cedricAction1.getActionText().addLine("Right behind you, Anya.");
		
		reportProgress(0.690f);

		anyaAction2 = new AnyaOffer();
		gui.add(anyaAction2.getContainer());
		anyaAction2.getContainer().setPosition(rightPosition);
		anyaAction2.getContainer().setVisible(false);
		anyaAction2.getActionText().addLine("Ah, there you are.");
		anyaAction2.getActionText().addLine("Today I have a little");
		anyaAction2.getActionText().addLine("present for you.");

		reportProgress(0.710f);
		
		cedricAction2 = new SoldierOffer();
		gui.add(cedricAction2.getContainer());
		cedricAction2.getContainer().setPosition(leftPosition);
		cedricAction2.getContainer().setVisible(false);
		cedricAction2.getActionText().addLine("I love presents!");
		cedricAction2.getActionText().addLine("Especially those that");
		cedricAction2.getActionText().addLine("don't belong to me, haha");
		
		reportProgress(0.730f);
		
		anyaAction3 = new AnyaOffer();
		gui.add(anyaAction3.getContainer());
		anyaAction3.getContainer().setPosition(rightPosition);
		anyaAction3.getContainer().setVisible(false);
		anyaAction3.getActionText().addLine("Cedric, today I will fulfill");
		anyaAction3.getActionText().addLine("your dreams! I am going to");
		anyaAction3.getActionText().addLine("buy as much gold as I will be");
		anyaAction3.getActionText().addLine("able and I'll give it to you.");
		anyaAction3.getActionText().addLine("All of it.");
		
		reportProgress(0.750f);
		
		cedricAction3 = new SoldierOffer();
		gui.add(cedricAction3.getContainer());
		cedricAction3.getContainer().setPosition(leftPosition);
		cedricAction3.getContainer().setVisible(false);
		cedricAction3.getActionText().addLine("Ouuuyeaaah..");
		cedricAction3.getActionText().addLine("Anya you must be joking!");
		cedricAction3.getActionText().addLine("My legs are shaking already!");
		cedricAction3.getActionText().addLine("So what are you waiting for?");
		cedricAction3.getActionText().addLine("We have a lot of work to do.");
		
		reportProgress(0.770f);
		
		cedricAction4 = new SoldierOffer();
		gui.add(cedricAction4.getContainer());
		cedricAction4.getContainer().setPosition(leftPosition);
		cedricAction4.getContainer().setVisible(false);
		cedricAction4.getActionText().addLine("Hmm... that's not much.");
		cedricAction4.getActionText().addLine("I've hoped for a bigger");
		cedricAction4.getActionText().addLine("treasure.");
		
		reportProgress(0.790f);

		anyaAction4 = new AnyaOffer();
		gui.add(anyaAction4.getContainer());
		anyaAction4.getContainer().setPosition(rightPosition);
		anyaAction4.getContainer().setVisible(false);
		anyaAction4.getActionText().addLine("Don't be so anxious Cedric,");
		anyaAction4.getActionText().addLine("I haven't finished yet.");
		
		reportProgress(0.810f);

		cedricAction5 = new SoldierOffer();
		gui.add(cedricAction5.getContainer());
		cedricAction5.getContainer().setPosition(leftPosition);
		cedricAction5.getContainer().setVisible(false);
		cedricAction5.getActionText().addLine("Halelujah, that's a big bunch");
		cedricAction5.getActionText().addLine("of gold! Let me take it, Anya.");
		
		reportProgress(0.830f);

		anyaAction5 = new AnyaOffer();
		gui.add(anyaAction5.getContainer());
		anyaAction5.getContainer().setPosition(rightPosition);
		anyaAction5.getContainer().setVisible(false);
		anyaAction5.getActionText().addLine("Not yet, Cedric.");
		anyaAction5.getActionText().addLine("Sit down and watch.");

		reportProgress(0.850f);

		cedricAction6 = new SoldierOffer();
		gui.add(cedricAction6.getContainer());
		cedricAction6.getContainer().setPosition(leftPosition);
		cedricAction6.getContainer().setVisible(false);
		cedricAction6.getActionText().addLine("Holy mother!");
		cedricAction6.getActionText().addLine("What a nasty treasure.");
		cedricAction6.getActionText().addLine("Keep it coming, baby!!!");
		
		reportProgress(0.870f);

		anyaAction6 = new AnyaOffer();
		gui.add(anyaAction6.getContainer());
		anyaAction6.getContainer().setPosition(rightPosition);
		anyaAction6.getContainer().setVisible(false);
		anyaAction6.getActionText().addLine("Calm down, Cedric, I am");
		anyaAction6.getActionText().addLine("still working.");
		
		reportProgress(0.890f);
	}

	/**
	 * The opening run plays right after the delay. Each later run sits behind its own treasure
	 * wait, so the script cannot pass treasure1done until advanceTreasure is first called.
	 */
	@Override
	protected final void startScene() {
		
		reportProgress(0.950f);

		// A one-shot DelayTimer of 1.0 heads the queue, ahead of the opening run.
		DelayTimer initTimer = new DelayTimer(1.0f);
		initTimer.setOneShot(true);
		timer.addEvent("initTimer", initTimer, true);
		
		// Each run is bracketed by showDialogEvent under pauseGame and hideDialogEvent under
		// unpauseGame; a new run needs both, in that order.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		anyaAction1.enableAccept();
		timer.addEvent("anyaAction1", anyaAction1, true);
		cedricAction1.enableAccept();
		timer.addEvent("cedricAction1", cedricAction1, true);
		anyaAction2.enableAccept();
		timer.addEvent("anyaAction2", anyaAction2, true);
		cedricAction2.enableAccept();
		timer.addEvent("cedricAction2", cedricAction2, true);
		anyaAction3.enableAccept();
		timer.addEvent("anyaAction3", anyaAction3, true);
		cedricAction3.enableAccept();
		timer.addEvent("cedricAction3", cedricAction3, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		// Reset together with the fresh treasure1Done below, so after a restart the next
		// advanceTreasure call targets the first wait again.
		stage = 1;
		// advanceTreasure must not be called before this line has run, because the field is null
		// until then.
		treasure1Done = new InstantScript();
		timer.addEvent("treasure1done", treasure1Done, true);
		timer.addEvent("pauseGame", showDialogEvent(), true);
		cedricAction4.enableAccept();
		timer.addEvent("cedricAction4", cedricAction4, true);
		anyaAction4.enableAccept();
		timer.addEvent("anyaAction4", anyaAction4, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		treasure2Done = new InstantScript();
		timer.addEvent("treasure2done", treasure2Done, true);
		timer.addEvent("pauseGame", showDialogEvent(), true);
		cedricAction5.enableAccept();
		timer.addEvent("cedricAction5", cedricAction5, true);
		anyaAction5.enableAccept();
		timer.addEvent("anyaAction5", anyaAction5, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		treasure3Done = new InstantScript();
		timer.addEvent("treasure3done", treasure3Done, true);
		timer.addEvent("pauseGame", showDialogEvent(), true);
		cedricAction6.enableAccept();
		timer.addEvent("cedricAction6", cedricAction6, true);
		anyaAction6.enableAccept();
		timer.addEvent("anyaAction6", anyaAction6, true);
		// This closes the last run and the script ends, so later advanceTreasure calls have no
		// wait left to fire.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}

	
	/**
	 * Fires the wait matching stage, then increments it. Example: the first call sees stage 1,
	 * triggers treasure1Done and leaves stage at 2; the second call fires treasure2Done and the
	 * third fires treasure3Done.
	 */
	public final void advanceTreasure() {
		
		// each call completes the wait of the next treasure stage
		if (stage == 1) {
			treasure1Done.trigger();
		}
		// These are separate ifs, but stage only changes after all three checks, so one call fires
		// at most one wait.
		if (stage == 2) {
			treasure2Done.trigger();
		}
		if (stage == 3) {
			treasure3Done.trigger();
		}
		// Incremented even when no branch matched, so a fourth call moves stage from 4 to 5 and
		// fires nothing.
		stage++;
	}
}
