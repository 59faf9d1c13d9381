/*
 * Plays a two-part dialogue cutscene whose second half waits until outside code reports that the
 * enchanter has been built. buildScene creates ten hidden dialog boxes, places EskimoOffer boxes
 * at leftPosition and AnyaOffer boxes at rightPosition, and fills in their text. startScene then
 * queues a one-second delay, the first six boxes framed by showDialogEvent and hideDialogEvent, a
 * wait on enchanterBuiltEvent, and the last four boxes framed the same way. Only
 * triggerEnchanterBuilt fires that wait.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.EskimoOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class EnchanterState extends CutsceneBase {

	/**
	 * The number gives each speaker's turn; startScene queues the boxes alternating ragnar, anya,
	 * starting with ragnarAction1.
	 */
	private OfferDialog ragnarAction1, ragnarAction2, ragnarAction3, ragnarAction4, ragnarAction5;
	private OfferDialog anyaAction1, anyaAction2, anyaAction3, anyaAction4, anyaAction5;
	
	/**
	 * Created with the object rather than in startScene, so triggerEnchanterBuilt never meets a
	 * null field whenever it is called.
	 */
	private InstantScript enchanterBuiltEvent = new InstantScript();


	/**
	 * Each box is built in the same steps: create it, add its container to gui, position it by
	 * speaker, hide it, then add one addLine call per text line.
	 */
	@Override
	protected final void buildScene() {
		
		// Progress rises from 0.650 here to 0.900 at the end, and startScene continues at 0.950,
		// so a box inserted between two others needs a value between its neighbours to keep the
		// sequence rising.
		reportProgress(0.650f);
		
		ragnarAction1 = new EskimoOffer();
		gui.add(ragnarAction1.getContainer());
		ragnarAction1.getContainer().setPosition(leftPosition);
		// Every box starts hidden, and this class never sets one visible again.
		ragnarAction1.getContainer().setVisible(false);
		ragnarAction1.getActionText().addLine("Hello, little one!");
		ragnarAction1.getActionText().addLine("We've just returned from Mount Gyrd");
	
		reportProgress(0.680f);
		
		anyaAction1 = new AnyaOffer();
		gui.add(anyaAction1.getContainer());
		anyaAction1.getContainer().setPosition(rightPosition);
		anyaAction1.getContainer().setVisible(false);
		anyaAction1.getActionText().addLine("Hi, Ragnar!");
		anyaAction1.getActionText().addLine("I'm glad you're back! How was");
		anyaAction1.getActionText().addLine("the journey? Have you found the");
		anyaAction1.getActionText().addLine("dust?");

		reportProgress(0.710f);
		
		ragnarAction2 = new EskimoOffer();
		gui.add(ragnarAction2.getContainer());
		ragnarAction2.getContainer().setPosition(leftPosition);
		ragnarAction2.getContainer().setVisible(false);
		ragnarAction2.getActionText().addLine("Oh, yes.. I've found it.");
		
		reportProgress(0.740f);
		
		anyaAction2 = new AnyaOffer();
		gui.add(anyaAction2.getContainer());
		anyaAction2.getContainer().setPosition(rightPosition);
		anyaAction2.getContainer().setVisible(false);
		anyaAction2.getActionText().addLine("Perfect! So now, you can teach me");
		anyaAction2.getActionText().addLine("how to make even better armours and");
		anyaAction2.getActionText().addLine("weapons?");

		reportProgress(0.770f);
		
		ragnarAction3 = new EskimoOffer();
		gui.add(ragnarAction3.getContainer());
		ragnarAction3.getContainer().setPosition(leftPosition);
		ragnarAction3.getContainer().setVisible(false);
		ragnarAction3.getActionText().addLine("Yes, little one. But everything");
		ragnarAction3.getActionText().addLine("has it's time. First we need to");
		ragnarAction3.getActionText().addLine("build an enchanter building where");
		ragnarAction3.getActionText().addLine("we will enchant armours with");
		ragnarAction3.getActionText().addLine("protective chants.");

		reportProgress(0.790f);
		
		anyaAction3 = new AnyaOffer();
		gui.add(anyaAction3.getContainer());
		anyaAction3.getContainer().setPosition(rightPosition);
		anyaAction3.getContainer().setVisible(false);
		anyaAction3.getActionText().addLine("Ok, Ragnar. I'll build it in no time.");

		reportProgress(0.810f);
		
		ragnarAction4 = new EskimoOffer();
		gui.add(ragnarAction4.getContainer());
		ragnarAction4.getContainer().setPosition(leftPosition);
		ragnarAction4.getContainer().setVisible(false);
		ragnarAction4.getActionText().addLine("Very well, Anya.");
		ragnarAction4.getActionText().addLine("I see you truly are ready to learn");
		ragnarAction4.getActionText().addLine("how to ennchant items you make.");

		reportProgress(0.830f);
		
		anyaAction4 = new AnyaOffer();
		gui.add(anyaAction4.getContainer());
		anyaAction4.getContainer().setPosition(rightPosition);
		anyaAction4.getContainer().setVisible(false);
		anyaAction4.getActionText().addLine("Yes, Ragnar. I would be very pleased.");

		reportProgress(0.850f);
		
		ragnarAction5 = new EskimoOffer();
		gui.add(ragnarAction5.getContainer());
		ragnarAction5.getContainer().setPosition(leftPosition);
		ragnarAction5.getContainer().setVisible(false);
		ragnarAction5.getActionText().addLine("Ok, then. Let's enchant at least");
		ragnarAction5.getActionText().addLine("10 items to really grasp the details");
		ragnarAction5.getActionText().addLine("of enchanting.");
		ragnarAction5.getActionText().addLine("And don't forget to use the dust.");

		reportProgress(0.870f);
		
		anyaAction5 = new AnyaOffer();
		gui.add(anyaAction5.getContainer());
		anyaAction5.getContainer().setPosition(rightPosition);
		anyaAction5.getContainer().setVisible(false);
		anyaAction5.getActionText().addLine("Sure, master Ragnar. I will not.");
		
		reportProgress(0.900f);
	}

	/**
	 * Entries are queued one after another, so queue order is play order: six boxes before the
	 * enchanter wait and four after it.
	 */
	@Override
	protected final void startScene() {
		
		reportProgress(0.950f);

		// A one-shot DelayTimer of 1.0 heads the queue, so the first box does not come the instant
		// the scene starts.
		DelayTimer initTimer = new DelayTimer(1.0f);
		initTimer.setOneShot(true);
		timer.addEvent("initTimer", initTimer, true);
		// Each run of boxes is bracketed by showDialogEvent under the key pauseGame and
		// hideDialogEvent under the key unpauseGame; a new run needs both, in that order.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		// enableAccept is called on each box just before it is queued; a box added later should
		// follow the same pair of calls.
		ragnarAction1.enableAccept();
		timer.addEvent("ragnarAction1", ragnarAction1, true);
		anyaAction1.enableAccept();
		timer.addEvent("anyaAction1", anyaAction1, true);
		ragnarAction2.enableAccept();
		timer.addEvent("ragnarAction2", ragnarAction2, true);
		anyaAction2.enableAccept();
		timer.addEvent("anyaAction2", anyaAction2, true);
		ragnarAction3.enableAccept();
		timer.addEvent("ragnarAction3", ragnarAction3, true);
		anyaAction3.enableAccept();
		timer.addEvent("anyaAction3", anyaAction3, true);
		// Closes the first run before the wait, so the wait for the enchanter sits outside the
		// dialog bracket.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
		// the rest of the scene waits until the enchanter has been built
		timer.addEvent("waitForEnchanterBuilt", enchanterBuiltEvent, true);
		timer.addEvent("pauseGame", showDialogEvent(), true);
		ragnarAction4.enableAccept();
		timer.addEvent("ragnarAction4", ragnarAction4, true);
		anyaAction4.enableAccept();
		timer.addEvent("anyaAction4", anyaAction4, true);
		ragnarAction5.enableAccept();
		timer.addEvent("ragnarAction5", ragnarAction5, true);
		anyaAction5.enableAccept();
		timer.addEvent("anyaAction5", anyaAction5, true);

		// Nothing is queued after this, so the scene's script ends with the second run.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}

	
	/**
	 * Meant for outside code once the enchanter is built: firing enchanterBuiltEvent lets the
	 * queued script move on to the second run of boxes.
	 */
	public final void triggerEnchanterBuilt() {
		
		enchanterBuiltEvent.trigger();
	}
}
