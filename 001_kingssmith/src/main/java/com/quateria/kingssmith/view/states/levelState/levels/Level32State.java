/*
 * Configures level 3-2, where deliveries go to a cart on the board instead of being counted from
 * game events. The cart's tracker caps each market item and status. initLevelContent builds the
 * caps, the tracker, the cart view and two goals that both read that tracker: 5 ornate WEAPON_3
 * and 5 ornate SHIELD_3. updateViews then advances the cart every frame, so it relies on
 * initLevelContent having set storePlace.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.model.goal.item.Shield3OrnateGoal;
import com.quateria.kingssmith.model.goal.item.Weapon3OrnateGoal;
import com.quateria.kingssmith.view.productgoal.RagnarMaulGoal;
import com.quateria.kingssmith.view.productgoal.RagnarRoundShieldGoal;
import com.quateria.kingssmith.view.states.dialogue.ExpeditionDialogState;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

/**
 * Equips the expedition to Mount Gyrd: 5 ornate mauls and 5 ornate round shields, delivered to
 * Ragnar's cart.
 */
public final class Level32State extends AbstractChapter3State {
	/**
	 * Shared by the cart view and both goals; the same object is handed to each of them.
	 */
	private ProductTracker productTracker;
	private StorePlace storePlace;
	private Weapon3OrnateGoal weaponGoal;
	private RagnarMaulGoal weaponGoalView;
	private Shield3OrnateGoal shieldGoal;
	private RagnarRoundShieldGoal shieldGoalView;
	

	public Level32State() {
		super("Level3-2");
	}

	@Override
	protected int getPlayerCount() {
		return 13;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		return 4;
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
		// For example, limits.get(MARKET_ITEM.WEAPON_3).get(PRODUCT_STATUS.ORNATE) is 5.
		Map<PRODUCT_STATUS, Integer> weapon3Limits = new HashMap<>();
		weapon3Limits.put(PRODUCT_STATUS.ORNATE, 5);
		limits.put(MARKET_ITEM.WEAPON_3, weapon3Limits);
		Map<PRODUCT_STATUS, Integer> shield3Limits = new HashMap<>();
		shield3Limits.put(PRODUCT_STATUS.ORNATE, 5);
		limits.put(MARKET_ITEM.SHIELD_3, shield3Limits);

		productTracker = new PerKeyLimitTracker();
		// game is added as a listener of the tracker, so notices flow from the tracker to game.
		// This is the reverse of Level31State, where game feeds its counter.
		productTracker.addListener(game);
		storePlace = new StorePlaceView(productTracker);
		((PerKeyLimitTracker) productTracker).setLimits(limits);
		gui.add(storePlace.getView());
		((StorePlaceView) storePlace).setCartText("/resources/textures/portraits/portraiteskimo.png");
		// The view sits at (-319,-155) at depth 5, which is also the first point given to
		// setRange; the second point lies 131 units further left at x -450.
		storePlace.getView().setPosition(-319, -155, 5);
		((StorePlaceView) storePlace).setRange(-319, -155, -450, -155);
		inputController.register(storePlace);

		// Each goal gets the shared tracker and a target of 5, the same number as its cap above.
		weaponGoal = new Weapon3OrnateGoal(productTracker, 5);
		weaponGoalView = new RagnarMaulGoal(weaponGoal, handView);
		cards.addGoal(weaponGoal);
		handView.addView(weaponGoalView);

		shieldGoal = new Shield3OrnateGoal(productTracker, 5);
		shieldGoalView = new RagnarRoundShieldGoal(shieldGoal, handView);
		cards.addGoal(shieldGoal);
		handView.addView(shieldGoalView);
	}

	@Override
	protected void prepareBoard() {
		// Same start-then-pause setup as the other chapter-3 levels, here with the expedition
		// dialogue.
		shopController = new ExpeditionDialogState();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}

	/**
	 * Overridden empty, which is the same behaviour AbstractChapter3State already gives.
	 */
	@Override
	protected void onLevelReady() {
	}

	@Override
	protected void updateViews(float delta) {
		super.updateViews(delta);
		// Each frame, after the base views update, the frame's delta is passed to the cart as its
		// progress.
		storePlace.setProgress(delta);
	}
}
