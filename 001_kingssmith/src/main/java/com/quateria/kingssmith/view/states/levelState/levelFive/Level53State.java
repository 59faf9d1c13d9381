package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.item.Armour5EnchantGoal;
import com.quateria.kingssmith.model.goal.item.Shield5EnchantGoal;
import com.quateria.kingssmith.model.goal.item.Weapon5EnchantGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.goal.counter.CounterListener;
import com.quateria.kingssmith.model.counter.SimpleCycleCounter;
import com.quateria.kingssmith.model.productfilter.EnchantedProductCounter;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.resource.ResourceLevelWatcher;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.goal.ResourceLevelView;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.goal.product.ArmorGoal;
import com.quateria.kingssmith.view.goal.sell.SellGoalView;
import com.quateria.kingssmith.view.productgoal.BattleAxeGoal;
import com.quateria.kingssmith.view.productgoal.BladeShieldGoal;
import com.quateria.kingssmith.view.productgoal.KnightPlateGoal;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * Level 5-3. Goals chain through listeners: the enchanted-weapon sale leads to a dust goal
 * (DustMineListener), and the gold goal leads to an armour sale (WeaponCraftListener). The
 * sell-cycle goal leads to an enchanted-armour counter (ArmourEnchantListener).
 */
public final class Level53State extends Chapter5LevelState {

	/**
	 * Both flags are cleared in requestRefresh. WeaponCraftListener reads weaponsReady so its
	 * setup runs only once between refreshes.
	 */
	boolean weaponsReady = false;
	boolean shieldsReady = false;
	
	//Weapon Sale
	private ProductTracker marketDust;
	/**
	 * Fields without private are written by listeners in this package, for example
	 * DustMineListener sets dustWatcher and dustView.
	 */
	StorePlace portraitDust;
	private Weapon5EnchantGoal weaponGoal;
	private BattleAxeGoal weaponView;
	
	//Shield Consumer
	ProductTracker marketShield;
	StorePlace portraitShield;
	Shield5EnchantGoal shieldGoal;
	BladeShieldGoal shieldView;
	
	//Armour Consumer
	ProductTracker marketArmour;
	StorePlace portraitArmour;
	Armour5EnchantGoal armourGoal;
	KnightPlateGoal armourView;
	
	//Dust
	ResourceLevelWatcher dustWatcher;
	ResourceLevelView dustView;
	
	//Gold
	ObservedInt goldCounter;
	ResourceView goldView;

	SimpleCycleCounter cycleCounter;

	
	//Selling Goal
	SellGoalView sellGoalView;
	EnchantedProductCounter armourCounter;
	ArmorGoal armourCounterView;
	
	public Level53State() {
		super("Level5-3");
	}

	@Override
	protected int getPlayerCount() {
		return 24;
	}

	@Override
	protected int getStartingRound() {
		return 1800;
	}

	@Override
	protected int getMaxCards() {
		return 8;
	}

	@Override
	protected int getStartingGems() {
		return 40;
	}

	@Override
	protected int getStartingGold() {
		return 40;
	}

	@Override
	protected int getStartingIron() {
		return 45;
	}

	@Override
	protected int getStartingFood() {
		return 350;
	}

	@Override
	protected int getStartingDust() {
		return 10;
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
	protected void prepareBoard() {
		super.prepareBoard();
		
		createRailEntities();
		createTrailEntities();
	}
	
	/**
	 * Clearing the flags after a refresh lets WeaponCraftListener build the armour sale again.
	 */
	@Override
	protected void requestRefresh() {
		super.requestRefresh();
		weaponsReady = false;
		shieldsReady = false;
	}

	@Override
	protected void initLevelContent() {
		// The limit table is keyed by item, then by status. Only WEAPON_5 / ENCHANTED gets an
		// entry (3), the same 3 that is passed to Weapon5EnchantGoal below.
		Map<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>> limits = new HashMap<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>>();
		HashMap<IProduct.PRODUCT_STATUS, Integer> productLimits;
		productLimits = new HashMap<IProduct.PRODUCT_STATUS, Integer>();
		productLimits.put(IProduct.PRODUCT_STATUS.ENCHANTED, 3);
		limits.put(MARKET_ITEM.WEAPON_5, productLimits);
		marketDust= new PerKeyLimitTracker();
		// The game listens to this tracker.
		marketDust.addListener(game);
		portraitDust = new StorePlaceView(marketDust);
		((PerKeyLimitTracker) marketDust).setLimits(limits);
		this.gui.a(portraitDust.getView());
		((StorePlaceView) portraitDust).setCartText("/resources/textures/portraits/portraitNoble.png");
		// The position and range match portraitShield and portraitArmour, so all three portraits
		// occupy the same spot on screen.
		portraitDust.getView().a(-319.0F, -136.0F, 5.0F);
		portraitDust.getView().b(true);
		((StorePlaceView) portraitDust).setRange(-319.0F, -136.0F, -450.0F, -136.0F);
		inputController.register(portraitDust);
		
		weaponGoal = new Weapon5EnchantGoal(marketDust, 3);
		// On any change to this goal, DustMineListener hides portraitDust and starts the dust
		// goal.
		weaponGoal.addListener(new DustMineListener(this));
		weaponView = new BattleAxeGoal(weaponGoal, handView);
		cards.addGoal(weaponGoal);
		handView.addView(weaponView);
	}
	
	@Override
	protected void onLevelReady() {
		// The listeners cast shopController to ContestRoundTwo, so it must stay that type. play()
		// is followed at once by pause(), which leaves the controller started but paused.
		shopController = new ContestRoundTwo();
		shopController.setProgressListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(this.gui);
		shopController.play();
		shopController.pause();
	}

	@Override
	protected void updateViews(float progress) {
		super.updateViews(progress);
		// portraitShield is only set in createShieldGoal and portraitArmour only in
		// WeaponCraftListener, so each portrait stays null until then.
		if (portraitDust != null) portraitDust.setProgress(progress);
		if (portraitShield != null) portraitShield.setProgress(progress);
		if (portraitArmour != null) portraitArmour.setProgress(progress);
	}
	
	@Override
	protected void onStart() {
		
		// Three dialogs, each tied to an eventTimer key at the end of this method.
		NobleOffer firstOffer = new NobleOffer();
		this.gui.a(firstOffer.getContainer());
		firstOffer.getContainer().a(CutsceneBase.centerPosition);
		firstOffer.getContainer().b(false);
		firstOffer.getActionText().a("Well, it seems that you");
		firstOffer.getActionText().a("made it. And even a little");
		firstOffer.getActionText().a("bit faster than Markus.");
		firstOffer.getActionText().a("So, today's loser is,");
		firstOffer.getActionText().a("quite surprisingly, Markus,");
		firstOffer.getActionText().a("candidate of Lord Arziel.");
		firstOffer.enableAccept();
		
		SoldierOffer secondOffer = new SoldierOffer();
		this.gui.a(secondOffer.getContainer());
		secondOffer.getContainer().a(CutsceneBase.leftPosition);
		secondOffer.getContainer().b(false);
		secondOffer.getActionText().a("Great Anya!");
		secondOffer.getActionText().a("I knew you'll make it.");
		secondOffer.enableAccept();
		
		AnyaOffer thirdOffer = new AnyaOffer();
		this.gui.a(thirdOffer.getContainer());
		thirdOffer.getContainer().a(CutsceneBase.rightPosition);
		thirdOffer.getContainer().b(false);
		thirdOffer.getActionText().a("Thanks Cedric.");
		thirdOffer.getActionText().a("I woudn't make it without");
		thirdOffer.getActionText().a("your 'services', haha... ");
		thirdOffer.enableAccept();

		eventTimer.a("vagiusAction12", firstOffer, true);
		eventTimer.a("cedricAction2", secondOffer, true);
		eventTimer.a("anyaAction5", thirdOffer, true);
	}

	//Gold goal, its target derived from the current gold
	void createGoldGoal() {
		// The target is fixed once from the gold held now. The same value goes to the controller,
		// the counter and WeaponCraftListener, which later spends exactly this amount.
		int goldTarget = ObservedInt.computeThreshold(game.getGold(), 20000, 1000, 8000);
		((ContestRoundTwo) shopController).setGoldGoal(goldTarget);
		goldCounter = new ObservedInt(goldTarget);
		// The listener is attached before the counter observes the game and before setValue below,
		// so the first value already reaches it.
		goldCounter.addListener(new WeaponCraftListener(this, goldTarget));
		game.addObserver(goldCounter);
		goldView = new ResourceView(goldCounter);
		// The counter is seeded with the current gold, so gold already held counts toward the
		// target.
		goldCounter.setValue(game.getGold());
		cards.addGoal(goldCounter);
		handView.addView(goldView);
	}

	void createSellGoal() {
		cycleCounter = new SimpleCycleCounter();
		cycleCounter.addListener(new ArmourEnchantListener(this));
		// The sell goal completes after 10 cycles.
		cycleCounter.setTarget(10);
		game.addObserver(cycleCounter);
		sellGoalView = new SellGoalView(cycleCounter, handView);
		// ArmourEnchantListener is registered first, and the view listens after it.
		cycleCounter.addListener((CounterListener) sellGoalView);
		cards.addGoal(cycleCounter);
		handView.addView(sellGoalView);
	}

	void createShieldGoal() {
		// This mirrors the weapon sale in initLevelContent, for SHIELD_5: enchanted limit 3, goal
		// target 3.
		Map<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>> limits = new HashMap<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>>();
		HashMap<IProduct.PRODUCT_STATUS, Integer> productLimits;
		productLimits = new HashMap<IProduct.PRODUCT_STATUS, Integer>();
		productLimits.put(IProduct.PRODUCT_STATUS.ENCHANTED, 3);
		limits.put(MARKET_ITEM.SHIELD_5, productLimits);
		marketShield = new PerKeyLimitTracker();
		marketShield.addListener(game);
		portraitShield = new StorePlaceView(marketShield);
		((PerKeyLimitTracker) marketShield).setLimits(limits);
		this.gui.a(portraitShield.getView());
		((StorePlaceView) portraitShield).setCartText("/resources/textures/portraits/portraitNoble.png");
		portraitShield.getView().a(-319.0F, -136.0F, 5.0F);
		portraitShield.getView().b(true);
		((StorePlaceView) portraitShield).setRange(-319.0F, -136.0F, -450.0F, -136.0F);
		inputController.register(portraitShield);

		shieldGoal = new Shield5EnchantGoal(marketShield, 3);
		// ShieldEnchantListener handles changes to the shield goal.
		shieldGoal.addListener(new ShieldEnchantListener(this));
		shieldView = new BladeShieldGoal(shieldGoal, handView);
		cards.addGoal(shieldGoal);
		handView.addView(shieldView);
	}

}
