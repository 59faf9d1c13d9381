package com.quateria.kingssmith.view.states.levelState.levels;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.model.goal.item.Armour3OrnateGoal;
import com.quateria.kingssmith.view.productgoal.BreastplateGoal;
import com.quateria.kingssmith.view.states.dialogue.RagnarTrainingState;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

/**
 * First winter level: Ragnar wants his stores filled with 6 ornate armours, delivered to his
 * cart.
 */
public final class Level31State extends AbstractChapter3State {
	private ProductTracker productTracker;
	private StorePlace storePlace;
	private Armour3OrnateGoal armourGoal;
	private BreastplateGoal armourGoalView;
	

	public Level31State() {
		super("Level3-1");
	}

	@Override
	protected int getPlayerCount() {
		return 12;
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
	}

	@Override
	protected void initLevelContent() {
		// Cap per market item and status. Each value equals its goal's target, so change both
		// together.
		Map<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>> limits = new HashMap<>();
		Map<PRODUCT_STATUS, Integer> armour3Limits = new HashMap<>();
		armour3Limits.put(PRODUCT_STATUS.ORNATE, 6);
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

		armourGoal = new Armour3OrnateGoal(productTracker, 6);
		armourGoalView = new BreastplateGoal(armourGoal, handView);
		cards.addGoal(armourGoal);
		handView.addView(armourGoalView);
	}

	@Override
	protected void prepareBoard() {
		shopController = new RagnarTrainingState();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}

	@Override
	protected void onLevelReady() {
	}

	@Override
	protected void updateViews(float delta) {
		super.updateViews(delta);
		storePlace.setProgress(delta);
	}
}
