/*
 * Plays a six-line conversation between the grandfather and Anya as a cutscene. buildScene creates
 * every dialog up front. It adds each container to the gui hidden, with the grandfather's boxes at
 * leftPosition and Anya's at rightPosition, and fills in the text. startScene then adds to
 * this.timer, in order, a one-second delay, the show-dialog event, the six lines alternating
 * speakers, and finally the hide-dialog event. startScene reads the fields that buildScene
 * assigns, so buildScene has to run first; otherwise the first enableAccept call hits a null
 * field.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class ElderTaskScene extends CutsceneBase
{
	/**
	 * Each dialog field stays null until buildScene assigns it, and startScene then uses the same
	 * objects.
	 */
	private OfferDialog elderLine1;
	private OfferDialog elderLine2;
	private OfferDialog elderLine3;
	private OfferDialog anyaLine1;
	private OfferDialog anyaLine2;
	private OfferDialog anyaLine3;
	
	@Override
	protected final void buildScene()
	{
		// Progress goes 0.65 here, 0.85 midway through the build and 0.95 when startScene begins,
		// so the reported value only rises.
		this.reportProgress(0.65f);
		
		elderLine1 = new GrandpaOffer();
		this.gui.add(elderLine1.getContainer());
		elderLine1.getContainer().setPosition(this.leftPosition);
		// Every dialog starts hidden so none appears before the scene starts; the same four steps
		// repeat for each line, with only the class, side and text changing.
		elderLine1.getContainer().setVisible(false);
		
		// Each addLine call adds one row of text, so the box holds these four rows in the order
		// given.
		elderLine1.getActionText().addLine("You made a very good impression ");
		elderLine1.getActionText().addLine("on me, Anya. If you want to gain my ");
		elderLine1.getActionText().addLine("trust. I have a new task for you.");
		elderLine1.getActionText().addLine("Are you interested?");
		
		anyaLine1 = new AnyaOffer();
		this.gui.add(anyaLine1.getContainer());
		anyaLine1.getContainer().setPosition(this.rightPosition);
		anyaLine1.getContainer().setVisible(false);
		
		anyaLine1.getActionText().addLine("Yes grandpa, I am ready to show you");
		anyaLine1.getActionText().addLine("that I can be as good a blacksmith");
		anyaLine1.getActionText().addLine("as you.");
		
		elderLine2 = new GrandpaOffer();
		this.gui.add(elderLine2.getContainer());
		elderLine2.getContainer().setPosition(this.leftPosition);
		elderLine2.getContainer().setVisible(false);
		
		elderLine2.getActionText().addLine("Haha, I am sure you can, Anya.");
		elderLine2.getActionText().addLine("But you must first show me that ");
		elderLine2.getActionText().addLine("you can keep the bussines going and");
		elderLine2.getActionText().addLine("earn some decent money for us.");
		
		this.reportProgress(0.85f);
		
		anyaLine2 = new AnyaOffer();
		this.gui.add(anyaLine2.getContainer());
		anyaLine2.getContainer().setPosition(this.rightPosition);
		anyaLine2.getContainer().setVisible(false);
		
		anyaLine2.getActionText().addLine("Just let me work on your");
		anyaLine2.getActionText().addLine("smithery and I show you");
		anyaLine2.getActionText().addLine("that I can.");
		
		elderLine3 = new GrandpaOffer();
		this.gui.add(elderLine3.getContainer());
		elderLine3.getContainer().setPosition(this.leftPosition);
		elderLine3.getContainer().setVisible(false);
		
		elderLine3.getActionText().addLine("I like to see you so");
		elderLine3.getActionText().addLine("enthusiastic.");
		elderLine3.getActionText().addLine("So, earn 700$ and keep your");
		elderLine3.getActionText().addLine("income at 30$ and you will");
		elderLine3.getActionText().addLine("gain my trust and admiration.");
		
		anyaLine3 = new AnyaOffer();
		this.gui.add(anyaLine3.getContainer());
		anyaLine3.getContainer().setPosition(this.rightPosition);
		anyaLine3.getContainer().setVisible(false);
		
		anyaLine3.getActionText().addLine("Thank you, grandpa! I am sure");
		anyaLine3.getActionText().addLine("I won't disappoint you.");
	}

	@Override
	protected final void startScene()
	{
		this.reportProgress(0.95f);
		
		// A one-shot one-second delay comes first, then the show-dialog event.
		DelayTimer initTimer = new DelayTimer(1f);
		initTimer.setOneShot(true);
		this.timer.add("initTimer", initTimer, true);
		this.timer.add("pauseGame", this.showDialogEvent(), true);

		// Each line is enabled for accepting and then added, so the order of these add calls is
		// the order in which the six lines are queued.
		elderLine1.enableAccept();
		timer.add("elderAction", elderLine1, true);
		
		anyaLine1.enableAccept();
		timer.add("anyaAction", anyaLine1, true);
		
		elderLine2.enableAccept();
		timer.add("elderAction2", elderLine2, true);
		
		anyaLine2.enableAccept();
		timer.add("anyaAction2", anyaLine2, true);
		
		elderLine3.enableAccept();
		timer.add("elderAction2", elderLine3, true);
		
		anyaLine3.enableAccept();
		timer.add("anyaAction3", anyaLine3, true);
		
		// The hide-dialog event is the last entry, after Anya's final reply.
		this.timer.add("unpauseGame", this.hideDialogEvent(), true);
	}
}
