/*
 * Plays a five-box cutscene in which Cedric asks Anya for money after being caught. buildScene
 * creates each speech box, adds its container to the inherited gui, places Cedric's boxes on the
 * left and Anya's on the right, hides it and fills in its text. startScene queues on the inherited
 * timer a delay, the show-dialog event, the boxes in speaking order and the hide-dialog event. It
 * uses the fields that buildScene sets.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Cedric has been caught stealing shields and asks Anya
 * for 15 000$ to pay the local militia.
 */
public final class ThiefDialogState extends CutsceneBase {        
    /**
     * Cedric's three boxes alternate with Anya's two, in the order declared here.
     */
    private OfferDialog cedricPrompt1;    
    private OfferDialog anyaReply1;
    private OfferDialog cedricPrompt2;
    private OfferDialog anyaReply2;
    private OfferDialog cedricPrompt3;
    
    @Override
    protected final void buildScene() {
        // Progress steps by 0.05 per box: 0.65, 0.70, 0.75, 0.80 and 0.85. No report follows the
        // fifth box, so the next value is the 0.95 that startScene reports.
        this.reportProgress(0.65f);
		
        this.cedricPrompt1 = new SoldierOffer();
        this.gui.add(this.cedricPrompt1.getContainer());
        this.cedricPrompt1.getContainer().setPosition(this.leftPosition); 
        // The box is hidden as soon as it is added, so it stays off screen until the timer reaches
        // it.
        this.cedricPrompt1.getContainer().setVisible(false);
        this.cedricPrompt1.getActionText().addLine("Hi Anya,");
        this.cedricPrompt1.getActionText().addLine("I've got a problem.. a big one.");
        this.cedricPrompt1.getActionText().addLine("Local militia caught me while");
        this.cedricPrompt1.getActionText().addLine("stealing their new tower shields");
		// This line begins with a space before the dash, which carries through into the text as it
		// is added.
		this.cedricPrompt1.getActionText().addLine(" - they are sooo lovely. A rarity");
        this.cedricPrompt1.getActionText().addLine("here in Rookville, you know.");
		this.cedricPrompt1.getActionText().addLine("And now they want me to pay 15 000$");
        this.cedricPrompt1.getActionText().addLine("or they put me in jail.");
		
		this.reportProgress(0.70f);
		
		this.anyaReply1 = new AnyaOffer();
        this.gui.add(this.anyaReply1.getContainer());
        this.anyaReply1.getContainer().setPosition(this.rightPosition);    
        this.anyaReply1.getContainer().setVisible(false);
		this.anyaReply1.getActionText().addLine("15 000$ Those are big money!");		
		
		this.reportProgress(0.75f);
		
        this.cedricPrompt2 = new SoldierOffer();
        this.gui.add(this.cedricPrompt2.getContainer());
        this.cedricPrompt2.getContainer().setPosition(this.leftPosition);    
        this.cedricPrompt2.getContainer().setVisible(false);  
        this.cedricPrompt2.getActionText().addLine("I know Anya. I wouldn't ask you");
        this.cedricPrompt2.getActionText().addLine("if I have any other option.");				
		this.cedricPrompt2.getActionText().addLine("I promise I'll pay it back, Anya.");
		
		this.reportProgress(0.80f);				
				
		this.anyaReply2 = new AnyaOffer();
        this.gui.add(this.anyaReply2.getContainer());
        this.anyaReply2.getContainer().setPosition(this.rightPosition);    
        this.anyaReply2.getContainer().setVisible(false);  
        this.anyaReply2.getActionText().addLine("Ok Cedric, I'll try to get");
		this.anyaReply2.getActionText().addLine("those money for you.");		
		
		this.reportProgress(0.85f);
		
        // Cedric's last box has a single line and is built without a progress report after it.
        this.cedricPrompt3 = new SoldierOffer();
        this.gui.add(this.cedricPrompt3.getContainer());
        this.cedricPrompt3.getContainer().setPosition(this.leftPosition);    
        this.cedricPrompt3.getContainer().setVisible(false);  
        this.cedricPrompt3.getActionText().addLine("Oh, thanks a lot Anya!");
    }        
    
    @Override
    protected final void startScene() {
        this.reportProgress(0.95f);

        // The DelayTimer of 1.0 is activated and queued first, ahead of the show-dialog event.
        DelayTimer timer = new DelayTimer(1.0f); timer.setActive(true);
        this.timer.addEvent("initTimer", timer, true);
        // The show-dialog and hide-dialog events bracket the five boxes.
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);    

        // Each box has accept enabled right before it is queued. Cedric's events are named
        // thiefAction, while Anya's are named anyaAction.
        this.cedricPrompt1.enableAccept();
        this.timer.addEvent("thiefAction1", this.cedricPrompt1, true);                  

        this.anyaReply1.enableAccept();
        this.timer.addEvent("anyaAction1", this.anyaReply1, true);  				
		
        this.cedricPrompt2.enableAccept();
        this.timer.addEvent("thiefAction2", this.cedricPrompt2, true);

		this.anyaReply2.enableAccept();
        this.timer.addEvent("anyaAction2", this.anyaReply2, true);		
		
		this.cedricPrompt3.enableAccept();
        this.timer.addEvent("thiefAction3", this.cedricPrompt3, true);
		
        // This is queued after Cedric's thanks, so the dialog is hidden only after the last box.
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);     
    }
}
