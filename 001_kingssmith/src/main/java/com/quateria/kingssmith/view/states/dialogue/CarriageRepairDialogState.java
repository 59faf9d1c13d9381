/*
 * Builds and plays a four-line conversation between Marion and Anya as a cutscene on top of
 * CutsceneBase. buildScene creates every speech panel up front, adds it hidden to the inherited
 * gui and fills in its text. startScene then queues on the inherited timer a one-second one-shot
 * delay, a showDialogEvent(), the four panels in speaking order and a hideDialogEvent(). The panel
 * fields are assigned only in buildScene and read in startScene, so buildScene has to run first or
 * startScene dereferences null.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class CarriageRepairDialogState extends CutsceneBase {

	private OfferDialog anyaRepairReply;
	private OfferDialog anyaFarewell;
	
	private OfferDialog marionCarriageRequest;
	private OfferDialog marionReassurance;

	@Override
	protected final void buildScene() {
		// Progress climbs 0.65, 0.75, 0.85 and 0.94, one step per panel, and reaches 0.95 when the
		// scene starts.
		reportProgress(0.65f);
		marionCarriageRequest = new QueenOffer();
		gui.add(marionCarriageRequest.getContainer());
		marionCarriageRequest.getContainer().setPosition(leftPosition);
		// Hidden at build time so the panels are not all on screen together; Marion's panels sit
		// at leftPosition and Anya's at rightPosition.
		marionCarriageRequest.getContainer().setVisible(false);
		marionCarriageRequest.getActionText().addLine("Hello Anya. Can you do me");
		marionCarriageRequest.getActionText().addLine("a favour? I need to enhance");
		marionCarriageRequest.getActionText().addLine("my carriage so it will be");
		marionCarriageRequest.getActionText().addLine("more safe and fancy than");
		marionCarriageRequest.getActionText().addLine("my old one. A lot of bandits");
		marionCarriageRequest.getActionText().addLine("are wandering around so I");
		marionCarriageRequest.getActionText().addLine("need to take care of myself.");
		
		reportProgress(0.75f);
		anyaRepairReply = new AnyaOffer();
		gui.add(anyaRepairReply.getContainer());
		anyaRepairReply.getContainer().setPosition(rightPosition);
		anyaRepairReply.getContainer().setVisible(false);
		anyaRepairReply.getActionText().addLine("It won't be a problem");
		anyaRepairReply.getActionText().addLine("my lady, but it will take");
		anyaRepairReply.getActionText().addLine("some time. I have never");
		anyaRepairReply.getActionText().addLine("repaired something so big.");
		
		reportProgress(0.85f);
		marionReassurance = new QueenOffer();
		gui.add(marionReassurance.getContainer());
		marionReassurance.getContainer().setPosition(leftPosition);
		marionReassurance.getContainer().setVisible(false);
		marionReassurance.getActionText().addLine("That's ok. I have plenty");
		marionReassurance.getActionText().addLine("of time, Anya.");
		
		reportProgress(0.94f);
		anyaFarewell = new AnyaOffer();
		gui.add(anyaFarewell.getContainer());
		anyaFarewell.getContainer().setPosition(rightPosition);
		anyaFarewell.getContainer().setVisible(false);
		anyaFarewell.getActionText().addLine("Ok, let's get to work.");
		anyaFarewell.getActionText().addLine("See you tomorrow, Marion.");
		anyaFarewell.getActionText().addLine("The carriage will be ready.");
	}

	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		// One second of delay comes before any dialog event, and it is set one-shot.
		DelayTimer initDelayTimer = new DelayTimer(1.0f);
		initDelayTimer.setOneShot(true);
		timer.addEvent("initTimer", initDelayTimer, true);
		
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// Accept is enabled on each panel just before it is queued, and the queue order
		// marionAction1, anyaAction1, marionAction2, anyaAction2 follows the conversation.
		marionCarriageRequest.enableAccept();
		timer.addEvent("marionAction1", marionCarriageRequest, true);
		
		anyaRepairReply.enableAccept();
		timer.addEvent("anyaAction1", anyaRepairReply, true);
		
		marionReassurance.enableAccept();
		timer.addEvent("marionAction2", marionReassurance, true);
		
		anyaFarewell.enableAccept();
		timer.addEvent("anyaAction2", anyaFarewell, true);
		
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
}
