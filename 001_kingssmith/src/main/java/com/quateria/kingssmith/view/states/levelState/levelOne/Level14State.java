/*
 * Level 1-4 of chapter one puts iron, gold and gems on the market, starts with 20 iron and 300
 * food, allows up to three cards and sets a goal of 150 gems. On top of the chapter board it adds
 * a foundry and two more store units, and gives the deck a second path to the foundry. Each
 * refresh makes a fresh SmithListener, which only repairProduct attaches to the building store,
 * along with putting a repaired chain mail up for sale. Two flags let other code ask for the
 * listener's removal or a patience reset, and the next view update carries these out.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.customer2.CustomerListener;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.ChainMail;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.resource.ResourceLevelWatcher;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.states.dialogue.ThiefDialogState2;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.goal.ResourceGoalView;

public final class Level14State extends ChapterOneLevelState {

	private ResourceLevelWatcher gemsModel;
	private ResourceGoalView gemsView;
	private CustomerListener tradeEvent;
	/**
	 * These flags are package-visible so other classes in this package can set them. updateViews
	 * acts on the first two and clears them, and requestRefresh clears all three.
	 */
	boolean pendingTradeCancel = false;
	boolean pendingReset = false;
	boolean repairPending = false;

	public Level14State() {
		super("Level1-4");
	}

	@Override
	protected final int getInitialCardCount() {
		return 1;
	}

	@Override
	protected final int getMaxCards() {
		return 3;
	}

	@Override
	protected final void initStartingResources() {
		super.market.addItem(MARKET_ITEM.IRON);
		super.market.addItem(MARKET_ITEM.GOLD);
		super.market.addItem(MARKET_ITEM.GEMS);
	}

	@Override
	protected final int getStartingIron() {
		return 20;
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
		return 300;
	}

	@Override
	protected final int getStartingRound() {
		return 1020;
	}

	@Override
	protected final int getPlayerCount() {
		return 4;
	}

	@Override
	protected final void prepareCards() {
		// After the base path to the smithy, the deck gets a path to the foundry with points (0,
		// -30, 0) and (-250, -40, 0). resourceCounter comes from prepareBoard, which must have run
		// first.
		super.prepareCards();
		super.cardDeck.randomJitter().setPath(this.resourceCounter,
				new Vector3f(0, -30, 0),
				new Vector3f(-250, -40, 0));
	}
	
	@Override
	protected final void prepareBoard() {
		super.prepareBoard();

		// The foundry is wired like the chapter's smithy: it is added to the game's buildings, the
		// building views, the state manager and input, with offset (-292, 35) and anchor (0, -80,
		// 0).
		this.resourceCounter = new Foundry();
		this.resourceView = new FoundryView(this.resourceCounter);
		this.resourceView.setModel(super.game);
		super.game.addBuilding(this.resourceCounter);
		super.buildingViews.add(this.resourceView);
		super.stateManager.watchPanel((BuildingDisplay) this.resourceView);
		super.stateManager.addListener((FocusListener) this.resourceView);
		this.resourceCounter.setOffset(-292, 35);
		this.resourceCounter.setAnchor(new Vector3f(0, -80, 0));
		super.gui.add(this.resourceView.getView());
		super.inputController.register(this.resourceView);

		// Two extra store units, at (96, 157) and its near mirror (-98, 159). Like Level12State's
		// extra unit, they stay out of getStoreUnits.
		StoreUnit storeUnit = new StoreUnit();
		StoreView storeView = new StoreView(storeUnit);
		storeUnit.setPosition(96, 157);
		super.storePlaces.add(storeView);
		super.gui.add(storeView.getView());
		super.inputController.register(storeView);
		
		StoreUnit storeUnit2 = new StoreUnit();
		StoreView storeView2 = new StoreView(storeUnit2);
		storeUnit2.setPosition(-98, 159);
		super.storePlaces.add(storeView2);
		super.gui.add(storeView2.getView());
		super.inputController.register(storeView2);
	}

	@Override
	protected final RESOURCE getDefaultResource() {
		return RESOURCE.GEMS;
	}

	@Override
	protected final void initLevelContent() {
		// A gems goal of 150, given the game at construction rather than added as a game listener.
		this.gemsModel = new ResourceLevelWatcher(RESOURCE.GEMS, 150, super.game);
		this.gemsView = new ResourceGoalView(this.gemsModel);
		super.cards.addGoal(this.gemsModel);
		super.handView.addView(this.gemsView);
	}
	
	@Override
	protected final void updateViews(float dt) {
		super.updateViews(dt);
		
		// Each request is carried out once here and then cleared, so it takes effect in a single
		// view update.
		if(this.pendingTradeCancel) {
			this.buildingStore.removeListener(this.tradeEvent);
			this.pendingTradeCancel = false;
		}
		
		if(this.pendingReset) {
			this.buildingStore.resetPatienceTimer(0);
			this.pendingReset = false;
		}
	}
	
	@Override
	protected final void requestRefresh() {
		super.requestRefresh();
		
		// All pending requests are dropped on refresh, so none carries over into the refreshed
		// level.
		this.repairPending = false;
		this.pendingTradeCancel = false;
		this.pendingReset = false;
		
		// The previous SmithListener is detached before its reference is replaced; otherwise it
		// would stay on buildingStore with nothing left to remove it. The new one is attached only
		// by repairProduct.
		if(this.tradeEvent != null) {
			this.buildingStore.removeListener(this.tradeEvent);
		}
		this.tradeEvent = new SmithListener(this);
		super.setRightSpotsVisible(true);
	}

	@Override
	protected final void onLevelReady() {
		super.shopController = new ThiefDialogState2();
		super.shopController.addListener(new ProgressForwarder(this));
		super.shopController.setLevel(this);
		super.shopController.setGui(super.gui);
		super.shopController.play();
		super.shopController.pause();
		
		// The gems threshold listener, built from this level, is added after the scene has been
		// set up.
		super.game.addListener(new GemsThresholdListener(this));
	}
	
	/**
	 * Needs requestRefresh to have run so that tradeEvent is set. It attaches that listener, makes
	 * a new ChainMail marked REPAIRED the store's current product, and then starts the store.
	 */
	public final void repairProduct() {
		this.buildingStore.addListener(this.tradeEvent);
		ChainMail tmpRepair = new ChainMail();
		tmpRepair.setStatus(PRODUCT_STATUS.REPAIRED);
		this.buildingStore.setCurrentProduct(tmpRepair);
		this.buildingStore.start();
	}
}
