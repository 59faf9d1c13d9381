/*
 * Plays the opening meeting at the castle: the noble Vagius demands 20 000$ from Anya, Cedric
 * remarks on him, and Anya resolves to earn the money and repair the smithery. buildScene creates
 * seven hidden dialog boxes of three kinds, NobleOffer on the left, AnyaOffer on the right and one
 * SoldierOffer at centerPosition, and adds each container to the GUI. startScene then queues a
 * one-shot delay, a show-dialog event, all seven dialogs in speaking order and a hide-dialog event
 * on the inherited timer. There is no pause for gameplay anywhere in the sequence.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.ScriptEvent;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class VagiusDialogState extends CutsceneBase {
	/**
	 * cedricDialog is the only box placed at centerPosition, between the two other speakers.
	 */
	private OfferDialog firstVagiusDialog, secondVagiusDialog, thirdVagiusDialog, cedricDialog;
	private OfferDialog firstAnyaDialog, secondAnyaDialog, thirdAnyaDialog;

	@Override
	protected final void buildScene() {
		// Progress climbs by 0.04 per box, from 0.65 to 0.93 at the end of buildScene, then to
		// 0.95 when startScene begins, so the reported value keeps rising into startScene.
		this.reportProgress(0.65f);
		
		this.firstVagiusDialog = new NobleOffer();
		this.gui.add(this.firstVagiusDialog.getContainer());
		this.firstVagiusDialog.getContainer().setPosition(this.leftPosition);
		// Like every box here, it starts hidden; this class never sets a box visible itself.
		this.firstVagiusDialog.getContainer().setVisible(false);
		this.firstVagiusDialog.getActionText().addLine("Welcome Darnya, the candidate");
		this.firstVagiusDialog.getActionText().addLine("of Lady Marion. I'm Vagius,");
		this.firstVagiusDialog.getActionText().addLine("king's advisor. I'll supervise");
		this.firstVagiusDialog.getActionText().addLine("the blacksmith contest.");

		this.reportProgress(0.69f);
		
		this.firstAnyaDialog = new AnyaOffer();
		this.gui.add(this.firstAnyaDialog.getContainer());
		this.firstAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.firstAnyaDialog.getContainer().setVisible(false);
		this.firstAnyaDialog.getActionText().addLine("My name is Anya, not Darnya, sir.");

		this.reportProgress(0.73f);
		
		this.secondVagiusDialog = new NobleOffer();
		this.gui.add(this.secondVagiusDialog.getContainer());
		this.secondVagiusDialog.getContainer().setPosition(this.leftPosition);
		this.secondVagiusDialog.getContainer().setVisible(false);
		this.secondVagiusDialog.getActionText().addLine("Ok, whatever...");
		this.secondVagiusDialog.getActionText().addLine("listen Darnya, you have been");
		this.secondVagiusDialog.getActionText().addLine("assigned to this smithery.");
		this.secondVagiusDialog.getActionText().addLine("It is definitely the worst");
		this.secondVagiusDialog.getActionText().addLine("smithery here on the castle,");
		this.secondVagiusDialog.getActionText().addLine("ehehe...");
		this.secondVagiusDialog.getActionText().addLine("Nevertheless you must give me");
		// The 20 000$ figure is only dialog text; nothing in this class checks or charges money.
		this.secondVagiusDialog.getActionText().addLine("20 000$ as an admission till");
		this.secondVagiusDialog.getActionText().addLine("tomorrow.");

		this.reportProgress(0.77f);
		
		this.secondAnyaDialog = new AnyaOffer();
		this.gui.add(this.secondAnyaDialog.getContainer());
		this.secondAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.secondAnyaDialog.getContainer().setVisible(false);
		this.secondAnyaDialog.getActionText().addLine("But I have already paid");
		this.secondAnyaDialog.getActionText().addLine("the admission, sir");

		this.reportProgress(0.81f);
		
		this.thirdVagiusDialog = new NobleOffer();
		this.gui.add(this.thirdVagiusDialog.getContainer());
		this.thirdVagiusDialog.getContainer().setPosition(this.leftPosition);
		this.thirdVagiusDialog.getContainer().setVisible(false);
		this.thirdVagiusDialog.getActionText().addLine("Ehm.. yea.. hm.. ");
		this.thirdVagiusDialog.getActionText().addLine("but it was not enough.");
		this.thirdVagiusDialog.getActionText().addLine("You must give me 20 000$ or");
		this.thirdVagiusDialog.getActionText().addLine("you are out.");
		this.thirdVagiusDialog.getActionText().addLine("See ya tomorrow.");

		this.reportProgress(0.85f);
		
		// Cedric speaks after Vagius's last line and before Anya's closing reply, which matches
		// the queue order in startScene.
		this.cedricDialog = new SoldierOffer();
		this.gui.add(this.cedricDialog.getContainer());
		this.cedricDialog.getContainer().setPosition(this.centerPosition);
		this.cedricDialog.getContainer().setVisible(false);
		this.cedricDialog.getActionText().addLine("Blah.. what a moron.");
		this.cedricDialog.getActionText().addLine("I don't like this guy, Anya,");
		this.cedricDialog.getActionText().addLine("I swear I don't.");

		this.reportProgress(0.89f);
		
		this.thirdAnyaDialog = new AnyaOffer();
		this.gui.add(this.thirdAnyaDialog.getContainer());
		this.thirdAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.thirdAnyaDialog.getContainer().setVisible(false);
		this.thirdAnyaDialog.getActionText().addLine("So do I Cedric.");
		this.thirdAnyaDialog.getActionText().addLine("But if I want to stay I must");
		this.thirdAnyaDialog.getActionText().addLine("earn those money and if I");
		this.thirdAnyaDialog.getActionText().addLine("want to be competitive I must");
		this.thirdAnyaDialog.getActionText().addLine("repair this smithery at once.");
		this.reportProgress(0.93f);
	}
	
	@Override
	protected final void startScene() {
		this.reportProgress(0.95f);
		
		// A one-shot delay of 1.0 is queued before anything is shown.
		DelayTimer delayTimer = new DelayTimer(1.0f);
		delayTimer.setOneShot(true);
		this.timer.add("initTimer", delayTimer, true);
		
		// This show event opens the whole conversation, and the hide event queued after
		// thirdAnyaDialog closes it.
		ScriptEvent pauseEvent = this.showDialogEvent(); 
		this.timer.add("pauseGame", pauseEvent, true);
		
		// The order of these adds is the speaking order: Vagius, Anya, Vagius, Anya, Vagius,
		// Cedric, Anya. Moving a pair changes who answers whom.
		this.firstVagiusDialog.enableAccept();
		this.timer.add("vagiusAction1", this.firstVagiusDialog, true);
		this.firstAnyaDialog.enableAccept();
		this.timer.add("anyaAction1", this.firstAnyaDialog, true);
		this.secondVagiusDialog.enableAccept();
		this.timer.add("vagiusAction2", this.secondVagiusDialog, true);
		this.secondAnyaDialog.enableAccept();
		this.timer.add("anyaAction2", this.secondAnyaDialog, true);
		this.thirdVagiusDialog.enableAccept();
		this.timer.add("vagiusAction3", this.thirdVagiusDialog, true);
		this.cedricDialog.enableAccept();
		this.timer.add("cedricAction1", this.cedricDialog, true);
		this.thirdAnyaDialog.enableAccept();
		this.timer.add("anyaAction3", this.thirdAnyaDialog, true);
		ScriptEvent unpauseEvent = this.hideDialogEvent(); 
		this.timer.add("unpauseGame", unpauseEvent, true);	
	}
}
