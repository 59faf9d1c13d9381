/*
 * Builds and plays one dialogue block of nine OfferDialog boxes, alternating an EskimoOffer at
 * leftPosition with an AnyaOffer at rightPosition and both starting and ending on the EskimoOffer
 * side. buildScene creates each box, adds its hidden container to gui and fills its text rows.
 * startScene adds a start DelayTimer, showDialogEvent, the nine dialogs in speaking order and
 * hideDialogEvent to timer. Both methods share the dialog fields, so buildScene must run first.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.EskimoOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class RagnarEnchantScene extends CutsceneBase {
	
	/**
	 * There are four AnyaOffer replies, one fewer than the EskimoOffer fields below, because the
	 * EskimoOffer side opens and closes the exchange.
	 */
	private OfferDialog anyaEnchantReply1;
	private OfferDialog anyaTaskReply;
	private OfferDialog anyaKingReaction;
	private OfferDialog anyaDisbelief;
	/**
	 * EskimoOffer dialogs at leftPosition, added to timer under the keys ragnarAction1 to
	 * ragnarAction5.
	 */
	private OfferDialog ragnarEnchantIntro;
	private OfferDialog ragnarTask;
	private OfferDialog ragnarKingRequest;
	private OfferDialog ragnarRefusal;
	private OfferDialog ragnarHelmetOrder;

	@Override
	protected void buildScene() {
		// Nine dialogs share the range 0.65f to 0.83f in steps of 0.02f, and startScene then
		// reports 0.95f.
		reportProgress(0.65f);
		
		ragnarEnchantIntro = new EskimoOffer(); 
		gui.add(ragnarEnchantIntro.getContainer());
		ragnarEnchantIntro.getContainer().setPosition(leftPosition);
		// The dialog is hidden on creation. This method adds and fills the container but never
		// shows it.
		ragnarEnchantIntro.getContainer().setVisible(false);
		
		ragnarEnchantIntro.getActionText().addLine("So how do you like enchanting,");
		ragnarEnchantIntro.getActionText().addLine("little one?");
		
		reportProgress(0.67f);
		
		anyaEnchantReply1 = new AnyaOffer();
		gui.add(anyaEnchantReply1.getContainer());
		anyaEnchantReply1.getContainer().setPosition(rightPosition);
		anyaEnchantReply1.getContainer().setVisible(false);
		
		anyaEnchantReply1.getActionText().addLine("I like it very much Ragnar.");
		
		reportProgress(0.69f);
		
		ragnarTask = new EskimoOffer();
		gui.add(ragnarTask.getContainer());
		ragnarTask.getContainer().setPosition(leftPosition);
		ragnarTask.getContainer().setVisible(false);
		
		// Each addLine call appends one row, and longer lines are split by hand across several
		// calls.
		ragnarTask.getActionText().addLine("I'm glad to hear it, because");
		ragnarTask.getActionText().addLine("I've got a task for you.");
		
		reportProgress(0.71f);
		
		anyaTaskReply = new AnyaOffer();
		gui.add(anyaTaskReply.getContainer());
		anyaTaskReply.getContainer().setPosition(rightPosition);
		anyaTaskReply.getContainer().setVisible(false);
		
		anyaTaskReply.getActionText().addLine("What will it be?");
		
		reportProgress(0.73f);
		
		ragnarKingRequest = new EskimoOffer();
		gui.add(ragnarKingRequest.getContainer());
		ragnarKingRequest.getContainer().setPosition(leftPosition);
		ragnarKingRequest.getContainer().setVisible(false);
		
		ragnarKingRequest.getActionText().addLine("King Richard heard about my");
		ragnarKingRequest.getActionText().addLine("superior skill and he has just");
		ragnarKingRequest.getActionText().addLine("arrived in Winterspring.");
		ragnarKingRequest.getActionText().addLine("He wants me to enchant his royal");
		ragnarKingRequest.getActionText().addLine("helmet.");
		
		reportProgress(0.75f);
		
		anyaKingReaction = new AnyaOffer();
		gui.add(anyaKingReaction.getContainer());
		anyaKingReaction.getContainer().setPosition(rightPosition);
		anyaKingReaction.getContainer().setVisible(false);
		
		anyaKingReaction.getActionText().addLine("A king!... king himself?..");
		anyaKingReaction.getActionText().addLine("here in Winterspring?");
		anyaKingReaction.getActionText().addLine("And you'll be enchanting");
		anyaKingReaction.getActionText().addLine("king's helmet?");
		anyaKingReaction.getActionText().addLine("What a honour!");
		
		reportProgress(0.77f);
		
		ragnarRefusal = new EskimoOffer();
		gui.add(ragnarRefusal.getContainer());
		ragnarRefusal.getContainer().setPosition(leftPosition);
		ragnarRefusal.getContainer().setVisible(false);
		
		ragnarRefusal.getActionText().addLine("No, I will not. You will.");
		ragnarRefusal.getActionText().addLine("I have no need of his money nor");
		ragnarRefusal.getActionText().addLine("his favour, whereas you like");
		ragnarRefusal.getActionText().addLine("enchanting very much as you have");
		ragnarRefusal.getActionText().addLine("just said, so I have accepted");
		ragnarRefusal.getActionText().addLine("his offer.");
		
		reportProgress(0.79f);
		
		anyaDisbelief = new AnyaOffer();
		gui.add(anyaDisbelief.getContainer());
		anyaDisbelief.getContainer().setPosition(rightPosition);
		anyaDisbelief.getContainer().setVisible(false);
		
		anyaDisbelief.getActionText().addLine("Aah!.. ");
		anyaDisbelief.getActionText().addLine("Ragnar, tell me you're joking.");
		
		reportProgress(0.81f);
		
		ragnarHelmetOrder = new EskimoOffer();
		gui.add(ragnarHelmetOrder.getContainer());
		ragnarHelmetOrder.getContainer().setPosition(leftPosition);
		ragnarHelmetOrder.getContainer().setVisible(false);
		
		ragnarHelmetOrder.getActionText().addLine("No, I'm not. Here is the helmet.");
		ragnarHelmetOrder.getActionText().addLine("And Anya.. do not disappoint");
		ragnarHelmetOrder.getActionText().addLine("the king.");
		
		reportProgress(0.83f);
	}

	@Override
	protected void startScene() {
		reportProgress(0.95f);
		
		// The DelayTimer built from this value is made active and added first, ahead of
		// showDialogEvent and every dialog.
		float delay = 1f;
		DelayTimer startTimer = new DelayTimer(delay);
		startTimer.setActive(true); 
		timer.addEvent("initTimer", startTimer, true);
		
		// showDialogEvent is added before the first dialog so that all nine come after it.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// Each pair is one EskimoOffer turn followed by one AnyaOffer reply. Each dialog gets
		// enableAccept just before it is added.
		ragnarEnchantIntro.enableAccept(); 
		timer.addEvent("ragnarAction1", ragnarEnchantIntro, true);
		anyaEnchantReply1.enableAccept();
		timer.addEvent("anyaAction1", anyaEnchantReply1, true);
		
		ragnarTask.enableAccept(); 
		timer.addEvent("ragnarAction2", ragnarTask, true);
		anyaTaskReply.enableAccept();
		timer.addEvent("anyaAction2", anyaTaskReply, true);
		
		ragnarKingRequest.enableAccept(); 
		timer.addEvent("ragnarAction3", ragnarKingRequest, true);
		anyaKingReaction.enableAccept();
		timer.addEvent("anyaAction3", anyaKingReaction, true);
		
		ragnarRefusal.enableAccept(); 
		timer.addEvent("ragnarAction4", ragnarRefusal, true);
		anyaDisbelief.enableAccept();
		timer.addEvent("anyaAction4", anyaDisbelief, true);
		
		// ragnarHelmetOrder has no reply after it, so the block ends on the EskimoOffer side right
		// before hideDialogEvent.
		ragnarHelmetOrder.enableAccept(); 
		timer.addEvent("ragnarAction5", ragnarHelmetOrder, true);
		
		// This hideDialogEvent pairs with the showDialogEvent added before the first dialog,
		// enclosing all nine.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		
	}

}
