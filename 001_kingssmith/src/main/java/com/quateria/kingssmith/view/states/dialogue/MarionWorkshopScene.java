/*
 * Plays a six-line conversation between Marion, shown with QueenOffer boxes, and Anya. buildScene
 * builds each dialog, adds its container to the gui hidden, puts Marion's at leftPosition and
 * Anya's at rightPosition, and fills in its text, reporting progress after each one. startScene
 * adds a one-second delay, the show-dialog event, the six lines alternating speakers and the
 * hide-dialog event to this.timer. It reads the fields buildScene assigns, so buildScene has to
 * run first.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class MarionWorkshopScene extends CutsceneBase
{
	private OfferDialog marionLine1;
	/**
	 * Each field is null until buildScene assigns it.
	 */
	private OfferDialog anyaLine1;
	
	private OfferDialog marionLine2;
	private OfferDialog anyaLine2;
	
	private OfferDialog marionLine3;
	private OfferDialog anyaLine3;
	
	@Override
	protected final void buildScene()
	{
		// Progress climbs in steps of 0.03, from 0.65 here to 0.83 at the end of the build, and
		// startScene then reports 0.95.
		this.reportProgress(0.65f);
		
		marionLine1 = new QueenOffer();
		this.gui.add(marionLine1.getContainer());
		marionLine1.getContainer().setPosition(this.leftPosition);
		// Each box starts hidden so nothing shows before the scene is started.
		marionLine1.getContainer().setVisible(false);
		
		marionLine1.getActionText().addLine("I see you make this place");
		marionLine1.getActionText().addLine("operational once again.");
		marionLine1.getActionText().addLine("I knew I put it in right hands.");
		
		this.reportProgress(0.68f);
		
		anyaLine1 = new AnyaOffer();
		this.gui.add(anyaLine1.getContainer());
		anyaLine1.getContainer().setPosition(this.rightPosition);
		anyaLine1.getContainer().setVisible(false);
		
		anyaLine1.getActionText().addLine("Thanks Marion. It wasn't damaged");
		anyaLine1.getActionText().addLine("so badly after all.");
		
		this.reportProgress(0.71f);
		
		marionLine2 = new QueenOffer();
		this.gui.add(marionLine2.getContainer());
		marionLine2.getContainer().setPosition(this.leftPosition);
		marionLine2.getContainer().setVisible(false);
		
		marionLine2.getActionText().addLine("Anya, during the last plunder");
		marionLine2.getActionText().addLine("raiders stole nearly everything");
		marionLine2.getActionText().addLine("from local armoury.");
		marionLine2.getActionText().addLine("Do you think you can resupply");
		marionLine2.getActionText().addLine("it a bit?");
		
		this.reportProgress(0.74f);
		
		anyaLine2 = new AnyaOffer();
		this.gui.add(anyaLine2.getContainer());
		anyaLine2.getContainer().setPosition(this.rightPosition);
		anyaLine2.getContainer().setVisible(false);
		
		anyaLine2.getActionText().addLine("Sure. What will it be?");
		
		this.reportProgress(0.77f);
		
		marionLine3 = new QueenOffer();
		this.gui.add(marionLine3.getContainer());
		marionLine3.getContainer().setPosition(this.leftPosition);
		marionLine3.getContainer().setVisible(false);
		
		// The pieces join into one row, "We need 12 iron Sabres and", and the next call gives "12
		// iron Helmets.".
		marionLine3.getActionText().addLine("We need 12 iron " + "Sabre" + "s and");
		marionLine3.getActionText().addLine("12 iron " + "Helmet" + "s.");
		
		this.reportProgress(0.8f);
		
		anyaLine3 = new AnyaOffer();
		this.gui.add(anyaLine3.getContainer());
		anyaLine3.getContainer().setPosition(this.rightPosition);
		anyaLine3.getContainer().setVisible(false);
		
		anyaLine3.getActionText().addLine("That shouldn't be a problem Marion.");
		
		this.reportProgress(0.83f);
	}

	@Override
	protected final void startScene()
	{
		this.reportProgress(0.95f);
		
		// A one-shot one-second delay is queued first, ahead of the show-dialog event.
		DelayTimer initTimer = new DelayTimer(1f);
		initTimer.setOneShot(true);
		this.timer.add("initTimer", initTimer, true);
		this.timer.add("pauseGame", this.showDialogEvent(), true);
		
		// Every line has its own key, marionAction1 to marionAction3 and anyaAction1 to
		// anyaAction3, and is enabled for accepting before it is added.
		marionLine1.enableAccept();
		timer.add("marionAction1", marionLine1, true);
		
		anyaLine1.enableAccept();
		timer.add("anyaAction1", anyaLine1, true);
		
		marionLine2.enableAccept();
		timer.add("marionAction2", marionLine2, true);
		
		anyaLine2.enableAccept();
		timer.add("anyaAction2", anyaLine2, true);
		
		marionLine3.enableAccept();
		timer.add("marionAction3", marionLine3, true);
		
		anyaLine3.enableAccept();
		timer.add("anyaAction3", anyaLine3, true);
		
		// The hide-dialog event is added last, after Anya's final reply.
		this.timer.add("unpauseGame", this.hideDialogEvent(), true);
	}
}
