/*
 * Plays the opening of the royal blacksmith competition as a cutscene of six speech boxes: the
 * king's welcome, a whispered exchange between Cedric and Anya, the king's rules and Vagius's
 * first task. buildScene creates each box, adds its container to the inherited gui, places it,
 * hides it and fills in its text. The king's and Vagius's boxes sit in the center, Cedric's on the
 * left and Anya's on the right. startScene then queues on the inherited timer a delay, the
 * show-dialog event, the boxes in speaking order and the hide-dialog event. The fields are set
 * only in buildScene, so it has to run before startScene.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.KingOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * King Richard announces a competition for royal blacksmith
 * and Vagius introduces the first round.
 */
public final class CompetitionIntroState extends CutsceneBase {      
    /**
     * The fields are declared in speaking order, and startScene queues them in that same order.
     */
    private OfferDialog kingSpeech1;        
    private OfferDialog cedricLine1;
    private OfferDialog anyaReply1;
    private OfferDialog cedricLine2;
    private OfferDialog kingSpeech2;
    private OfferDialog vagiusSpeech1;
	
    @Override
    protected final void buildScene() {
        // Progress steps by about 0.04 per box: 0.65 before the first box, then 0.69, 0.73, 0.77,
        // 0.81 and 0.85, and 0.89 after the sixth. startScene reports 0.95.
        this.reportProgress(0.65f);	
		
        this.kingSpeech1 = new KingOffer();
        this.gui.add(this.kingSpeech1.getContainer());
        // Speeches addressed to everyone use centerPosition, while the two sides of the private
        // exchange use leftPosition and rightPosition.
        this.kingSpeech1.getContainer().setPosition(this.centerPosition);  
        // The box is hidden as soon as it is added, so it stays off screen until the timer reaches
        // its event.
        this.kingSpeech1.getContainer().setVisible(false);         
        this.kingSpeech1.getActionText().addLine("Welcome");                
        this.kingSpeech1.getActionText().addLine("I'm king Richard and I thank");                
        this.kingSpeech1.getActionText().addLine("you all for entering this");                
        // Amounts are plain text inside the speech; nothing in this class reads or checks them.
        this.kingSpeech1.getActionText().addLine("competition despite of 50 000$");                
        this.kingSpeech1.getActionText().addLine("admission.");		
		
        this.reportProgress(0.69f);	
		
        this.cedricLine1 = new SoldierOffer();
        this.gui.add(this.cedricLine1.getContainer());
        // Cedric's lines use a SoldierOffer box and sit on the left, facing Anya's replies on the
        // right.
        this.cedricLine1.getContainer().setPosition(this.leftPosition); 
        this.cedricLine1.getContainer().setVisible(false);         
        this.cedricLine1.getActionText().addLine("Psst.. Anya");                
        this.cedricLine1.getActionText().addLine("Did you hear it? 50 000$ admission,");                
        this.cedricLine1.getActionText().addLine("no other 20 000$. I think that");                
        this.cedricLine1.getActionText().addLine("Vagius has cheated us.");			
   
        this.reportProgress(0.73f);	
		
        this.anyaReply1 = new AnyaOffer();
        this.gui.add(this.anyaReply1.getContainer());
        this.anyaReply1.getContainer().setPosition(this.rightPosition); 
        this.anyaReply1.getContainer().setVisible(false);         
        this.anyaReply1.getActionText().addLine("Yes, I have heard it.");                
        this.anyaReply1.getActionText().addLine("But what can we do? We have");                
        this.anyaReply1.getActionText().addLine("no proof.");				
		
        this.reportProgress(0.77f);	
		
        this.cedricLine2 = new SoldierOffer();
        this.gui.add(this.cedricLine2.getContainer());
        this.cedricLine2.getContainer().setPosition(this.leftPosition);  
        this.cedricLine2.getContainer().setVisible(false);          
        // Cedric's second box closes the whispered exchange before the king speaks again.
        this.cedricLine2.getActionText().addLine("Hm... that's true.");                
        this.cedricLine2.getActionText().addLine("But at least I will focus");                
        this.cedricLine2.getActionText().addLine("my professional attention");                
        this.cedricLine2.getActionText().addLine("on him.");					
    
        this.reportProgress(0.81f);	
		
        this.kingSpeech2 = new KingOffer();
        this.gui.add(this.kingSpeech2.getContainer());
        this.kingSpeech2.getContainer().setPosition(this.centerPosition);  
        this.kingSpeech2.getContainer().setVisible(false);        
        // At thirteen addLine calls, this is the longest box in the scene.
        this.kingSpeech2.getActionText().addLine("To let you all know there are");                
        this.kingSpeech2.getActionText().addLine("four blacksmiths registered in");                
        this.kingSpeech2.getActionText().addLine("the constest.");                
        // The four candidates are listed one per line, each with the noble who backs them.
        this.kingSpeech2.getActionText().addLine("Markus, candidate of Lord Azriel");                
        this.kingSpeech2.getActionText().addLine("Ramon, candidate of Sir Hemond");                
        this.kingSpeech2.getActionText().addLine("Slyth, candidate of advisor Vagius");                
        this.kingSpeech2.getActionText().addLine("and Anya, candidate of Lady Marion.");                
        this.kingSpeech2.getActionText().addLine("There will be three rounds.");                
        this.kingSpeech2.getActionText().addLine("Each round one candidate will");                
        this.kingSpeech2.getActionText().addLine("be dropped.");                
        this.kingSpeech2.getActionText().addLine("So good luck and now I let Vagius");                  
        this.kingSpeech2.getActionText().addLine("to introduce you into the first");                
        this.kingSpeech2.getActionText().addLine("round.");				
		
        this.reportProgress(0.85f);	
		
        // Vagius's box is a NobleOffer placed in the center, the same as the king's, since it is
        // also addressed to all the candidates.
        this.vagiusSpeech1 = new NobleOffer();
        this.gui.add(this.vagiusSpeech1.getContainer());
        this.vagiusSpeech1.getContainer().setPosition(this.centerPosition);  
        this.vagiusSpeech1.getContainer().setVisible(false);          
        this.vagiusSpeech1.getActionText().addLine("The first round will be about");                
        this.vagiusSpeech1.getActionText().addLine("gathering resources. You are");                
        // The resource amounts of the first round appear only as dialogue text here.
        this.vagiusSpeech1.getActionText().addLine("supposed to gather 1000 iron,");                
        this.vagiusSpeech1.getActionText().addLine("500 gold, 350 gems and 200 dust.");                
        this.vagiusSpeech1.getActionText().addLine("till tomorrow to prove yourself");                
        this.vagiusSpeech1.getActionText().addLine("worthy of becoming a royal");                
        this.vagiusSpeech1.getActionText().addLine("blacksmith.");				
		
        this.reportProgress(0.89f);			
    }    
    
    @Override
    protected final void startScene() {
        this.reportProgress(0.95f);		
        
        // The DelayTimer of 1.0 is set active and queued ahead of the show-dialog event, so it
        // comes before any box.
        DelayTimer timer = new DelayTimer(1.0f); timer.setActive(true);
        this.timer.addEvent("initTimer", timer, true);    

        // The show-dialog and hide-dialog events bracket the six boxes, so everything queued
        // between them is the conversation itself.
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);                   

        // Each box has accept enabled just before it is queued, so its accept option is ready when
        // the timer reaches it.
        this.kingSpeech1.enableAccept();
        this.timer.addEvent("kingAction1", this.kingSpeech1, true);

        this.cedricLine1.enableAccept();
        // Both of Cedric's events are named after him, though their boxes are built as
        // SoldierOffer.
        this.timer.addEvent("cedricAction1", this.cedricLine1, true);

        this.anyaReply1.enableAccept();
        this.timer.addEvent("anyaAction1", this.anyaReply1, true);

        this.cedricLine2.enableAccept();
        this.timer.addEvent("cedricAction2", this.cedricLine2, true);
        
        this.kingSpeech2.enableAccept();
        this.timer.addEvent("kingAction2", this.kingSpeech2, true);
        
        // Vagius's box is queued last, right after the king hands over to him.
        this.vagiusSpeech1.enableAccept();
        this.timer.addEvent("vagiusAction1", this.vagiusSpeech1, true);

        // This is queued after Vagius's box, so the dialog is hidden only once his speech is done.
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
    }
}
