package com.quateria.kingssmith.view.states.levelState.levels;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.model.goal.item.Armour3OrnateGoal;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.productgoal.BreastplateGoal;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.dialogue.EnchanterState;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

/**
 * Back from Mount Gyrd, the enchanter is built and 10 ornate armours go to Ragnar's cart.
 */
public final class Level34State extends AbstractChapter3State {
	private ProductTracker productTracker;
	private StorePlace storePlace;
	private Armour3OrnateGoal armourGoal;
	private BreastplateGoal armourGoalView;
	

	public Level34State() {
		super("Level3-4");
	}

	@Override
	protected int getPlayerCount() {
		return 15;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		return 3;
	}

	@Override
	protected int getStartingGems() {
		return 20;
	}

	@Override
	protected int getStartingGold() {
		return 20;
	}

	@Override
	protected int getStartingIron() {
		return 25;
	}

	@Override
	protected int getStartingFood() {
		return 350;
	}

	@Override
	protected int getStartingDust() {
		return 0;
	}

	@Override
	protected int getInitialCardCount() {
		return 3;
	}

	@Override
	protected void initStartingResources() {
		market.addItem(MARKET_ITEM.IRON);
		market.addItem(MARKET_ITEM.GOLD);
		market.addItem(MARKET_ITEM.GEMS);
		market.addItem(MARKET_ITEM.DUST);
	}

	@Override
	protected void setupExtras() {
		super.setupExtras();

		chapterData = new Enchanter();
		chapterView = new EnchanterView(chapterData, true);
		chapterView.setModel(game);
		game.addBuilding(chapterData);
		buildingViews.add(chapterView);
		stateManager.watchPanel((BuildingDisplay) chapterView);
		stateManager.addListener((FocusListener) chapterView);
		chapterData.setOffset(-221, 154);
		chapterData.setAnchor(new Vector3f(0, -80, 0));
		gui.add(chapterView.getView());
		inputController.register(chapterView);
	}

	@Override
	protected void prepareCards() {
		super.prepareCards();
		cardDeck.randomJitter().setPath(chapterData, new Vector3f(0, -30, 0));
	}

	@Override
	protected void initLevelContent() {
		// Cap per market item and status. Each value equals its goal's target, so change both
		// together.
		Map<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>> limits = new HashMap<>();
		Map<PRODUCT_STATUS, Integer> armour3Limits = new HashMap<>();
		armour3Limits.put(PRODUCT_STATUS.ORNATE, 10);
		limits.put(MARKET_ITEM.ARMOUR_3, armour3Limits);

		productTracker = new PerKeyLimitTracker();
		productTracker.addListener(game);
		storePlace = new StorePlaceView(productTracker);
		((PerKeyLimitTracker) productTracker).setLimits(limits);
		gui.add(storePlace.getView());
		((StorePlaceView) storePlace).setCartText("/resources/textures/portraits/portraiteskimo.png");
		storePlace.getView().setPosition(-319, -155, 5);
		((StorePlaceView) storePlace).setRange(-319, -155, -450, -155);
		inputController.register(storePlace);

		armourGoal = new Armour3OrnateGoal(productTracker, 10);
		armourGoalView = new BreastplateGoal(armourGoal, handView);
		cards.addGoal(armourGoal);
		handView.addView(armourGoalView);
	}

	@Override
	protected void prepareBoard() {
		shopController = new EnchanterState();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}

	@Override
	protected void onLevelReady() {
		// The enchanter stands from the start, so the scene need not wait for it.
		((EnchanterState) shopController).triggerEnchanterBuilt();
	}

	@Override
	protected void updateViews(float delta) {
		super.updateViews(delta);
		storePlace.setProgress(delta);
	}
}
