/*
 * Level 1-2 of chapter one starts with 10 iron and 250 food, offers only iron on the market and
 * allows a single card. It sets two goals, an observed count of 700 and a threshold of 30, both
 * fed by game events. It adds a fourth store unit to the chapter board and reveals all bushes on
 * refresh. When the level is ready it prepares an ElderTaskScene, and at start it queues three
 * dialogue boxes on the event timer: grandpa's praise, Anya's reply and grandpa's answer.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.ThresholdGoal;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.goal.GoalView;
import com.quateria.kingssmith.view.goal.IncomeGoalView;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.ElderTaskScene;

public final class Level12State extends ChapterOneLevelState {

	private ObservedInt ironModel;
	private ResourceView ironView;
	private ThresholdGoal thresholdGoal;
	private IncomeGoalView goalView;

	public Level12State() {
		super("Level1-2");
	}

	@Override
	protected final int getInitialCardCount() {
		return 1;
	}

	/**
	 * This value is also the worker limit the base prepareBoard gives the HouseView.
	 */
	@Override
	protected final int getMaxCards() {
		return 1;
	}

	@Override
	protected final void initStartingResources() {
		super.market.addItem(MARKET_ITEM.IRON);
	}

	@Override
	protected final int getStartingIron() {
		return 10;
	}

	@Override
	protected final int getStartingGold() {
		return 0;
	}

	@Override
	protected final int getStartingGems() {
		return 0;
	}

	@Override
	protected final int getStartingDust() {
		return 0;
	}

	@Override
	protected final int getStartingFood() {
		return 250;
	}

	@Override
	protected final int getStartingRound() {
		return 600;
	}

	@Override
	protected final int getPlayerCount() {
		return 2;
	}

	@Override
	protected final void initHud() {
		super.initHud();
	}
	
	@Override
	protected final void requestRefresh() {
		// After the base refresh, both bush groups that initHud hid are shown again.
		super.requestRefresh();

		super.setLeftSpotsVisible(true);
		super.setRightSpotsVisible(true);
	}

	@Override
	protected final RESOURCE getDefaultResource() {
		return RESOURCE.IRON;
	}

	/**
	 * The scene is built by play() and set going by pause(). Its progress is
	 * forwarded to this level.
	 */
	@Override
	protected final void onLevelReady() {
		// The listener, level and gui are all set on the scene before play() is called.
		this.shopController = new ElderTaskScene();
		this.shopController.addListener(new ProgressForwarder(this));
		this.shopController.setLevel(this);
		this.shopController.setGui(gui);
		this.shopController.play();
		this.shopController.pause();
	}
	
	@Override
	protected final void prepareBoard() {
		// Adds a fourth store unit at (96, 157) beside the three chapter markers. It is only in
		// storePlaces, not in getStoreUnits.
		super.prepareBoard();
		
		StoreUnit storeUnit = new StoreUnit();
		StoreView storeView = new StoreView(storeUnit);
		storeUnit.setPosition(96, 157);
		super.storePlaces.add(storeView);
		gui.add(storeView.getView());
		inputController.register(storeView);
	}

	@Override
	protected final void initLevelContent() {
		// An observed count starting from 700. It listens to game events, counts as a goal on
		// cards and is shown in the hand view.
		this.ironModel = new ObservedInt(700);
		this.ironModel.addListener(new Level12ItemListener(this));
		super.game.addListener(this.ironModel);
		super.cards.addGoal(this.ironModel);
		this.ironView = new ResourceView(this.ironModel);
		super.handView.addView(this.ironView);

		// A threshold goal of 30, wired the same way, with a Level14ItemListener built from this
		// level. Its view also listens to the game directly.
		this.thresholdGoal = new ThresholdGoal(30);
		this.thresholdGoal.addListener(new Level14ItemListener(this));
		super.game.addListener(this.thresholdGoal);
		super.cards.addGoal(this.thresholdGoal);
		this.goalView = new IncomeGoalView(this.thresholdGoal);
		super.game.addListener(this.goalView);
		super.handView.addView(this.goalView);
	}
	
	@Override
	protected final void onStart() {
		// Three dialog boxes are built hidden, each with its text lines and an accept control.
		// Grandpa's boxes sit at the left position and Anya's at the right.
		OfferDialog elderPraise = new GrandpaOffer();
		gui.add(elderPraise.getContainer());
		elderPraise.getContainer().setPosition(CutsceneBase.leftPosition);
		elderPraise.getContainer().setVisible(false);
		elderPraise.getActionText().addLine("Well done, Anya. ");
		elderPraise.getActionText().addLine("You are a fast learner.");
		elderPraise.getActionText().addLine("You finished all on you own.");
		elderPraise.enableAccept();
		
		OfferDialog anyaReply = new AnyaOffer();
		gui.add(anyaReply.getContainer());
		anyaReply.getContainer().setPosition(CutsceneBase.rightPosition);
		anyaReply.getContainer().setVisible(false);
		anyaReply.getActionText().addLine("Thanks grandpa, ");
		anyaReply.getActionText().addLine("does that mean you will");
		anyaReply.getActionText().addLine("teach me more?");
		anyaReply.enableAccept();
		
		OfferDialog elderRefusal = new GrandpaOffer();
		gui.add(elderRefusal.getContainer());
		elderRefusal.getContainer().setPosition(CutsceneBase.leftPosition);
		elderRefusal.getContainer().setVisible(false);
		elderRefusal.getActionText().addLine("Hahaha...");
		elderRefusal.getActionText().addLine("Of cource I will,");
		elderRefusal.getActionText().addLine("but not today.  You've already");
		elderRefusal.getActionText().addLine("done a lot of good work for");
		elderRefusal.getActionText().addLine("one day.");
		elderRefusal.enableAccept();
		
		// The three boxes are queued under fixed keys in this order. Each cast matches the
		// concrete type created above.
		this.eventTimer.addEvent("elderAction1", (GrandpaOffer)elderPraise, true);
		this.eventTimer.addEvent("anyaAction1", (AnyaOffer)anyaReply, true);
		this.eventTimer.addEvent("elderAction2", (GrandpaOffer)elderRefusal, true);
	}
	
}
