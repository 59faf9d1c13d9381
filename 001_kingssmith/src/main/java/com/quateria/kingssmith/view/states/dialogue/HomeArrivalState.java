/*
 * Plays a short arrival cutscene as a conversation that alternates between two speakers.
 * buildScene() creates six hidden dialog boxes and fills in their text: left-side ones for one
 * speaker and right-side ones for Anya. startScene() then queues the boxes on the inherited timer,
 * between a one-second delay and the show and hide dialog events. The six fields are written in
 * buildScene() and read in startScene(), so buildScene() has to run first or startScene()
 * dereferences null fields.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class HomeArrivalState extends CutsceneBase {
	private OfferDialog thiefSpeech0;
	private OfferDialog thiefSpeech1;
	private OfferDialog thiefSpeech2;
	private OfferDialog anyaSpeech0;
	private OfferDialog anyaSpeech1;
	private OfferDialog anyaSpeech2;
	
	@Override
	protected void buildScene() {
        // Loading progress climbs through 0.65, 0.7, 0.75, 0.8, 0.83 and 0.85 across the six
        // boxes, and startScene() then reports 0.95, so each reported value is above the one
        // before.
        this.reportProgress(0.65f);
        
		// Each box follows the same steps: create it, add its container to the inherited gui,
		// place it at the inherited left or right position, hide it until its turn, then add its
		// text one line per call.
		thiefSpeech0 = new SoldierOffer();
		gui.add(thiefSpeech0.getContainer());
		thiefSpeech0.getContainer().setPosition(leftPosition);
		thiefSpeech0.getContainer().setVisible(false);
		thiefSpeech0.getActionText().addLine("Aaah.. home, sweet home.");
		thiefSpeech0.getActionText().addLine("Welcome in Rookville, Anya.");
		thiefSpeech0.getActionText().addLine("This is the place where I spent");
		thiefSpeech0.getActionText().addLine("my entire childhood.");
        
        this.reportProgress(0.7f);
        
        anyaSpeech0 = new AnyaOffer();
        gui.add(anyaSpeech0.getContainer());
        anyaSpeech0.getContainer().setPosition(rightPosition);
        anyaSpeech0.getContainer().setVisible(false);
        anyaSpeech0.getActionText().addLine("It seems like a nice little");
        anyaSpeech0.getActionText().addLine("town to live in.");
        
        this.reportProgress(0.75f);
        
        thiefSpeech1 = new SoldierOffer();
        gui.add(thiefSpeech1.getContainer());
        thiefSpeech1.getContainer().setPosition(leftPosition);
        thiefSpeech1.getContainer().setVisible(false);
        thiefSpeech1.getActionText().addLine("Oh yeah.. it is.");
        thiefSpeech1.getActionText().addLine("And this is an Old Fred's smithery.");
        thiefSpeech1.getActionText().addLine("As I told you, he retired recently");
        thiefSpeech1.getActionText().addLine("and we're looking for someone to");
        thiefSpeech1.getActionText().addLine("replace him.");
        
        this.reportProgress(0.8f);
        
        anyaSpeech1 = new AnyaOffer();
        gui.add(anyaSpeech1.getContainer());
        anyaSpeech1.getContainer().setPosition(rightPosition);
        anyaSpeech1.getContainer().setVisible(false);
        anyaSpeech1.getActionText().addLine("It looks cosy, but it");
        anyaSpeech1.getActionText().addLine("definitely needs some repairs.");
        
        this.reportProgress(0.83f);
        
        thiefSpeech2 = new SoldierOffer();
        gui.add(thiefSpeech2.getContainer());
        thiefSpeech2.getContainer().setPosition(leftPosition);
        thiefSpeech2.getContainer().setVisible(false);
        thiefSpeech2.getActionText().addLine("Yes, but I think you can");
        thiefSpeech2.getActionText().addLine("handle it.");
        
        this.reportProgress(0.85f);
        
        anyaSpeech2 = new AnyaOffer();
        gui.add(anyaSpeech2.getContainer());
        anyaSpeech2.getContainer().setPosition(rightPosition);
        anyaSpeech2.getContainer().setVisible(false);
        anyaSpeech2.getActionText().addLine("Thank you Cedric, I'll do my best.");
	}
	
	@Override
	protected void startScene() {                 
        this.reportProgress(0.95f);

        // A one-shot delay of 1.0 seconds is queued first, ahead of the show-dialog event
        // registered as pauseGame.
        DelayTimer initTimer = new DelayTimer(1.0f);
        initTimer.setOneShot(true);
        this.timer.addEvent("initTimer", initTimer, true);
        this.timer.addEvent("pauseGame", showDialogEvent(), true);
        
        // enableAccept() is called on each box before that box is queued, and the six boxes are
        // registered in speaking order, left and right alternating, each under its own event name.
        this.thiefSpeech0.enableAccept();
        this.timer.addEvent("thiefAction0", this.thiefSpeech0, true);
        this.anyaSpeech0.enableAccept();
        this.timer.addEvent("anyaAction0", this.anyaSpeech0, true);

        this.thiefSpeech1.enableAccept();
        this.timer.addEvent("thiefAction1", this.thiefSpeech1, true);
        this.anyaSpeech1.enableAccept();
        this.timer.addEvent("anyaAction1", this.anyaSpeech1, true);
        
        this.thiefSpeech2.enableAccept();
        this.timer.addEvent("thiefAction2", this.thiefSpeech2, true);
        this.anyaSpeech2.enableAccept();
        this.timer.addEvent("anyaAction2", this.anyaSpeech2, true);
        
        // The hide-dialog event is registered last, after anyaAction2, closing the sequence that
        // pauseGame opened.
        this.timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
}
