/*
 * Sets up a level in which three ornate item orders (shields, weapons, armour) are filled through
 * one shared store, with a gold goal once all are done. initLevelContent builds a limit-enforcing
 * product tracker, the store view on it, and three goals counting from that tracker. Each goal has
 * a listener that acts on the order flags. prepareBoard starts the quest dialogue scene that those
 * listeners later move on with triggerWait. requestRefresh clears the flags so a restart begins
 * with no order done.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.item.Armour3OrnateGoal;
import com.quateria.kingssmith.model.goal.item.Shield3OrnateGoal;
import com.quateria.kingssmith.model.goal.item.Weapon3OrnateGoal;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.productgoal.BreastplateGoal;
import com.quateria.kingssmith.view.productgoal.MarionMaulGoal;
import com.quateria.kingssmith.view.productgoal.RoundShieldGoal;
import com.quateria.kingssmith.view.states.dialogue.BlacksmithQuestState;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

public final class Level33State extends AbstractChapter3State {
	private ProductTracker productTracker;
	/**
	 * Package-private, like goldCounter, goldView and the three flags, so the order listeners in
	 * this package can change them; goldCounter and goldView stay null until a listener finds all
	 * flags set.
	 */
	StorePlace storePlace;
	private Shield3OrnateGoal shieldGoal;
	private RoundShieldGoal shieldGoalView;
	private Weapon3OrnateGoal weaponGoal;
	private MarionMaulGoal weaponGoalView;
	private Armour3OrnateGoal armourGoal;
	private BreastplateGoal armourGoalView;
	ObservedInt goldCounter;
	ResourceView goldView;
	/**
	 * FirstOrderListener sets queenThirdDone and SecondOrderListener sets queenSecondDone. The
	 * gold goal appears only when all three flags are true.
	 */
	boolean queenFirstDone = false;
	boolean queenSecondDone = false;
	boolean queenThirdDone = false;
	
	public Level33State() {
		super("Level3-3");
	}

	@Override
	protected int getPlayerCount() {			
		return 14;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		return 5;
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
	protected RESOURCE getDefaultResource() {
		return RESOURCE.GEMS;
	}
	
	@Override
	protected void requestRefresh() {
		super.requestRefresh();
		// Cleared after the base refresh so a restarted level needs all three orders again before
		// the gold goal is added.
		queenFirstDone = false;
		queenSecondDone = false;
		queenThirdDone = false;
	}
	
	@Override
	protected void setupExtras() {
		super.setupExtras();
		addTutorialHint();
	}

	@Override
	protected void initLevelContent() {
		final Level33State level = this;
	
		// Ornate caps for the tracker, keyed by market item and then status. Each cap equals the
		// target given to the matching goal below: 2 shields, 7 weapons, 4 armour.
		Map<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>> limits = new HashMap<>();
		Map<PRODUCT_STATUS, Integer> shield3Limits = new HashMap<>();
		shield3Limits.put(PRODUCT_STATUS.ORNATE, 2);
		limits.put(MARKET_ITEM.SHIELD_3, shield3Limits);
		Map<PRODUCT_STATUS, Integer> weapon3Limits = new HashMap<>();
		weapon3Limits.put(PRODUCT_STATUS.ORNATE, 7);
		limits.put(MARKET_ITEM.WEAPON_3, weapon3Limits);
		Map<PRODUCT_STATUS, Integer> armour3Limits = new HashMap<>();
		armour3Limits.put(PRODUCT_STATUS.ORNATE, 4);
		limits.put(MARKET_ITEM.ARMOUR_3, armour3Limits);
		
		// One tracker is shared: the game listens to it, the store is built on it, and all three
		// goals are built from it.
		productTracker = new PerKeyLimitTracker();
		productTracker.addListener(level.game);
		storePlace = new StorePlaceView(productTracker);
		((PerKeyLimitTracker) productTracker).setLimits(limits);
		gui.add(storePlace.getView());
		((StorePlaceView) storePlace).setCartText("/resources/textures/portraits/portraitQueen2.png");
		storePlace.getView().setPosition(-319, -155, 5);
		storePlace.getView().setVisible(true);
		((StorePlaceView) storePlace).setRange(-319, -155, -450, -155);
		inputController.register(storePlace);
			
		shieldGoal = new Shield3OrnateGoal(productTracker, 2);
		// The shield goal gets Level33CompletionListener, while the weapon and armour goals get
		// the listeners that set the order flags.
		shieldGoal.addListener(new Level33CompletionListener(this));
		shieldGoalView = new RoundShieldGoal(shieldGoal, handView);
		cards.addGoal(shieldGoal);
		handView.addView(shieldGoalView);
		
		weaponGoal = new Weapon3OrnateGoal(productTracker, 7);
		weaponGoal.addListener(new SecondOrderListener(level));
		weaponGoalView = new MarionMaulGoal(weaponGoal, handView);
		cards.addGoal(weaponGoal);
		handView.addView(weaponGoalView);
		
		armourGoal = new Armour3OrnateGoal(productTracker, 4);
		armourGoal.addListener(new FirstOrderListener(level));
		armourGoalView = new BreastplateGoal(armourGoal, handView);
		cards.addGoal(armourGoal);
		handView.addView(armourGoalView);
		
	}
	
	@Override
	protected void prepareBoard() {
		// The order listeners cast shopController to BlacksmithQuestState to call triggerWait, so
		// it must stay that type.
		shopController = new BlacksmithQuestState();

		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		((BlacksmithQuestState) shopController).setGameModel(game);
		
		shopController.play();
		shopController.pause();
	}
	
	@Override
	protected void updateViews(float delta) {
		super.updateViews(delta);
		// Each frame's delta goes to the store after the base views are updated.
		storePlace.setProgress(delta);
	}
	
	
}
