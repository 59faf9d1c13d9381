/*
 * Builds and plays a scripted exchange between two speakers. buildScene creates seven OfferDialog
 * boxes, adds each container to gui hidden at a fixed position and fills it with text rows.
 * startScene then adds these to timer in this order: a start DelayTimer, showDialogEvent, the
 * seven dialogs in speaking order, and hideDialogEvent. The dialog fields are shared by the two
 * methods, so buildScene has to run first, or enableAccept is called on a null field.
 * reportProgress gets rising values from 0.65f through 0.95f across both methods.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class BlacksmithContestScene extends CutsceneBase {
	
	/**
	 * NobleOffer dialogs, each placed at centerPosition. They are set in buildScene and read in
	 * startScene.
	 */
	private OfferDialog vagiusOpening;
	private OfferDialog vagiusTaunt;
	private OfferDialog vagiusRules;
	private OfferDialog vagiusDuelStart;
	
	/**
	 * AnyaOffer dialogs, each placed at rightPosition. startScene alternates them with the
	 * NobleOffer ones.
	 */
	private OfferDialog anyaReply1;
	private OfferDialog anyaReply2;
	private OfferDialog anyaReply3;

	@Override
	protected void buildScene() {
	
		// Progress rises by 0.04f per dialog, from 0.65f here to 0.93f at the end of this method,
		// so each call reports more than the one before.
		reportProgress(0.65f);		
		
		vagiusOpening = new NobleOffer();
		gui.add(vagiusOpening.getContainer());
		vagiusOpening.getContainer().setPosition(centerPosition);
		// The dialog is hidden on creation. This method adds and fills the container but never
		// shows it.
		vagiusOpening.getContainer().setVisible(false);
		
		// Each addLine call appends one row, and the text is split by hand into short rows.
		vagiusOpening.getActionText().addLine("Hello Anya, today is the");
		vagiusOpening.getActionText().addLine("last round of the blacksmith");
		vagiusOpening.getActionText().addLine("contest. Even though it's");
		vagiusOpening.getActionText().addLine("very surprising you made it");
		vagiusOpening.getActionText().addLine("this far, you have very little");
		vagiusOpening.getActionText().addLine("chance against my candidate");
		vagiusOpening.getActionText().addLine("Slyth.");
		
		reportProgress(0.69f);
		
		anyaReply1 = new AnyaOffer(); 
		gui.add(anyaReply1.getContainer());
		anyaReply1.getContainer().setPosition(rightPosition);
		anyaReply1.getContainer().setVisible(false);
		
		anyaReply1.getActionText().addLine("Don't be so self-assured");
		anyaReply1.getActionText().addLine("Vagius. You might be very");
		anyaReply1.getActionText().addLine("disappointed by the end of");
		anyaReply1.getActionText().addLine("the day.");
		
		reportProgress(0.73f);
		
		vagiusTaunt = new NobleOffer();
		gui.add(vagiusTaunt.getContainer());
		vagiusTaunt.getContainer().setPosition(centerPosition);
		vagiusTaunt.getContainer().setVisible(false);
		
		vagiusTaunt.getActionText().addLine("Hohoho....");
		vagiusTaunt.getActionText().addLine("what a witty mood you have");
		vagiusTaunt.getActionText().addLine("today. But that's good, it");
		vagiusTaunt.getActionText().addLine("suppresses the feeling of");
		vagiusTaunt.getActionText().addLine("worhtlessness.");
		
		reportProgress(0.77f);
		
		anyaReply2 = new AnyaOffer();
		gui.add(anyaReply2.getContainer());
		anyaReply2.getContainer().setPosition(rightPosition);
		anyaReply2.getContainer().setVisible(false);
		
		anyaReply2.getActionText().addLine("Don't prolong it anymore");
		anyaReply2.getActionText().addLine("Vagius.");
		
		reportProgress(0.81f);
		
		vagiusRules = new NobleOffer();
		gui.add(vagiusRules.getContainer());
		vagiusRules.getContainer().setPosition(centerPosition);
		vagiusRules.getContainer().setVisible(false);
		
		vagiusRules.getActionText().addLine("Ok then...");
		vagiusRules.getActionText().addLine("rules of the third round");
		vagiusRules.getActionText().addLine("are simple. The first blacksmith");
		vagiusRules.getActionText().addLine("delivering 50 items will become");
		vagiusRules.getActionText().addLine("a new royal blacksmith. These");
		vagiusRules.getActionText().addLine("items have to be at least repaired.");
		vagiusRules.getActionText().addLine("Any questions?");
		
		reportProgress(0.85f);
		
		anyaReply3 = new AnyaOffer();
		gui.add(anyaReply3.getContainer());
		anyaReply3.getContainer().setPosition(rightPosition);
		anyaReply3.getContainer().setVisible(false);
		
		anyaReply3.getActionText().addLine("No");
		
		reportProgress(0.89f);
		
		vagiusDuelStart = new NobleOffer();
		gui.add(vagiusDuelStart.getContainer());
		vagiusDuelStart.getContainer().setPosition(centerPosition);
		vagiusDuelStart.getContainer().setVisible(false);
		
		vagiusDuelStart.getActionText().addLine("So.. let the duel begins!");
		
		reportProgress(0.93f);
		
	}

	@Override
	protected void startScene() {
		
		reportProgress(0.95f);

		// The DelayTimer built from this value is set active before it is added. It is the first
		// event added, ahead of showDialogEvent and every dialog.
		float delay = 1f;
		DelayTimer startTimer = new DelayTimer(delay);
		startTimer.setActive(true); 
		timer.addEvent("initTimer", startTimer, true);
		
		// showDialogEvent is added before the first dialog and hideDialogEvent after the last, so
		// all seven dialog events sit between the pair.
		timer.addEvent("pauseGame", showDialogEvent(), true);
		
		// Each dialog gets enableAccept just before it is added under its own key. The keys number
		// each speaker's turns: 1 to 4 for vagius and 1 to 3 for anya.
		vagiusOpening.enableAccept();
		timer.addEvent("vagiusAction1", vagiusOpening, true);
		anyaReply1.enableAccept();
		timer.addEvent("anyaAction1", anyaReply1, true);
		
		vagiusTaunt.enableAccept();
		timer.addEvent("vagiusAction2", vagiusTaunt, true);
		anyaReply2.enableAccept();
		timer.addEvent("anyaAction2", anyaReply2, true); 
		
		vagiusRules.enableAccept();
		timer.addEvent("vagiusAction3", vagiusRules, true);
		anyaReply3.enableAccept();
		timer.addEvent("anyaAction3", anyaReply3, true);
		// vagiusDuelStart follows anyaReply3 and has no reply of its own, so the exchange ends on
		// a NobleOffer dialog right before hideDialogEvent.
		vagiusDuelStart.enableAccept();
		timer.addEvent("vagiusAction4", vagiusDuelStart, true);
		
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
	}
}
