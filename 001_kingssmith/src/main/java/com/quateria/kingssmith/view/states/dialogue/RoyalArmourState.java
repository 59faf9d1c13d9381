/*
 * Plays the king's final request to Anya, to repair the royal armour, as a cutscene of seven
 * speech boxes. The king's four boxes and Anya's three replies alternate. buildScene creates each
 * box, adds its container to the inherited gui, places the king's boxes on the left and Anya's on
 * the right, hides it and fills in its text. startScene then queues on the inherited timer a
 * delay, the show-dialog event, the seven boxes in speaking order and the hide-dialog event.
 * startScene uses the fields that buildScene sets, so buildScene has to run first.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.KingOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * King Richard asks Anya to repair the royal armour
 * before he makes her his royal blacksmith.
 */
public final class RoyalArmourState extends CutsceneBase {        
    /**
     * The fields are declared in speaking order, and startScene queues them in that order,
     * starting and ending with the king.
     */
    private OfferDialog kingLine1;        
    private OfferDialog anyaReply1;
    private OfferDialog kingLine2;
    private OfferDialog anyaReply2;
    private OfferDialog kingLine3;
    private OfferDialog anyaReply3;
    private OfferDialog kingLine4;
    
    @Override
    protected final void buildScene() {
        // Progress rises by 0.04 per box, from 0.65 through 0.69, 0.73, 0.77, 0.81, 0.85 and 0.89
        // to 0.93 after the seventh box. This scene has one more box than the banquet scene, so
        // its build ends higher. startScene reports 0.95.
        this.reportProgress(0.65f);

        this.kingLine1 = new KingOffer();
        this.gui.add(this.kingLine1.getContainer());
        // The king is on the left in this scene, unlike the competition scene, where he speaks
        // from the center.
        this.kingLine1.getContainer().setPosition(this.leftPosition);    
        // The box is hidden right after it is added, so it does not show before its turn in the
        // timer.
        this.kingLine1.getContainer().setVisible(false);    
        // Each addLine call adds one line, so the king's sentence is split by hand over four
        // calls.
        this.kingLine1.getActionText().addLine("Anya, there is one last");                        
        this.kingLine1.getActionText().addLine("thing you've got to do");                        
        this.kingLine1.getActionText().addLine("before I can make you my");                        
        this.kingLine1.getActionText().addLine("royal blacksmith.");

        this.reportProgress(0.69f);

        this.anyaReply1 = new AnyaOffer();
        this.gui.add(this.anyaReply1.getContainer());
        this.anyaReply1.getContainer().setPosition(this.rightPosition);  
        this.anyaReply1.getContainer().setVisible(false);          
        // Anya's first reply is a single line.
        this.anyaReply1.getActionText().addLine("What's that my lord?");

        this.reportProgress(0.73f);

        this.kingLine2 = new KingOffer();
        this.gui.add(this.kingLine2.getContainer());
        this.kingLine2.getContainer().setPosition(this.leftPosition);   
        this.kingLine2.getContainer().setVisible(false);        
        // This is the longest box in the scene, at seven addLine calls.
        this.kingLine2.getActionText().addLine("Have you ever heard of");                        
        this.kingLine2.getActionText().addLine("royal armour? It is a");                        
        this.kingLine2.getActionText().addLine("legendary armour crafted");                        
        this.kingLine2.getActionText().addLine("long time ago. It has been");                        
        this.kingLine2.getActionText().addLine("inherited from father to son");                        
        this.kingLine2.getActionText().addLine("for many generations in our");                        
        this.kingLine2.getActionText().addLine("family.");

        this.reportProgress(0.77f);

        this.anyaReply2 = new AnyaOffer();
        this.gui.add(this.anyaReply2.getContainer());
        this.anyaReply2.getContainer().setPosition(this.rightPosition);   
        this.anyaReply2.getContainer().setVisible(false);      
        this.anyaReply2.getActionText().addLine("Yes, I've already seen some");                        
        this.anyaReply2.getActionText().addLine("parts of it.");

        this.reportProgress(0.81f);

        this.kingLine3 = new KingOffer();
        this.gui.add(this.kingLine3.getContainer());
        this.kingLine3.getContainer().setPosition(this.leftPosition);  
        this.kingLine3.getContainer().setVisible(false);         
        // Like every box, this one is filled in right after it is hidden, so its text is complete
        // before startScene queues it.
        this.kingLine3.getActionText().addLine("There were not many blacksmiths");                        
        this.kingLine3.getActionText().addLine("who can repair this armour.");                        
        this.kingLine3.getActionText().addLine("However a royal blacksmith has");                        
        this.kingLine3.getActionText().addLine("to be able to do so.");

        this.reportProgress(0.85f);

        this.anyaReply3 = new AnyaOffer();
        this.gui.add(this.anyaReply3.getContainer());
        this.anyaReply3.getContainer().setPosition(this.rightPosition);  
        this.anyaReply3.getContainer().setVisible(false);  
        this.anyaReply3.getActionText().addLine("Yes, I understand.");                        
        this.anyaReply3.getActionText().addLine("That would be a shame to have");                        
        this.anyaReply3.getActionText().addLine("a royal blacksmith who is");                        
        this.anyaReply3.getActionText().addLine("incapable of repairing his");                        
        this.anyaReply3.getActionText().addLine("lord's armour.");

        this.reportProgress(0.89f);

        // The king's fourth box is the last one built and the only one after Anya's third reply.
        this.kingLine4 = new KingOffer();
        this.gui.add(this.kingLine4.getContainer());
        this.kingLine4.getContainer().setPosition(this.leftPosition);    
        this.kingLine4.getContainer().setVisible(false);    
        this.kingLine4.getActionText().addLine("Exactly!");                        
        this.kingLine4.getActionText().addLine("So here is the armour and");                        
        this.kingLine4.getActionText().addLine("show what you are capable of.");

        // This is the last progress report in buildScene. It leaves a gap up to the 0.95 that
        // startScene reports.
        this.reportProgress(0.93f);
    }        
    
    @Override
    protected final void startScene() {
        this.reportProgress(0.95f);			
        
        // The DelayTimer of 1.0 is activated and queued first, before the show-dialog event.
        DelayTimer timer = new DelayTimer(1.0f); timer.setActive(true);
        this.timer.addEvent("initTimer", timer, true);        

        // The show-dialog and hide-dialog events bracket the seven boxes, so everything between
        // them is the conversation.
        this.timer.addEvent("pauseGame", this.showDialogEvent(), true);                   

        // enableAccept is called on each box right before it is queued, so its accept option is
        // set up before the timer reaches it.
        this.kingLine1.enableAccept();
        this.timer.addEvent("kingAction1", this.kingLine1, true);

        this.anyaReply1.enableAccept();
        this.timer.addEvent("anyaAction1", this.anyaReply1, true);

        this.kingLine2.enableAccept();
        this.timer.addEvent("kingAction2", this.kingLine2, true);

        this.anyaReply2.enableAccept();
        this.timer.addEvent("anyaAction2", this.anyaReply2, true);

        this.kingLine3.enableAccept();
        this.timer.addEvent("kingAction3", this.kingLine3, true);

        this.anyaReply3.enableAccept();
        this.timer.addEvent("anyaAction3", this.anyaReply3, true);

        // The king's fourth box closes the conversation, so it is the last box queued before the
        // dialog is hidden.
        this.kingLine4.enableAccept();
        this.timer.addEvent("kingAction4", this.kingLine4, true);

        // This is queued after kingLine4, so the dialog is hidden only after the king's final
        // line.
        this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
    }
}
