/*
 * Builds and plays the seven-line exchange in which Ragnar sets up the Mount Gyrd expedition and
 * Anya answers, run as a CutsceneBase cutscene. buildScene creates one OfferDialog per line,
 * alternating EskimoOffer panels at leftPosition with AnyaOffer panels at rightPosition. It
 * registers each container with gui, hidden, and fills in its text. startScene queues on the
 * inherited timer a one-second one-shot delay, a showDialogEvent(), the seven panels in speaking
 * order and a hideDialogEvent(). Panel fields are assigned only in buildScene, so startScene
 * depends on buildScene having run first.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.EskimoOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class ExpeditionDialogState extends CutsceneBase {

	/**
	 * Anya's three replies; each is created in buildScene and queued in startScene between the
	 * Ragnar lines below.
	 */
	private OfferDialog anyaAgreeDialog;
	private OfferDialog anyaPatienceDialog;
	private OfferDialog anyaArmourQuestion;
	
	/**
	 * Ragnar's four lines; the exchange both opens and closes with one of them, so there is one
	 * more Ragnar panel than Anya panels.
	 */
	private OfferDialog ragnarDustIntro;
	private OfferDialog ragnarPreparations;
	private OfferDialog ragnarMaulsOrder;
	private OfferDialog ragnarArmourReply;

	@Override
	protected final void buildScene() {
		// Progress rises 0.65, 0.69, 0.74, 0.79, 0.83, 0.87 and 0.91 across the seven panels,
		// about four hundredths apart, leaving 0.95 for startScene.
		reportProgress(0.65f);
		ragnarDustIntro = new EskimoOffer();
		gui.add(ragnarDustIntro.getContainer());
		ragnarDustIntro.getContainer().setPosition(leftPosition);
		// Each container is added to gui before it is hidden, so it is registered but starts out
		// invisible.
		ragnarDustIntro.getContainer().setVisible(false);
		ragnarDustIntro.getActionText().addLine("Well, Anya, I must admit that");
		ragnarDustIntro.getActionText().addLine("you've got some skill, indeed.");
		ragnarDustIntro.getActionText().addLine("So.. I'll teach you all I know.");
		ragnarDustIntro.getActionText().addLine("But there is a problem. To achieve");
		ragnarDustIntro.getActionText().addLine("the utmost level of smithery, we");
		ragnarDustIntro.getActionText().addLine("need the magical dust. This dust can");
		ragnarDustIntro.getActionText().addLine("be found only at the Mount Gyrd.");
		
		reportProgress(0.69f);
		anyaAgreeDialog = new AnyaOffer();
		gui.add(anyaAgreeDialog.getContainer());
		anyaAgreeDialog.getContainer().setPosition(rightPosition);
		anyaAgreeDialog.getContainer().setVisible(false);
		anyaAgreeDialog.getActionText().addLine("So?... let's go for some.");
		
		reportProgress(0.74f);
		ragnarPreparations = new EskimoOffer();
		gui.add(ragnarPreparations.getContainer());
		ragnarPreparations.getContainer().setPosition(leftPosition);
		ragnarPreparations.getContainer().setVisible(false);
		ragnarPreparations.getActionText().addLine("Hahaha....");
		ragnarPreparations.getActionText().addLine("always hasty you are, Anya.");
		ragnarPreparations.getActionText().addLine("Setting out for Mount Gyrd needs");
		ragnarPreparations.getActionText().addLine("some preparations. It is a dangerous");
		ragnarPreparations.getActionText().addLine("journey even for our warriors. So we");
		ragnarPreparations.getActionText().addLine("need to equip a group which will go");
		ragnarPreparations.getActionText().addLine("at Mount Gyrd and bring the dust back.");
		
		reportProgress(0.79f);
		anyaPatienceDialog = new AnyaOffer();
		gui.add(anyaPatienceDialog.getContainer());
		anyaPatienceDialog.getContainer().setPosition(rightPosition);
		anyaPatienceDialog.getContainer().setVisible(false);
		anyaPatienceDialog.getActionText().addLine("Forgive me, master Ragnar, for my");
		anyaPatienceDialog.getActionText().addLine("little patience. I'm just so excited!");
		
		reportProgress(0.83f);
		ragnarMaulsOrder = new EskimoOffer();
		gui.add(ragnarMaulsOrder.getContainer());
		ragnarMaulsOrder.getContainer().setPosition(leftPosition);
		ragnarMaulsOrder.getContainer().setVisible(false);
		ragnarMaulsOrder.getActionText().addLine("And you truly should be.");
		ragnarMaulsOrder.getActionText().addLine("But now we have to make 5 best mauls");
		ragnarMaulsOrder.getActionText().addLine("and round shields to properly equip");
		ragnarMaulsOrder.getActionText().addLine("the expedition");
		
		reportProgress(0.87f);
		anyaArmourQuestion = new AnyaOffer();
		gui.add(anyaArmourQuestion.getContainer());
		anyaArmourQuestion.getContainer().setPosition(rightPosition);
		anyaArmourQuestion.getContainer().setVisible(false);
		anyaArmourQuestion.getActionText().addLine("And what about armour?");
		anyaArmourQuestion.getActionText().addLine("Will they not need any?");
		
		reportProgress(0.91f);
		ragnarArmourReply = new EskimoOffer();
		gui.add(ragnarArmourReply.getContainer());
		ragnarArmourReply.getContainer().setPosition(leftPosition);
		ragnarArmourReply.getContainer().setVisible(false);
		ragnarArmourReply.getActionText().addLine("Did you forget, little one?");
		ragnarArmourReply.getActionText().addLine("I still have full store of those");
		ragnarArmourReply.getActionText().addLine("you made for me.");
	}

	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		// A one-second one-shot pause comes before the dialog is shown.
		DelayTimer initDelayTimer = new DelayTimer(1.0f);
		initDelayTimer.setOneShot(true);
		timer.addEvent("initTimer", initDelayTimer, true);
		
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// Accept is enabled on each panel right before it is added; the event names count per
		// speaker, ragnarAction1 to 4 and anyaAction1 to 3, in alternating speaking order.
		ragnarDustIntro.enableAccept();
		timer.addEvent("ragnarAction1", ragnarDustIntro, true);
		anyaAgreeDialog.enableAccept();
		timer.addEvent("anyaAction1", anyaAgreeDialog, true);
		ragnarPreparations.enableAccept();
		timer.addEvent("ragnarAction2", ragnarPreparations, true);
		anyaPatienceDialog.enableAccept();
		timer.addEvent("anyaAction2", anyaPatienceDialog, true);
		ragnarMaulsOrder.enableAccept();
		timer.addEvent("ragnarAction3", ragnarMaulsOrder, true);
		anyaArmourQuestion.enableAccept();
		timer.addEvent("anyaAction3", anyaArmourQuestion, true);
		ragnarArmourReply.enableAccept();
		timer.addEvent("ragnarAction4", ragnarArmourReply, true);
		
		// Queued last, after ragnarAction4, so it follows Ragnar's final reply about the armour
		// store.
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
}
