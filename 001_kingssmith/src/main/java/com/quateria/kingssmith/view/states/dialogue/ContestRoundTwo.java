/*
 * Builds and sequences the cutscene for the second contest round. buildScene creates every speech
 * dialog hidden at a fixed screen position and fills in its text. startScene registers the dialogs
 * on the inherited timer, mixed with pause and unpause steps and six InstantScript task markers.
 * Outside code moves the round forward by calling the trigger methods, which only work once
 * startScene has created the markers. The three goal setters rewrite the text of the dialog that
 * announces that goal, so they rely on buildScene having run first.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Each dialog is held in its own field so the setters can reach it after buildScene and startScene
 * can register it.
 */
public final class ContestRoundTwo extends CutsceneBase {
	/**
	 * Anya's dialogs are all placed at rightPosition in buildScene.
	 */
	private OfferDialog anyaDialog1;
	private OfferDialog anyaDialog2;
	private OfferDialog anyaDialog3;
	private OfferDialog anyaDialog4;
	
	/**
	 * Default task targets that buildScene writes into dialog text; after that, only the setters
	 * keep the shown text in step with these values.
	 */
	private int dustGoal = 500;
	private int goldGoal = 20000;
	private int armourGoal = 5;

	/**
	 * Vagius's dialogs are all placed at centerPosition and are numbered in the order startScene
	 * registers them.
	 */
	private OfferDialog vagiusDialog1;
	private OfferDialog vagiusDialog2;
	private OfferDialog vagiusDialog3;
	private OfferDialog vagiusDialog4;
	private OfferDialog vagiusDialog5;
	private OfferDialog vagiusDialog6;
	private OfferDialog vagiusDialog7;
	private OfferDialog vagiusDialog8;
	private OfferDialog vagiusDialog9;
	private OfferDialog vagiusDialog10;
	private OfferDialog vagiusDialog11;
	
	/**
	 * Cedric's single dialog is the only one placed at leftPosition.
	 */
	private OfferDialog cedricDialog;
	
	/**
	 * These stay null until startScene assigns them, so calling any trigger method before then
	 * throws a NullPointerException.
	 */
	private InstantScript weaponEvent;
	private InstantScript gatherDustEvent;
	private InstantScript shieldEvent;
	private InstantScript goldEvent;
	private InstantScript armourEvent;
	private InstantScript satisfyCustomersEvent;
	
	/**
	 * Each trigger fires the marker registered just before the dialog that announces the next
	 * task; for example, the weapon marker sits right before vagiusDialog3, which asks for dust.
	 */
	public final void triggerWeaponEvent() { weaponEvent.trigger(); }
	public final void triggerShieldEvent() { shieldEvent.trigger(); }
	public final void triggerArmourEvent() { armourEvent.trigger(); }
	public final void triggerGatherDustEvent() { gatherDustEvent.trigger(); }
	public final void triggerGoldEvent() { goldEvent.trigger(); }
	public final void triggerSatisfyCustomersEvent() { satisfyCustomersEvent.trigger(); }
	
	public final void setDustGoal(int dustGoal) {
		// An equal value returns without touching the dialog; a new value clears the dialog's
		// lines and adds back the single sentence, e.g. 800 gives "And now gather 800 dust."
		if(dustGoal != this.dustGoal) {
			this.dustGoal = dustGoal;
			
			// vagiusDialog3 is null before buildScene, so a differing value set earlier fails here
			// with a NullPointerException.
			this.vagiusDialog3.getActionText().clear();
			
			this.vagiusDialog3.getActionText().addLine("And now gather " + this.dustGoal + " dust.");
		}
	}

	public final void setGoldGoal(int goldGoal) {
		// Same pattern as setDustGoal: clear, then rewrite both lines exactly as buildScene does,
		// e.g. 15000 gives "Damn... now give me" and then "15000$".
		if(goldGoal != this.goldGoal) {
			this.goldGoal = goldGoal;
			
			this.vagiusDialog5.getActionText().clear();
		    	
		    this.vagiusDialog5.getActionText().addLine("Damn... now give me");
		    this.vagiusDialog5.getActionText().addLine(this.goldGoal + "$");
			
		}
	}
	
	public final void setArmourGoal(int armourGoal) {
		// clear() drops the fixed lines too, so all seven lines are written again; only the second
		// line carries the goal, e.g. 3 gives "you have to have 3".
		if(armourGoal != this.armourGoal) {
			this.armourGoal = armourGoal;
			
			this.vagiusDialog11.getActionText().clear();
			
			this.vagiusDialog11.getActionText().addLine("Whatever...");
	    	this.vagiusDialog11.getActionText().addLine("you have to have " + this.armourGoal);
	    	this.vagiusDialog11.getActionText().addLine("ARMOUR5 displayed at your");
	    	this.vagiusDialog11.getActionText().addLine("smithery.");
	    	this.vagiusDialog11.getActionText().addLine("And just to let you know.");
	    	this.vagiusDialog11.getActionText().addLine("My candidate, Slyth, has just");
	    	this.vagiusDialog11.getActionText().addLine("finished, hahaha...");
			
		}
	}
	
	@Override
	protected final void buildScene() {
		// Progress is reported as a fraction that rises between dialogs, from 0.65 here to 0.93 at
		// the end of this method; startScene goes on at 0.95.
		this.reportProgress(0.65f);
		
		// Every dialog follows one recipe: create it, add its container to the GUI, place it, hide
		// it, then fill its lines. Hiding it keeps it off screen until the timer sequence reaches
		// it.
		vagiusDialog1 = new NobleOffer();
		this.gui.add(vagiusDialog1.getContainer());
		vagiusDialog1.getContainer().setPosition(this.centerPosition);
		vagiusDialog1.getContainer().setVisible(false);
		vagiusDialog1.getActionText().addLine("Hello all. Today the second");
		vagiusDialog1.getActionText().addLine("round of the contest is going");
		vagiusDialog1.getActionText().addLine("to be held. Today is a day when");
		vagiusDialog1.getActionText().addLine("only true blacksmiths will stay");
		vagiusDialog1.getActionText().addLine("in and little girls will leaves us.");
		
		this.reportProgress(0.66f);
		
		cedricDialog = new SoldierOffer();
		this.gui.add(cedricDialog.getContainer());
		cedricDialog.getContainer().setPosition(this.leftPosition);
		cedricDialog.getContainer().setVisible(false);
    	cedricDialog.getActionText().addLine("I bet I know who he thinks of.");
    	cedricDialog.getActionText().addLine("But you'll show him that you");
    	cedricDialog.getActionText().addLine("are a true blacksmith.");
		
		this.reportProgress(0.68f);
		
    	anyaDialog1 = new AnyaOffer();
		this.gui.add(anyaDialog1.getContainer());
		anyaDialog1.getContainer().setPosition(this.rightPosition);
		anyaDialog1.getContainer().setVisible(false);
    	anyaDialog1.getActionText().addLine("Thanks for your support Cedric.");
    	anyaDialog1.getActionText().addLine("I'll need it.");
		
		this.reportProgress(0.69f);
		
		vagiusDialog2 = new NobleOffer();
		this.gui.add(vagiusDialog2.getContainer());
		vagiusDialog2.getContainer().setPosition(this.centerPosition);
		vagiusDialog2.getContainer().setVisible(false);
		vagiusDialog2.getActionText().addLine("So, the second round will test");
		vagiusDialog2.getActionText().addLine("how flexible blacksmiths you");
		vagiusDialog2.getActionText().addLine("truly are. You will not know");
		vagiusDialog2.getActionText().addLine("in advance what to do. I'll be");
		vagiusDialog2.getActionText().addLine("giving you small tasks one after");
		vagiusDialog2.getActionText().addLine("another to see how quickly you");
		vagiusDialog2.getActionText().addLine("can react.");
		vagiusDialog2.getActionText().addLine("So, the first task is to make");
		vagiusDialog2.getActionText().addLine("3 enchanted WEAPON5.");
		vagiusDialog2.getActionText().addLine("Let's start!");
		
		this.reportProgress(0.71f);
		
		vagiusDialog3 = new NobleOffer();
		this.gui.add(vagiusDialog3.getContainer());
		vagiusDialog3.getContainer().setPosition(this.centerPosition);
		vagiusDialog3.getContainer().setVisible(false);
		// This text depends on dustGoal, and setDustGoal has to rebuild it with the same wording.
		vagiusDialog3.getActionText().addLine("And now gather " + this.dustGoal + " dust.");
		
		this.reportProgress(0.72f);
		
		vagiusDialog4 = new NobleOffer();
		this.gui.add(vagiusDialog4.getContainer());
		vagiusDialog4.getContainer().setPosition(this.centerPosition);
		vagiusDialog4.getContainer().setVisible(false);
		vagiusDialog4.getActionText().addLine("Well... make 3 enchanted");
		vagiusDialog4.getActionText().addLine("SHIELD5 now.");
		
		this.reportProgress(0.74f);
		
		vagiusDialog5 = new NobleOffer();
		this.gui.add(vagiusDialog5.getContainer());
		vagiusDialog5.getContainer().setPosition(this.centerPosition);
		vagiusDialog5.getContainer().setVisible(false);
		vagiusDialog5.getActionText().addLine("Damn... now give me");
		// The gold amount forms a line of its own with "$" appended, and setGoldGoal repeats this
		// layout.
		vagiusDialog5.getActionText().addLine(this.goldGoal + "$");
		
		this.reportProgress(0.75f);
		
		vagiusDialog6 = new NobleOffer();
		this.gui.add(vagiusDialog6.getContainer());
		vagiusDialog6.getContainer().setPosition(this.centerPosition);
		vagiusDialog6.getContainer().setVisible(false);
		vagiusDialog6.getActionText().addLine("And now make 3 enchanted");
		vagiusDialog6.getActionText().addLine("ARMOUR5");
		
		this.reportProgress(0.77f);
		
		vagiusDialog7 = new NobleOffer();
		this.gui.add(vagiusDialog7.getContainer());
		vagiusDialog7.getContainer().setPosition(this.centerPosition);
		vagiusDialog7.getContainer().setVisible(false);
		vagiusDialog7.getActionText().addLine("Anya, you can not make it.");
		vagiusDialog7.getActionText().addLine("You should rather give up");
		vagiusDialog7.getActionText().addLine("and the sooner the better.");
		
		this.reportProgress(0.78f);
		
		anyaDialog2 = new AnyaOffer();
		this.gui.add(anyaDialog2.getContainer());
		anyaDialog2.getContainer().setPosition(this.rightPosition);
		anyaDialog2.getContainer().setVisible(false);
		anyaDialog2.getActionText().addLine("Never, what's the next task.");
		
		this.reportProgress(0.8f);
		
		vagiusDialog8 = new NobleOffer();
		this.gui.add(vagiusDialog8.getContainer());
		vagiusDialog8.getContainer().setPosition(this.centerPosition);
		vagiusDialog8.getContainer().setVisible(false);
		vagiusDialog8.getActionText().addLine("Curse you, Anya!");
		vagiusDialog8.getActionText().addLine("You have to satisfy 10");
		vagiusDialog8.getActionText().addLine("customers by selling them");
		vagiusDialog8.getActionText().addLine("what they want.");
		
		this.reportProgress(0.81f);
		
		vagiusDialog9 = new NobleOffer();
		this.gui.add(vagiusDialog9.getContainer());
		vagiusDialog9.getContainer().setPosition(this.centerPosition);
		vagiusDialog9.getContainer().setVisible(false);
		vagiusDialog9.getActionText().addLine("Well done, Anya.");
		vagiusDialog9.getActionText().addLine("You nearly done it. There is");
		vagiusDialog9.getActionText().addLine("only one task left. It seems");
		vagiusDialog9.getActionText().addLine("that you are a skillful");
		vagiusDialog9.getActionText().addLine("blacksmith after all...");
		
		this.reportProgress(0.83f);
		
		anyaDialog3 = new AnyaOffer();
		this.gui.add(anyaDialog3.getContainer());
		anyaDialog3.getContainer().setPosition(this.rightPosition);
		anyaDialog3.getContainer().setVisible(false);
    	anyaDialog3.getActionText().addLine("And?");

		this.reportProgress(0.84f);
		
		vagiusDialog10 = new NobleOffer();
		this.gui.add(vagiusDialog10.getContainer());
		vagiusDialog10.getContainer().setPosition(this.centerPosition);
		vagiusDialog10.getContainer().setVisible(false);
		vagiusDialog10.getActionText().addLine("And what?");
		
		this.reportProgress(0.86f);
		
		anyaDialog4 = new AnyaOffer();
		this.gui.add(anyaDialog4.getContainer());
		anyaDialog4.getContainer().setPosition(this.rightPosition);
		anyaDialog4.getContainer().setVisible(false);
    	anyaDialog4.getActionText().addLine("Vagius, don't play for a time");
    	anyaDialog4.getActionText().addLine("and tell me what is the last");
    	anyaDialog4.getActionText().addLine("task.");

		this.reportProgress(0.87f);
		
		vagiusDialog11 = new NobleOffer();
		this.gui.add(vagiusDialog11.getContainer());
		vagiusDialog11.getContainer().setPosition(this.centerPosition);
		vagiusDialog11.getContainer().setVisible(false);
		vagiusDialog11.getActionText().addLine("Whatever...");
		// armourGoal appears only on this line; setArmourGoal rewrites the whole dialog to change
		// it.
		vagiusDialog11.getActionText().addLine("you have to have " + this.armourGoal);
		vagiusDialog11.getActionText().addLine("ARMOUR5 displayed at your");
		vagiusDialog11.getActionText().addLine("smithery.");
		vagiusDialog11.getActionText().addLine("And just to let you know.");
		vagiusDialog11.getActionText().addLine("My candidate, Slyth, has just");
		vagiusDialog11.getActionText().addLine("finished, hahaha...");
		
		this.reportProgress(0.89f);
		
		// The two reports come back to back with no work between them, so progress jumps from 0.89
		// to 0.93.
		this.reportProgress(0.93f);
	}
	
	@Override
	protected final void startScene() {
		this.reportProgress(0.95f);
		
		//INITIALIZE TIMER AND BLOCK GAME=======================================
		DelayTimer timer = new DelayTimer(1.0f); timer.setOneShot(true);
		this.timer.apply("initTimer", timer, true);
		
		// Every group of dialogs is bracketed by a pauseGame entry using showDialogEvent and an
		// unpauseGame entry using hideDialogEvent, so both names come up once per group.
		this.timer.apply("pauseGame", this.showDialogEvent(), true);

		//SHOW STARTUP DIALOGS==================================================
		this.vagiusDialog1.enableAccept();
		this.timer.apply("vagiusAction1", this.vagiusDialog1, true);
		
		this.cedricDialog.enableAccept();
		this.timer.apply("cedricAction1", this.cedricDialog, true);
		
		this.anyaDialog1.enableAccept();
		this.timer.apply("anyaAction1", this.anyaDialog1, true);
		
		this.vagiusDialog2.enableAccept();
		this.timer.apply("vagiusAction2", this.vagiusDialog2, true);
		
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
		
		//'MAKE WEAPON TASK'====================================================
		this.weaponEvent = new InstantScript();
		this.timer.apply("weapon5Event", this.weaponEvent, true);
		  
		this.timer.apply("pauseGame", this.showDialogEvent(), true);
		
		// Follows the weapon marker and asks for dust, with text that setDustGoal may have
		// rewritten.
		this.vagiusDialog3.enableAccept();
		this.timer.apply("vagiusAction3", this.vagiusDialog3, true);
		  
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
		
		//'GATHER DUST TASK'====================================================
		this.gatherDustEvent = new InstantScript();
		this.timer.apply("gatherDustEvent", this.gatherDustEvent, true);
		  
		this.timer.apply("pauseGame", this.showDialogEvent(), true);
		
		// Follows the dust marker and asks for three enchanted shields.
		this.vagiusDialog4.enableAccept();
		this.timer.apply("vagiusAction4", this.vagiusDialog4, true);
		  
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
		
		//'MAKE SHIELD TASK'====================================================
		this.shieldEvent = new InstantScript();
		this.timer.apply("shield5Event", this.shieldEvent, true);
		  
		this.timer.apply("pauseGame", this.showDialogEvent(), true);
		
		// Follows the shield marker and asks for the gold amount held in goldGoal.
		this.vagiusDialog5.enableAccept();
		this.timer.apply("vagiusAction5", this.vagiusDialog5, true);
		  
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
		
		//'GIVE GOLD TASK'======================================================
		this.goldEvent = new InstantScript();
		this.timer.apply("goldEvent", this.goldEvent, true);
		  
		this.timer.apply("pauseGame", this.showDialogEvent(), true);
		
		// Follows the gold marker and asks for three enchanted armours.
		this.vagiusDialog6.enableAccept();
		this.timer.apply("vagiusAction6", this.vagiusDialog6, true);
		  
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
		
		//'MAKE ARMOR TASK'=====================================================
		this.armourEvent = new InstantScript();
		this.timer.apply("armour5Event", this.armourEvent, true);
		
		// After the armour marker this group holds a three-dialog exchange (Vagius, Anya, Vagius)
		// that ends by announcing the customer task.
		this.timer.apply("pauseGame", this.showDialogEvent(), true);
		
		this.vagiusDialog7.enableAccept();
		this.timer.apply("vagiusAction7", this.vagiusDialog7, true);
		
		this.anyaDialog2.enableAccept(); this.timer.apply("anyaAction2", this.anyaDialog2, true);
		
		this.vagiusDialog8.enableAccept();
		this.timer.apply("vagiusAction8", this.vagiusDialog8, true);
		  
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
		
		//'SATISFY CUSTOMERS TASK'==============================================
		this.satisfyCustomersEvent = new InstantScript();
		this.timer.apply("satisfyCustomersEvent", this.satisfyCustomersEvent, true);
		  
		this.timer.apply("pauseGame", this.showDialogEvent(), true);
		
		this.vagiusDialog9.enableAccept();
		this.timer.apply("vagiusAction9", this.vagiusDialog9, true);
		
		this.anyaDialog3.enableAccept(); this.timer.apply("anyaAction3", this.anyaDialog3, true);
		
		this.vagiusDialog10.enableAccept();
		this.timer.apply("vagiusAction10", this.vagiusDialog10, true);
		
		this.anyaDialog4.enableAccept(); this.timer.apply("anyaAction4", this.anyaDialog4, true);
		
		this.vagiusDialog11.enableAccept();
		this.timer.apply("vagiusAction11", this.vagiusDialog11, true);
		
		// This final unpause closes the sequence; nothing is registered after it.
		this.timer.apply("unpauseGame", this.hideDialogEvent(), true);
	}
}
