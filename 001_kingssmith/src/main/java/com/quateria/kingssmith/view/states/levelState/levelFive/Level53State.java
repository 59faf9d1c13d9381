/*
 * Level 5-3 opens with one store spot that accepts enchanted WEAPON_5 items and a weapon goal.
 * Later goals are added by listeners and by the package-private create methods, which is why most
 * fields are package-private for the listener classes to fill. DustMineListener follows the weapon
 * goal, WeaponCraftListener the gold counter from createGoldGoal, ArmourEnchantListener the cycle
 * counter from createSellGoal, ShopCompleteListener the shield goal and ContestGoalListener the
 * armour goal. Several of them cast shopController to ContestRoundTwo to pass targets and fire
 * events. requestRefresh clears both ready flags.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.item.Armour5EnchantGoal;
import com.quateria.kingssmith.model.goal.item.Shield5EnchantGoal;
import com.quateria.kingssmith.model.goal.item.Weapon5EnchantGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.counter.CycleListener;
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
import com.quateria.kingssmith.view.goal.ResourceGoalView;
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

public final class Level53State extends Chapter5LevelState {

	/**
	 * weaponsReady stops WeaponCraftListener from building the armour goal twice; requestRefresh
	 * sets it back to false.
	 */
	boolean weaponsReady = false;
	boolean shieldsReady = false;
	
	//Weapon Sale
	private ProductTracker marketDust;
	/**
	 * Store spot backed by marketDust, the weapon tracker; DustMineListener hides it.
	 */
	StorePlace portraitDust;
	private Weapon5EnchantGoal weaponGoal;
	private BattleAxeGoal weaponView;
	
	//Shield Consumer
	ProductTracker marketShield;
	/**
	 * Created by createShieldGoal, so it is null until then; updateViews checks for that.
	 */
	StorePlace portraitShield;
	Shield5EnchantGoal shieldGoal;
	BladeShieldGoal shieldView;
	
	//Armour Consumer
	ProductTracker marketArmour;
	/**
	 * Created by WeaponCraftListener and null before that listener runs.
	 */
	StorePlace portraitArmour;
	Armour5EnchantGoal armourGoal;
	KnightPlateGoal armourView;
	
	//Dust
	ResourceLevelWatcher dustWatcher;
	/**
	 * dustWatcher and this view are filled in by DustMineListener.
	 */
	ResourceGoalView dustView;
	
	//Gold
	ObservedInt goldCounter;
	/**
	 * goldCounter and goldView come from createGoldGoal, and WeaponCraftListener removes them
	 * again.
	 */
	ResourceView goldView;

	/**
	 * Counter built by createSellGoal with limit 10; ArmourEnchantListener listens to it.
	 */
	SimpleCycleCounter cycleCounter;

	
	//Selling Goal
	SellGoalView sellGoalView;
	/**
	 * The armour counter and its view are built by ArmourEnchantListener.
	 */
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
	
	@Override
	protected void requestRefresh() {
		super.requestRefresh();
		// The flags are cleared after the base refresh, so WeaponCraftListener can run its setup
		// again.
		weaponsReady = false;
		shieldsReady = false;
	}

	@Override
	protected void initLevelContent() {
		// Limits are keyed by item and then by status. Here enchanted WEAPON_5 maps to 3, the same
		// number Weapon5EnchantGoal is given below.
		Map<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>> limits = new HashMap<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>>();
		HashMap<IProduct.PRODUCT_STATUS, Integer> productLimits;
		productLimits = new HashMap<IProduct.PRODUCT_STATUS, Integer>();
		productLimits.put(IProduct.PRODUCT_STATUS.ENCHANTED, 3);
		limits.put(MARKET_ITEM.WEAPON_5, productLimits);
		marketDust= new PerKeyLimitTracker();
		// The tracker reports to game, and its view is built before setLimits is applied.
		marketDust.addListener(game);
		portraitDust = new StorePlaceView(marketDust);
		((PerKeyLimitTracker) marketDust).setLimits(limits);
		this.gui.add(portraitDust.getView());
		((StorePlaceView) portraitDust).setCartText("/resources/textures/portraits/portraitNoble.png");
		// The spot sits at (-319, -136) with depth 5, and its range runs from (-319, -136) to
		// (-450, -136). createShieldGoal and WeaponCraftListener use the same values for their
		// spots.
		portraitDust.getView().setPosition(-319.0F, -136.0F, 5.0F);
		portraitDust.getView().setVisible(true);
		((StorePlaceView) portraitDust).setRange(-319.0F, -136.0F, -450.0F, -136.0F);
		inputController.register(portraitDust);
		
		weaponGoal = new Weapon5EnchantGoal(marketDust, 3);
		// DustMineListener opens the dust goal when this weapon goal changes.
		weaponGoal.addListener(new DustMineListener(this));
		weaponView = new BattleAxeGoal(weaponGoal, handView);
		cards.addGoal(weaponGoal);
		handView.addView(weaponView);
	}
	
	@Override
	protected void onLevelReady() {
		// The listeners cast shopController to ContestRoundTwo, so it must stay that type. play()
		// builds it and pause() sets it going.
		shopController = new ContestRoundTwo();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(this.gui);
		shopController.play();
		shopController.pause();
	}

	@Override
	protected void updateViews(float progress) {
		super.updateViews(progress);
		// Only portraitDust exists from initLevelContent on; the other two stay null until their
		// goals are created, hence the checks.
		if (portraitDust != null) portraitDust.setProgress(progress);
		if (portraitShield != null) portraitShield.setProgress(progress);
		if (portraitArmour != null) portraitArmour.setProgress(progress);
	}
	
	@Override
	protected void onStart() {
		
		// Three hidden dialogs at the center, left and right positions are queued on eventTimer
		// under their own keys.
		NobleOffer firstOffer = new NobleOffer();
		this.gui.add(firstOffer.getContainer());
		firstOffer.getContainer().setPosition(CutsceneBase.centerPosition);
		firstOffer.getContainer().setVisible(false);
		firstOffer.getActionText().addLine("Well, it seems that you");
		firstOffer.getActionText().addLine("made it. And even a little");
		firstOffer.getActionText().addLine("bit faster than Markus.");
		firstOffer.getActionText().addLine("So, today's loser is,");
		firstOffer.getActionText().addLine("quite surprisingly, Markus,");
		firstOffer.getActionText().addLine("candidate of Lord Arziel.");
		firstOffer.enableAccept();
		
		SoldierOffer secondOffer = new SoldierOffer();
		this.gui.add(secondOffer.getContainer());
		secondOffer.getContainer().setPosition(CutsceneBase.leftPosition);
		secondOffer.getContainer().setVisible(false);
		secondOffer.getActionText().addLine("Great Anya!");
		secondOffer.getActionText().addLine("I knew you'll make it.");
		secondOffer.enableAccept();
		
		AnyaOffer thirdOffer = new AnyaOffer();
		this.gui.add(thirdOffer.getContainer());
		thirdOffer.getContainer().setPosition(CutsceneBase.rightPosition);
		thirdOffer.getContainer().setVisible(false);
		thirdOffer.getActionText().addLine("Thanks Cedric.");
		thirdOffer.getActionText().addLine("I woudn't make it without");
		thirdOffer.getActionText().addLine("your 'services', haha... ");
		thirdOffer.enableAccept();

		eventTimer.addEvent("vagiusAction12", firstOffer, true);
		eventTimer.addEvent("cedricAction2", secondOffer, true);
		eventTimer.addEvent("anyaAction5", thirdOffer, true);
	}

	//Gold goal, its target derived from the current gold
	void createGoldGoal() {
		// The gold target comes from the current money through roundUp with 20000, 1000 and 8000.
		// The same value goes to the controller, the counter and WeaponCraftListener, which later
		// removes exactly that much money.
		int goldTarget = ObservedInt.roundUp(game.getMoney(), 20000, 1000, 8000);
		((ContestRoundTwo) shopController).setGoldGoal(goldTarget);
		goldCounter = new ObservedInt(goldTarget);
		// The listener is attached before the counter observes the game and before setWorkers below,
		// so the first value already reaches it.
		goldCounter.addListener(new WeaponCraftListener(this, goldTarget));
		game.addListener(goldCounter);
		goldView = new ResourceView(goldCounter);
		// The counter is fed the current money right away.
		goldCounter.setWorkers(game.getMoney());
		cards.addGoal(goldCounter);
		handView.addView(goldView);
	}

	void createSellGoal() {
		cycleCounter = new SimpleCycleCounter();
		// ArmourEnchantListener is added before the limit is set and before the counter observes
		// the game; sellGoalView joins afterwards as a second CycleListener.
		cycleCounter.addListener(new ArmourEnchantListener(this));
		cycleCounter.setLimit(10);
		game.addListener(cycleCounter);
		sellGoalView = new SellGoalView(cycleCounter, handView);
		cycleCounter.addListener((CycleListener) sellGoalView);
		cards.addGoal(cycleCounter);
		handView.addView(sellGoalView);
	}

	void createShieldGoal() {
		Map<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>> limits = new HashMap<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>>();
		HashMap<IProduct.PRODUCT_STATUS, Integer> productLimits;
		productLimits = new HashMap<IProduct.PRODUCT_STATUS, Integer>();
		// Same limit shape as the weapon spot: 3 enchanted SHIELD_5, matching the 3 given to
		// Shield5EnchantGoal.
		productLimits.put(IProduct.PRODUCT_STATUS.ENCHANTED, 3);
		limits.put(MARKET_ITEM.SHIELD_5, productLimits);
		marketShield = new PerKeyLimitTracker();
		marketShield.addListener(game);
		portraitShield = new StorePlaceView(marketShield);
		((PerKeyLimitTracker) marketShield).setLimits(limits);
		this.gui.add(portraitShield.getView());
		((StorePlaceView) portraitShield).setCartText("/resources/textures/portraits/portraitNoble.png");
		portraitShield.getView().setPosition(-319.0F, -136.0F, 5.0F);
		portraitShield.getView().setVisible(true);
		((StorePlaceView) portraitShield).setRange(-319.0F, -136.0F, -450.0F, -136.0F);
		inputController.register(portraitShield);

		shieldGoal = new Shield5EnchantGoal(marketShield, 3);
		// ShopCompleteListener reacts to changes of this shield goal.
		shieldGoal.addListener(new ShopCompleteListener(this));
		shieldView = new BladeShieldGoal(shieldGoal, handView);
		cards.addGoal(shieldGoal);
		handView.addView(shieldView);
	}

}
