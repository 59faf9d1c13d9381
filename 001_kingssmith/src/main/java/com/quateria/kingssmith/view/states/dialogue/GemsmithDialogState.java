/*
 * Builds and plays a two-part conversation between the elder and Anya about adding a jewelery to
 * the smithery, held in the middle until gameplay reports that the gem work is done. buildScene
 * creates seven hidden dialog boxes and adds each container to the GUI. startScene then queues
 * them on the inherited timer in speaking order, wrapping each half in a show-dialog event and a
 * hide-dialog event. An InstantScript sits between the two halves, and finishGemsmith triggers it
 * so the second half can run. startScene must run before finishGemsmith, because startScene is
 * where that gate event is created.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.ScriptEvent;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class GemsmithDialogState extends CutsceneBase {
	/**
	 * elderAddedDialog is a one-line follow-up queued after Anya's second reply, while
	 * thirdElderDialog opens the second half after the gate.
	 */
	private OfferDialog firstElderDialog, secondElderDialog, thirdElderDialog, elderAddedDialog;
	private OfferDialog firstAnyaDialog, secondAnyaDialog, thirdAnyaDialog;
	/**
	 * Gate between the two halves; it stays null until startScene assigns it, so calling
	 * finishGemsmith before that throws a NullPointerException.
	 */
	private InstantScript gemsmithDoneEvent;

	@Override
	protected final void buildScene() {
		// Loading progress rises through setup: 0.65 here, 0.85 midway through building, and 0.95
		// when startScene begins.
		this.reportProgress(0.65f);
		
		// Each box follows the same steps: create it, add its container to the GUI, place it and
		// hide it. Elder boxes go to leftPosition and Anya's to rightPosition, and this class
		// never sets a box visible itself.
		this.firstElderDialog = new GrandpaOffer();
		this.gui.add(this.firstElderDialog.getContainer());
		this.firstElderDialog.getContainer().setPosition(this.leftPosition);
		this.firstElderDialog.getContainer().setVisible(false);
		this.firstElderDialog.getActionText().addLine("Well, Anya,");
		this.firstElderDialog.getActionText().addLine("I see you have true blacksmith");
		this.firstElderDialog.getActionText().addLine("blood in your veins. That is good");
		this.firstElderDialog.getActionText().addLine("for today we have more work to do.");

		this.firstAnyaDialog = new AnyaOffer();
		this.gui.add(this.firstAnyaDialog.getContainer());
		this.firstAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.firstAnyaDialog.getContainer().setVisible(false);
		this.firstAnyaDialog.getActionText().addLine("I am ready for new challenges,");
		this.firstAnyaDialog.getActionText().addLine("grandpa");

		this.secondElderDialog = new GrandpaOffer();
		this.gui.add(this.secondElderDialog.getContainer());
		this.secondElderDialog.getContainer().setPosition(this.leftPosition);
		this.secondElderDialog.getContainer().setVisible(false);
		this.secondElderDialog.getActionText().addLine("Haha, that's my girl!");
		this.secondElderDialog.getActionText().addLine("Today we will build a new");
		this.secondElderDialog.getActionText().addLine("building to our smithery.");
		this.secondElderDialog.getActionText().addLine("A jewelery!");
		this.secondElderDialog.getActionText().addLine("And that's the reason");
		this.secondElderDialog.getActionText().addLine("I wanted those gems.");

		this.reportProgress(0.85f);
		
		this.secondAnyaDialog = new AnyaOffer();
		this.gui.add(this.secondAnyaDialog.getContainer());
		this.secondAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.secondAnyaDialog.getContainer().setVisible(false);
		this.secondAnyaDialog.getActionText().addLine("That sounds great! I would");
		this.secondAnyaDialog.getActionText().addLine("love to decorate our products");
		this.secondAnyaDialog.getActionText().addLine("with those beautiful gems.");

		this.elderAddedDialog = new GrandpaOffer();
		this.gui.add(this.elderAddedDialog.getContainer());
		this.elderAddedDialog.getContainer().setPosition(this.leftPosition);
		this.elderAddedDialog.getContainer().setVisible(false);
		this.elderAddedDialog.getActionText().addLine("And you will.");

		// This box only plays after the gate opens, and its text states the player's next goal:
		// two workers in the jewelery and three ornate kite shields.
		this.thirdElderDialog = new GrandpaOffer();
		this.gui.add(this.thirdElderDialog.getContainer());
		this.thirdElderDialog.getContainer().setPosition(this.leftPosition);
		this.thirdElderDialog.getContainer().setVisible(false);
		this.thirdElderDialog.getActionText().addLine("Great job, Anya. Now we can start");
		this.thirdElderDialog.getActionText().addLine("to decorate our products with gems!");
		this.thirdElderDialog.getActionText().addLine("Just don't forget to have at least");
		this.thirdElderDialog.getActionText().addLine("2 workers ready to operate in");
		this.thirdElderDialog.getActionText().addLine("jewelery. Then you can make 3 ornate");
		this.thirdElderDialog.getActionText().addLine("kite shields for me. I think it");
		this.thirdElderDialog.getActionText().addLine("won't be a problem for you.");

		this.thirdAnyaDialog = new AnyaOffer();
		this.gui.add(this.thirdAnyaDialog.getContainer());
		this.thirdAnyaDialog.getContainer().setPosition(this.rightPosition);
		this.thirdAnyaDialog.getContainer().setVisible(false);
		this.thirdAnyaDialog.getActionText().addLine("Sure, grandpa. I will do my best.");
	}

	@Override
	protected final void startScene() {
		this.reportProgress(0.95f);
		
		// A one-shot DelayTimer of 1.0 is queued first, so the first dialog does not open the
		// moment the scene starts.
		DelayTimer delayTimer = new DelayTimer(1.0f);
		delayTimer.setOneShot(true);
		this.timer.add("initTimer", delayTimer, true);
		
		// Opens the first half; the matching hideDialogEvent is queued after elderAddedDialog.
		ScriptEvent pauseEvent = this.showDialogEvent(); 
		this.timer.add("pauseGame", pauseEvent, true);
		
		// enableAccept is called on every dialog before it is queued, so each box can be accepted
		// when its turn comes.
		this.firstElderDialog.enableAccept();
		this.timer.add("elderAction", this.firstElderDialog, true);
		this.firstAnyaDialog.enableAccept();
		this.timer.add("anyaAction", this.firstAnyaDialog, true);
		this.secondElderDialog.enableAccept();
		this.timer.add("elderAction2", this.secondElderDialog, true);
		this.secondAnyaDialog.enableAccept();
		this.timer.add("anyaAction2", this.secondAnyaDialog, true);
		this.elderAddedDialog.enableAccept();
		this.timer.add("elderActionAdded1", this.elderAddedDialog, true);
		ScriptEvent unpauseEvent = this.hideDialogEvent(); 
		this.timer.add("unpauseGame", unpauseEvent, true);
		
		// waits until finishGemsmith() is called
		this.gemsmithDoneEvent = new InstantScript();
		this.timer.add("gemsmith done", this.gemsmithDoneEvent, true);
		// New show and hide events are created for the second half rather than reusing the first
		// pair, which are already queued.
		pauseEvent = this.showDialogEvent(); 
		this.timer.add("pauseGame", pauseEvent, true);
		this.thirdElderDialog.enableAccept();
		this.timer.add("elderAction3", this.thirdElderDialog, true);
		this.thirdAnyaDialog.enableAccept();
		this.timer.add("anyaAction3", this.thirdAnyaDialog, true);
		unpauseEvent = this.hideDialogEvent(); 
		this.timer.add("unpauseGame", unpauseEvent, true);
	}

	/**
	 * Releases the gate so that thirdElderDialog and thirdAnyaDialog play, followed by the closing
	 * hide event; startScene must have run first.
	 */
	public final void finishGemsmith() {
		this.gemsmithDoneEvent.trigger();
	}
}
