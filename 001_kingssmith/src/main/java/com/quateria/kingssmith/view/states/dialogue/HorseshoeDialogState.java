/*
 * Plays a single, uninterrupted exchange in which the elder asks Anya to help with a large
 * horseshoe order. buildScene creates five hidden dialog boxes that alternate between the elder on
 * the left and Anya on the right, registers each container with the GUI and reports loading
 * progress. startScene queues a one-shot delay, a show-dialog event, the five dialogs in speaking
 * order and a hide-dialog event on the inherited timer. There is no gate in the sequence, so
 * nothing outside the class has to trigger it.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.ScriptEvent;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class HorseshoeDialogState extends CutsceneBase {
	private OfferDialog firstElderDialog, secondElderDialog, thirdElderDialog;
	private OfferDialog firstAnyaDialog, secondAnyaDialog;

	@Override
	protected final void buildScene() {
		// Progress goes up in steps of 0.05, from 0.65 to 0.85 as each box is built, then to 0.95
		// when startScene begins, so the reported value only rises.
		this.reportProgress(0.65f);
		
		this.firstElderDialog = new GrandpaOffer();
		this.gui.add(this.firstElderDialog.getContainer());
		this.firstElderDialog.getContainer().setPosition(this.leftPosition);
		// The box is hidden when built; this class never makes a box visible itself.
		this.firstElderDialog.getContainer().setVisible(false);
		this.firstElderDialog.getActionText().addLine("Anya, can you do me a");
		this.firstElderDialog.getActionText().addLine("favour before you and");
		this.firstElderDialog.getActionText().addLine("Cedric leave?");

		this.reportProgress(0.7f);
		
		this.firstAnyaDialog = new AnyaOffer();
		this.gui.add(this.firstAnyaDialog.getContainer());
		this.firstAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.firstAnyaDialog.getContainer().setVisible(false);
		this.firstAnyaDialog.getActionText().addLine("Of course, grandpa.");
		this.firstAnyaDialog.getActionText().addLine("What will it be?");
		
		this.reportProgress(0.75f);
		
		this.secondElderDialog = new GrandpaOffer();
		this.gui.add(this.secondElderDialog.getContainer());
		this.secondElderDialog.getContainer().setPosition(this.leftPosition);
		this.secondElderDialog.getContainer().setVisible(false);
		this.secondElderDialog.getActionText().addLine("I've received a big order");
		this.secondElderDialog.getActionText().addLine("on horseshoes, but I feel");
		this.secondElderDialog.getActionText().addLine("I've overestimated myself.");
		this.secondElderDialog.getActionText().addLine("Can you help me?");

		this.reportProgress(0.8f);
		
		this.secondAnyaDialog = new AnyaOffer();
		this.gui.add(this.secondAnyaDialog.getContainer());
		this.secondAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.secondAnyaDialog.getContainer().setVisible(false);
		this.secondAnyaDialog.getActionText().addLine("Definitely...");
		this.secondAnyaDialog.getActionText().addLine("horseshoes should not be");
		this.secondAnyaDialog.getActionText().addLine("a problem.");

		this.reportProgress(0.85f);
		
		// The scene ends on this elder line with no reply from Anya, and the hide event is queued
		// directly after it.
		this.thirdElderDialog = new GrandpaOffer();
		this.gui.add(this.thirdElderDialog.getContainer());
		this.thirdElderDialog.getContainer().setPosition(this.leftPosition);
		this.thirdElderDialog.getContainer().setVisible(false);
		this.thirdElderDialog.getActionText().addLine("Repairing horseshoes is");
		this.thirdElderDialog.getActionText().addLine("not a problem, but the");
		this.thirdElderDialog.getActionText().addLine("number of them is.");
	}
	
	@Override
	protected final void startScene() {
		this.reportProgress(0.95f);
		
		// A delay of 1.0 is queued before the first dialog, set one-shot so it does not repeat.
		DelayTimer delayTimer = new DelayTimer(1.0f);
		delayTimer.setOneShot(true);
		this.timer.add("initTimer", delayTimer, true);
		
		ScriptEvent pauseEvent = this.showDialogEvent(); 
		this.timer.add("pauseGame", pauseEvent, true);
		// Accept is enabled on every dialog before it is queued, and the keys elderAction1..3 and
		// anyaAction1..2 follow the speaking order.
		this.firstElderDialog.enableAccept();
		this.timer.add("elderAction1", this.firstElderDialog, true);
		this.firstAnyaDialog.enableAccept();
		this.timer.add("anyaAction1", this.firstAnyaDialog, true);
		this.secondElderDialog.enableAccept();
		this.timer.add("elderAction2", this.secondElderDialog, true);
		this.secondAnyaDialog.enableAccept();
		this.timer.add("anyaAction2", this.secondAnyaDialog, true);
		this.thirdElderDialog.enableAccept();
		this.timer.add("elderAction3", this.thirdElderDialog, true);
		ScriptEvent unpauseEvent = this.hideDialogEvent(); 
		this.timer.add("unpauseGame", unpauseEvent, true);
	}
}
