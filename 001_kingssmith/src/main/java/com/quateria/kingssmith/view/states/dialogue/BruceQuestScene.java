package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.CrusaderOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.store.StorePlace;

import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Cutscene of level 1-6, in which Bruce orders ornate pieces. After the order the level shows its
 * goals and Bruce's portrait; the script then waits until waitForQuest is called, and Bruce's
 * thanks, his leaving and the reward follow.
 */
public final class BruceQuestScene extends CutsceneBase {
	private OfferDialog bruceGreeting;
	private OfferDialog anyaGreeting;
	private OfferDialog bruceOrder;
	private OfferDialog anyaOrderReply;
	private OfferDialog bruceThanks;
	/**
	 * Created in startScene; holds the script until waitForQuest releases it.
	 */
	private InstantScript questWait;
	StorePlace portrait;
	GameModel model;

	@Override
	protected final void buildScene() {
		// Progress climbs from 0.65 to 0.93 here, and startScene reports 0.95.
		reportProgress(0.65f);

		// Bruce speaks from leftPosition and Anya from rightPosition; every dialog is built hidden.
		bruceGreeting = new CrusaderOffer();
		gui.add(bruceGreeting.getContainer());
		bruceGreeting.getContainer().setPosition(leftPosition);
		bruceGreeting.getContainer().setVisible(false);
		bruceGreeting.getActionText().addLine("Hello Anya! I have heard a lot");
		bruceGreeting.getActionText().addLine("about your work.");

		reportProgress(0.7f);

		anyaGreeting = new AnyaOffer();
		gui.add(anyaGreeting.getContainer());
		anyaGreeting.getContainer().setPosition(rightPosition);
		anyaGreeting.getContainer().setVisible(false);
		anyaGreeting.getActionText().addLine("Hello Bruce!");
		anyaGreeting.getActionText().addLine("What can I do for you?");

		reportProgress(0.77f);

		bruceOrder = new CrusaderOffer();
		gui.add(bruceOrder.getContainer());
		bruceOrder.getContainer().setPosition(leftPosition);
		bruceOrder.getContainer().setVisible(false);
		bruceOrder.getActionText().addLine("I need ornate swords, kite shields");
		bruceOrder.getActionText().addLine("and chain mails for my men.");
		bruceOrder.getActionText().addLine("Bring them to my cart, please.");

		reportProgress(0.84f);

		anyaOrderReply = new AnyaOffer();
		gui.add(anyaOrderReply.getContainer());
		anyaOrderReply.getContainer().setPosition(rightPosition);
		anyaOrderReply.getContainer().setVisible(false);
		anyaOrderReply.getActionText().addLine("Leave it to me.");

		reportProgress(0.88f);

		bruceThanks = new CrusaderOffer();
		gui.add(bruceThanks.getContainer());
		bruceThanks.getContainer().setPosition(leftPosition);
		bruceThanks.getContainer().setVisible(false);
		bruceThanks.getActionText().addLine("Great work, Anya!");
		bruceThanks.getActionText().addLine("Take this as a reward.");

		reportProgress(0.93f);
	}

	@Override
	protected final void startScene() {
		reportProgress(0.95f);
		DelayTimer initTimer = new DelayTimer(1.0f);
		initTimer.setActive(true);
		timer.addEvent("initTimer", initTimer, true);

		timer.addEvent("pauseGame", showDialogEvent(), true);
		bruceGreeting.enableAccept();
		timer.addEvent("bruceAction1", bruceGreeting, true);
		anyaGreeting.enableAccept();
		timer.addEvent("anyaAction1", anyaGreeting, true);
		bruceOrder.enableAccept();
		timer.addEvent("bruceAction2", bruceOrder, true);
		anyaOrderReply.enableAccept();
		timer.addEvent("anyaAction2", anyaOrderReply, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);

		// The goals and the portrait appear once the order is given.
		timer.addEvent("showOrder", new QuestOrderEvent(this), true);
		questWait = new InstantScript();
		timer.addEvent("waitForQuest", questWait, true);

		timer.addEvent("pauseGame", showDialogEvent(), true);
		bruceThanks.enableAccept();
		timer.addEvent("bruceAction3", bruceThanks, true);
		timer.addEvent("unpauseGame", hideDialogEvent(), true);
		timer.addEvent("bruceLeaves", new PortraitHideEvent(this), true);
		timer.addEvent("reward", new TimedPauseEvent(this), true);
	}

	/**
	 * Releases the closing talk; it has effect only while the script waits for it.
	 */
	public final void waitForQuest() {
		questWait.trigger();
	}

	public final void setModel(GameModel model) {
		this.model = model;
	}

	public final void setPortrait(StorePlace portrait) {
		this.portrait = portrait;
	}
}
