/*
 * Plays a six-box conversation between Ragnar and Anya about cooking for the king's banquet as a
 * cutscene. buildScene creates each speech box, adds its container to the inherited gui, places
 * Ragnar's boxes on the left and Anya's on the right, hides it and fills in its text. startScene
 * then queues on the inherited timer a delay, the show-dialog event, the six boxes in speaking
 * order and the hide-dialog event. startScene reads the fields that buildScene sets, so buildScene
 * has to run first.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.EskimoOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Anya talks to Ragnar about banquet for king.
 */
public final class BanquetRequestState extends CutsceneBase {        
    /**
     * Each field holds one speech box, with Ragnar's and Anya's alternating; startScene queues
     * them in the same order as they are declared here.
     */
    private OfferDialog ragnarPrompt1;        
    private OfferDialog anyaReply1;
    private OfferDialog ragnarPrompt2;
    private OfferDialog anyaReply2;
    private OfferDialog ragnarPrompt3;
    private OfferDialog anyaReply3;
    
    @Override
    protected final void buildScene() {
        // Progress starts at 0.65 and rises by about 0.04 per box: 0.69, 0.73, 0.77, 0.80, 0.85
        // and 0.90 once all six are built. startScene then reports 0.95.
        this.reportProgress(0.65f);  
        
        this.ragnarPrompt1 = new EskimoOffer();
        this.gui.add(this.ragnarPrompt1.getContainer());
        this.ragnarPrompt1.getContainer().setPosition(this.leftPosition);   
        // The box is hidden right after it is added, so it does not show on screen before its turn
        // in the timer.
        this.ragnarPrompt1.getContainer().setVisible(false);        
        // Each addLine call adds one line of the speech, so longer speeches are split by hand into
        // short pieces.
        this.ragnarPrompt1.getActionText().addLine("Anya, I have a special task"); 
		this.ragnarPrompt1.getActionText().addLine("to do. Can you help me?");
        
        this.reportProgress(0.69f);
        
        this.anyaReply1 = new AnyaOffer();
        this.gui.add(this.anyaReply1.getContainer());
        this.anyaReply1.getContainer().setPosition(this.rightPosition);  
        this.anyaReply1.getContainer().setVisible(false);  
        this.anyaReply1.getActionText().addLine("Sure Ragnar. What's up?");
             
        this.reportProgress(0.73f);   
        
        this.ragnarPrompt2 = new EskimoOffer();
        this.gui.add(this.ragnarPrompt2.getContainer());
        this.ragnarPrompt2.getContainer().setPosition(this.leftPosition);   
        this.ragnarPrompt2.getContainer().setVisible(false); 
        // This is the longest box in the scene, at eight addLine calls.
        this.ragnarPrompt2.getActionText().addLine("King Richard himself will");                
        this.ragnarPrompt2.getActionText().addLine("come tomorrow and I need");                
        this.ragnarPrompt2.getActionText().addLine("to prepare perfect banquet");                
        this.ragnarPrompt2.getActionText().addLine("for him and his company.");                
        this.ragnarPrompt2.getActionText().addLine("I know it's not your profession");                
        this.ragnarPrompt2.getActionText().addLine("but maybe you can help me.");                
        this.ragnarPrompt2.getActionText().addLine("Can you prepare fancy dishes");                
        this.ragnarPrompt2.getActionText().addLine("and some tasty food?");
        
        this.reportProgress(0.77f);
        
        this.anyaReply2 = new AnyaOffer();
        this.gui.add(this.anyaReply2.getContainer());
        this.anyaReply2.getContainer().setPosition(this.rightPosition); 
        this.anyaReply2.getContainer().setVisible(false);  
        this.anyaReply2.getActionText().addLine("Uh, I didn't expect this");
        this.anyaReply2.getActionText().addLine("but I'll try to do my best.");
        
        this.reportProgress(0.80f);         
        
        this.ragnarPrompt3 = new EskimoOffer();
        this.gui.add(this.ragnarPrompt3.getContainer());
        this.ragnarPrompt3.getContainer().setPosition(this.leftPosition);   
        this.ragnarPrompt3.getContainer().setVisible(false); 
        this.ragnarPrompt3.getActionText().addLine("Thanks god. Maybe I am");                
        this.ragnarPrompt3.getActionText().addLine("a good blacksmith but I");                
        this.ragnarPrompt3.getActionText().addLine("know nothing about cooking.");  
        
        this.reportProgress(0.85f);         
        
        this.anyaReply3 = new AnyaOffer();
        this.gui.add(this.anyaReply3.getContainer());
        this.anyaReply3.getContainer().setPosition(this.rightPosition); 
        this.anyaReply3.getContainer().setVisible(false);  
        this.anyaReply3.getActionText().addLine("Me neither, hehe. I hope");
        this.anyaReply3.getActionText().addLine("King Richard likes raw food.");
        
        this.reportProgress(0.90f);         
    }    
    
    @Override
    protected final void startScene() {        
        this.reportProgress(0.95f);       
                
        // The DelayTimer of 1.0 is made active before it is queued, and it goes first so that it
        // comes before the dialog is shown.
        DelayTimer timer = new DelayTimer(1.0f); timer.setActive(true);
        this.timer.addEvent("initTimer", timer, true);     

        // The show-dialog and hide-dialog events bracket the six boxes, so everything queued
        // between them is the conversation itself.
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
        
        // enableAccept is called on each box just before that box is queued, so its accept option
        // is already set up when the timer reaches it.
        this.ragnarPrompt1.enableAccept();
        this.timer.addEvent("ragnarAction1", this.ragnarPrompt1, true);        
        
        this.anyaReply1.enableAccept();
        this.timer.addEvent("anyaAction1", this.anyaReply1, true);           
        
        this.ragnarPrompt2.enableAccept();
        this.timer.addEvent("ragnarAction2", this.ragnarPrompt2, true);   
        
        this.anyaReply2.enableAccept();
        this.timer.addEvent("anyaAction2", this.anyaReply2, true);
        
        this.ragnarPrompt3.enableAccept();
        this.timer.addEvent("ragnarAction3", this.ragnarPrompt3, true);
        
        this.anyaReply3.enableAccept();
        this.timer.addEvent("anyaAction3", this.anyaReply3, true);   
        
        // This is queued after anyaReply3, so the dialog is hidden only after the last reply.
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);                  
    }
}
