/*
 * Builds three hidden speech dialogs in buildScene, then in startScene queues a script that waits
 * one second, pauses the level, shows the king, Anya and the king in turn, and resumes the level.
 * Progress reports along the way reach the listeners registered through addListener.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.KingOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Cutscene of the bonus level 5-X: King Richard asks Anya for a statue, which the level lets her
 * upgrade stage by stage.
 */
public final class AnyaRichardScene extends CutsceneBase {
	/**
	 * The king speaks from the left position and Anya from the right, starting and ending with
	 * the king.
	 */
	private OfferDialog kingLine1;
	private OfferDialog anyaReply1;
	private OfferDialog kingLine2;

	@Override
	protected final void buildScene() {
		// Progress climbs from 0.65 to 0.85 here, and startScene reports 0.95.
		this.reportProgress(0.65f);

		this.kingLine1 = new KingOffer();
		this.gui.add(this.kingLine1.getContainer());
		this.kingLine1.getContainer().setPosition(this.leftPosition);
		this.kingLine1.getContainer().setVisible(false);
		this.kingLine1.getActionText().addLine("Anya, my kingdom deserves");
		this.kingLine1.getActionText().addLine("a statue worthy of its");
		this.kingLine1.getActionText().addLine("royal blacksmith.");

		this.reportProgress(0.75f);

		this.anyaReply1 = new AnyaOffer();
		this.gui.add(this.anyaReply1.getContainer());
		this.anyaReply1.getContainer().setPosition(this.rightPosition);
		this.anyaReply1.getContainer().setVisible(false);
		this.anyaReply1.getActionText().addLine("A statue? I will do my best,");
		this.anyaReply1.getActionText().addLine("Your Majesty.");

		this.reportProgress(0.8f);

		// The second king dialog uses leftPosition again, so both of the king's lines show in the
		// same slot.
		this.kingLine2 = new KingOffer();
		this.gui.add(this.kingLine2.getContainer());
		this.kingLine2.getContainer().setPosition(this.leftPosition);
		this.kingLine2.getContainer().setVisible(false);
		this.kingLine2.getActionText().addLine("Make it as grand as your");
		this.kingLine2.getActionText().addLine("gold allows.");

		this.reportProgress(0.85f);
	}

	@Override
	protected final void startScene() {
		// This is the scene's last report; nothing here reports 1.0.
		this.reportProgress(0.95f);

		// Made active here so the delay counts down as soon as the script itself runs, which
		// begins only after the level calls pause().
		DelayTimer initTimer = new DelayTimer(1.0f);
		initTimer.setActive(true);
		this.timer.addEvent("initTimer", initTimer, true);

		// The queue runs its events in order, so the level stays paused from before the first line
		// until unpauseGame after the last one.
		this.timer.addEvent("pauseGame", this.showDialogEvent(), true);
		this.kingLine1.enableAccept();
		this.timer.addEvent("kingAction1", this.kingLine1, true);
		this.anyaReply1.enableAccept();
		this.timer.addEvent("anyaAction1", this.anyaReply1, true);
		this.kingLine2.enableAccept();
		this.timer.addEvent("kingAction2", this.kingLine2, true);
		this.timer.addEvent("unpauseGame", this.hideDialogEvent(), true);
	}
}
