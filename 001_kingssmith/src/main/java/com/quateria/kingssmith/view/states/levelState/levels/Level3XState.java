/*
 * Sets up a food level. One store feeds a limit-enforcing tracker whose only cap is 25 ornate
 * food, and a FoodGoal of 25 reads the same tracker. An Enchanter building serves as the card
 * deck's path target. requestRefresh points the worker counter at food with fixed counts, and
 * prepareBoard starts a banquet request scene.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.goal.item.FoodGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.productgoal.MealGoal;
import com.quateria.kingssmith.view.states.dialogue.BanquetRequestState;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

public final class Level3XState extends AbstractChapter3State {

	private ProductTracker productTracker;
	private StorePlace storePlace;
	private FoodGoal foodGoal;
	private MealGoal foodGoalView;
	
	public Level3XState() {
		super("Level3-X");
	}

	@Override
	protected int getPlayerCount() {			
		return -3;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		return 8;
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
		return 20;
	}

	@Override
	protected int getStartingFood() {
		return 1000;
	}
	
	@Override
	protected int getStartingDust() {
		return 10;
	}
	
	@Override
	protected int getInitialCardCount() {
		return 5;
	}
	
	@Override
	protected void requestRefresh() {
		super.requestRefresh();
		// Reapplied after every base refresh: the counter works on food with a minimum of 2, a
		// spawn count of 5 and a maximum of 8.
		workerCounter.setItem(MARKET_ITEM.FOOD);
		workerCounter.setMinCount(2);
		workerCounter.setSpawnCount(5);
		workerCounter.setMaxCount(8);
	}
	
	@Override
	protected void prepareBoard() {
		
		// As in the other levels, the scene is built by play() and set going by pause().
		shopController = new BanquetRequestState();

		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		
		shopController.play();
		shopController.pause(); 
	}
	
	@Override
	protected void initLevelContent() {
		final Level3XState level = this;
	
		Map<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>> limits = new HashMap<>();
		Map<PRODUCT_STATUS, Integer> foodLimits = new HashMap<>();
		// The cap of 25 equals the FoodGoal target below; no other item is capped.
		foodLimits.put(PRODUCT_STATUS.ORNATE, 25);
		limits.put(MARKET_ITEM.FOOD, foodLimits);
	
		// The game listens to the tracker, and both the store and the goal are built on it.
		productTracker = new PerKeyLimitTracker();
		productTracker.addListener(level.game);
		storePlace = new StorePlaceView(productTracker);
		((PerKeyLimitTracker) productTracker).setLimits(limits);
		gui.add(storePlace.getView());
		((StorePlaceView) storePlace).setCartText("/resources/textures/portraits/portraiteskimo.png");
		// Same position and range as the store in Level33State, but with 6 as the third
		// coordinate.
		storePlace.getView().setPosition(-319, -155, 6);
		((StorePlaceView) storePlace).setRange(-319, -155, -450, -155);
		inputController.register(storePlace);

		// No listener is attached, so completing this goal triggers nothing in this class.
		foodGoal = new FoodGoal(productTracker, 25);
		foodGoalView = new MealGoal(foodGoal, handView);
		cards.addGoal(foodGoal);
		handView.addView(foodGoalView);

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
		
		// Builds the Enchanter as in Level35State. The view is tied to the game model and the
		// building is added to it. The view is then watched by the state manager and registered
		// for input.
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
		// Relies on chapterData set in setupExtras, which must run first.
		cardDeck.randomJitter().setPath(chapterData, new Vector3f(0, -30, 0));
	}
	
}
