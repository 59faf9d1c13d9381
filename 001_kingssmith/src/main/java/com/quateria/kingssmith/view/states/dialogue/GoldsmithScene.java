/*
 * Runs the goldsmith cutscene in two stages queued on this.timer. The first stage is a delay, the
 * show-dialog event, four lines alternating between the grandfather and Anya, and the hide-dialog
 * event. Next comes goldsmithDoneEvent, an InstantScript that another class fires through
 * triggerGoldsmithDone. After it come a second show-dialog event, then a ScriptList holding the
 * torch marker and a ScriptQueue with the last two lines, then a second hide-dialog event.
 * buildScene must run before startScene, and startScene before triggerGoldsmithDone, because each
 * reads fields the earlier one assigns.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.scripts.ScriptList;
import she.utils.scriptEvents.scripts.ScriptQueue;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.torch.impl.Torch;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class GoldsmithScene extends CutsceneBase
{
	private OfferDialog grandpaLine1;
	private OfferDialog anyaLine1;
	
	private OfferDialog grandpaLine2;
	private OfferDialog anyaLine2;
	
	private OfferDialog grandpaLine3;
	private OfferDialog anyaLine3;
	
	/**
	 * Created in startScene, not buildScene, so it is null until the scene starts.
	 */
	private InstantScript goldsmithDoneEvent;
	private Torch goldsmithMarker;
	
	/**
	 * Package-private and only assigned through setSmitheryView.
	 */
	HouseView smitheryView;
	
	@Override
	protected final void buildScene()
	{
		this.reportProgress(0.65f);
		
		// The marker is a Torch given the scene through SceneRootProvider; it draws its light from
		// the particle pool named markerTail, with an offset of 75.
		goldsmithMarker = new Torch(new SceneRootProvider(this));
		goldsmithMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
		goldsmithMarker.setOffset(75f);
		
		grandpaLine1 = new GrandpaOffer();
		this.gui.add(grandpaLine1.getContainer());
		grandpaLine1.getContainer().setPosition(this.leftPosition);
		grandpaLine1.getContainer().setVisible(false);
		
		grandpaLine1.getActionText().addLine("Well Anya,");
		grandpaLine1.getActionText().addLine("with all the money you have");
		grandpaLine1.getActionText().addLine("earned us we can now afford");
		grandpaLine1.getActionText().addLine("to upgrade our smithery.");
		
		anyaLine1 = new AnyaOffer();
		this.gui.add(anyaLine1.getContainer());
		anyaLine1.getContainer().setPosition(this.rightPosition);
		anyaLine1.getContainer().setVisible(false);
		
		anyaLine1.getActionText().addLine("What do you mean, grandpa?");
		
		grandpaLine2 = new GrandpaOffer();
		this.gui.add(grandpaLine2.getContainer());
		grandpaLine2.getContainer().setPosition(this.leftPosition);
		grandpaLine2.getContainer().setVisible(false);
		
		grandpaLine2.getActionText().addLine("We can build a goldsmith and");
		grandpaLine2.getActionText().addLine("make products of even better quality!");
		grandpaLine2.getActionText().addLine("Build that goldsmith Anya and");
		grandpaLine2.getActionText().addLine("I will show you how to use it.");
		
		this.reportProgress(0.85f);
		
		anyaLine2 = new AnyaOffer();
		this.gui.add(anyaLine2.getContainer());
		anyaLine2.getContainer().setPosition(this.rightPosition);
		anyaLine2.getContainer().setVisible(false);
		
		anyaLine2.getActionText().addLine("I will do my best grandpa.");
		
		grandpaLine3 = new GrandpaOffer();
		this.gui.add(grandpaLine3.getContainer());
		grandpaLine3.getContainer().setPosition(this.leftPosition);
		grandpaLine3.getContainer().setVisible(false);
		
		grandpaLine3.getActionText().addLine("Excelent, Anya!");
		grandpaLine3.getActionText().addLine("Now we can start making golden");
		grandpaLine3.getActionText().addLine("products. I want to warn you");
		grandpaLine3.getActionText().addLine("that we will need 2 workers to keep");
		grandpaLine3.getActionText().addLine("the goldsmith going. So click on");
		grandpaLine3.getActionText().addLine("the house and hire one more.");
		grandpaLine3.getActionText().addLine("As soon as you have enough workers,");
		grandpaLine3.getActionText().addLine("make 3 golden swords for me.");
		
		anyaLine3 = new AnyaOffer();
		this.gui.add(anyaLine3.getContainer());
		anyaLine3.getContainer().setPosition(this.rightPosition);
		anyaLine3.getContainer().setVisible(false);
		
		anyaLine3.getActionText().addLine("Thanks for advice, grandpa. I will");
		anyaLine3.getActionText().addLine("try to get used to our new goldsmith");
		anyaLine3.getActionText().addLine("and finish the tasks you've given me.");
	}

	@Override
	protected final void startScene()
	{
		this.reportProgress(0.95f);
		
		DelayTimer initTimer = new DelayTimer(1f);
		initTimer.setOneShot(true);
		this.timer.add("initTimer", initTimer, true);
		this.timer.add("pauseGame", this.showDialogEvent(), true);

		// As in the first stage of the other scenes, each line is enabled for accepting before it
		// is added.
		grandpaLine1.enableAccept();
		timer.add("elderAction", grandpaLine1, true);
		
		anyaLine1.enableAccept();
		timer.add("anyaAction", anyaLine1, true);
		
		grandpaLine2.enableAccept();
		timer.add("elderAction2", grandpaLine2, true);
		
		anyaLine2.enableAccept();
		timer.add("anyaAction2", anyaLine2, true);
		
		this.timer.add("unpauseGame", this.hideDialogEvent(), true);
		
		/*
		 * Goldsmith part of the scene.
		 */
		goldsmithDoneEvent = new InstantScript();
		// The done event sits between the first hide-dialog event and the second show-dialog
		// event, so everything added after it is queued behind it.
		this.timer.add("goldsmith done", goldsmithDoneEvent, true);
		this.timer.add("pauseGame", this.showDialogEvent(), true);
		
		// The last two lines go into their own ScriptQueue instead of straight onto this.timer.
		ScriptQueue goldsmithEvents = new ScriptQueue();
		grandpaLine3.enableAccept();
		goldsmithEvents.addEvent("elderAction3", grandpaLine3, true);
		
		anyaLine3.enableAccept();
		goldsmithEvents.addEvent("anyaAction3", anyaLine3, true);
		
		// talkSequence groups the marker, added with false, and the queue of the last two lines,
		// added with true, and goes onto this.timer as a single entry.
		ScriptList talkSequence = new ScriptList();
		talkSequence.addEvent(goldsmithMarker, false);
		talkSequence.addEvent(goldsmithEvents, true);
		
		this.timer.add("goldSmithDoneTalk", talkSequence, true);
		
		this.timer.add("unpauseGame", this.hideDialogEvent(), true);
	}
	
	/**
	 * Fires goldsmithDoneEvent; calling this before startScene has run throws a
	 * NullPointerException because the field is still null.
	 */
	public final void triggerGoldsmithDone()
	{
		goldsmithDoneEvent.trigger();
	}
	
	/**
	 * Stores the view in the package-visible field smitheryView.
	 */
	public final void setSmitheryView(HouseView smitheryView)
	{
		this.smitheryView = smitheryView;
	}
}
