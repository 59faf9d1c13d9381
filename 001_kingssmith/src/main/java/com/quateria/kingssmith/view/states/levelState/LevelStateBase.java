/*
 * Base game state for one level. The constructor builds the lasting scene once: background,
 * collision segments, listener objects, fireworks and key handler. Each requestRefresh then builds
 * a new game model, views, HUD and script queue, calling subclass hooks in a fixed order and
 * reporting load progress to registered ProgressListeners. update always advances the models,
 * script queue and dialogs, but advances the views only while the level is not paused. setPaused
 * switches buildings, input, clock, customers, caravans and thieves together, and cleanupGui
 * undoes the input registration and empties the view lists.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.jme.input.KeyInput;
import com.jme.input.MouseInput;
import com.jme.math.Vector3f;
import com.jme.scene.Node;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.grab.ProductGrabHandler;
import com.quateria.kingssmith.grab.view.GrabView;
import com.quateria.kingssmith.grab.view.GrabViewBase;
import com.quateria.kingssmith.model.BuildingListener;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.caravan.CaravanSpawner;
import com.quateria.kingssmith.model.customer.CustomerManager;
import com.quateria.kingssmith.model.display.HudStatus;
import com.quateria.kingssmith.model.goal.CompletionListener;
import com.quateria.kingssmith.model.goal.GoalManager;
import com.quateria.kingssmith.model.market.Market;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.shop.loot.LootSelector;
import com.quateria.kingssmith.model.shop.loot.ShopCatalog;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.utils.loading.ProgressReporter;
import com.quateria.kingssmith.utils.fireworks.FireworksEffect;
import com.quateria.kingssmith.utils.incomeBoost.IncomeBoostManager;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.caravan.CaravanController;
import com.quateria.kingssmith.view.caravan.CaravanListener;
import com.quateria.kingssmith.view.customer.CustomerListener;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.product.ProductParticleAnchor;
import com.quateria.kingssmith.view.product.ProductView2;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.focus.FocusManager;
import com.quateria.kingssmith.view.states.focus.PulseEffect;
import com.quateria.kingssmith.view.states.utils.BackgroundFactory;
import com.quateria.kingssmith.view.states.utils.escapemenu.EscapeMenu;
import com.quateria.kingssmith.view.states.utils.flight.FlightController;
import com.quateria.kingssmith.view.states.utils.notice.LevelEndedNotice;
import com.quateria.kingssmith.view.states.utils.controlpanel.ControlPanel;
import com.quateria.kingssmith.view.states.utils.sale.SaleController;
import com.quateria.kingssmith.view.states.utils.sale.SaleLabel;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.levelsummary.LevelSummaryView;
import com.quateria.kingssmith.view.thief.ThiefListener;
import com.quateria.kingssmith.view.thief.ThiefView;

import she.jME.input.CameraInputAdapter;
import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.scripts.ScriptQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LevelStateBase extends BaseGameState implements ProgressReporter {
	private BuildingListener gameRules;
	protected com.quateria.kingssmith.view.building.CompletionListener scene;
	private CompletionListener stateListener;
	private CustomerListener viewListener;
	private CaravanListener buildingListener;
	private ThiefListener dialogListener;
	
	protected ScriptQueue eventTimer;
	protected com.quateria.kingssmith.view.customer.CustomerManager eventPanel;
	private ThiefView dialogLayer;
	
	public Showcase cardDeck;
	public Enchanter chapterData;
	public EnchanterView chapterView;
	public GrabViewBase inputController;
	LevelEndedNotice completeDialog;
	private LevelEndedNotice failDialog;
	
	public List buildingViews;
	protected List productViews;
	protected List storePlaces;
	protected List salePlaces;
	
	/**
	 * When true, update skips updateViews; it is changed only through setPaused, which keeps the
	 * views in step with it.
	 */
	private boolean paused;
	protected com.quateria.kingssmith.model.customer2.CustomerManager buildingStore;
	FireworksEffect cameraController;
	public Jeweller scoreModel;
	public JewelleryView scoreView;
	
	protected Blacksmith tileStore;
	public GoalManager cards;
	public GoalOwner handView;
	protected CaravanController workerView;
	public GameModel game;
	
	protected CaravanSpawner workerCounter;
	protected SmithyView actionMenu;
	protected CustomerManager inventory;
	private HudStatus dustBank;
	public Foundry resourceCounter;
	public FoundryView resourceView;
	protected HouseView tileView;
	public FocusManager stateManager;
	/**
	 * ProgressListeners in registration order; reportProgress and reportMessage cast every
	 * element, and addListener is the only way in, so only ProgressListener instances are held.
	 */
	private List listeners;
	private CameraInputAdapter keyHandler;
	private FlightController collisionWalls;

	private ProductGrabHandler actionLog;
	private Node backgroundNode;
	private IncomeBoostManager incomeBoost;
	
	protected ControlPanel toolbar;
	protected Market market;
	private SaleLabel floatingPanel;
	private SaleController saleController;

	public CutsceneBase shopController;
	protected LevelSummaryView starPicker;
	private EscapeMenu cornerButton;
	
	/**
	 * Package-visible flags that requestRefresh clears at the end of every refresh.
	 */
	boolean pauseRequested = false;
	boolean unpauseRequested = false;
	
	/**
	 * setupScene runs from this constructor, so getBackgroundName is called before any subclass
	 * field is initialized and must not depend on one.
	 */
	public LevelStateBase(String name) {
		super(name);
		paused = false;
		listeners = new ArrayList();
		this.setupScene();
	}
	
	@Override
	public final void addListener(ProgressListener listener) {
		listeners.add(listener);
	}
	
	@Override
	public final void reportProgress(float percent) {
		for (Object listener : listeners) {
    		((ProgressListener) listener).onProgress(percent);
    	}
	}

	@Override
	public final void reportMessage(String message) {
		for (Object listener : listeners) {
    		((ProgressListener) listener).onMessage(message);
    	}
	}

	protected abstract String getBackgroundName();
	protected abstract LevelState.CHAPTER getChapter();
	
	/**
	 * Runs once per instance. It builds what survives every replay; everything tied to a single
	 * play-through is rebuilt in requestRefresh.
	 */
	@Override
	protected final void setupScene() {
		super.setupScene();
		this.setupCursorEffect();
		
		this.backgroundNode = new Node("backgroundNode");
		this.rootNode.attachChild(this.backgroundNode);
		this.backgroundNode.attachChild(BackgroundFactory.createBackground(this.getBackgroundName()));
		
		// These lists are created only here, and cleanupGui empties them, so each refresh starts
		// with no stale views.
		this.buildingViews = new she.utils.NamedList("IBuildingViews", 5);
		this.productViews = new she.utils.NamedList("IProductViews", 15);
		this.storePlaces = new she.utils.NamedList("StorePlaces", 10);
		this.salePlaces = new she.utils.NamedList("SalePlaces", 5);
		
		new FinalFont();
		
		//collisions
		this.collisionWalls = new FlightController();
		// Eight segments, the first four with the flag true and the last four with it false; the
		// controller is advanced every frame by updateModels, even while paused.
		this.collisionWalls.addSegment(100f, -400f, -100f, 400f, true);
		this.collisionWalls.addSegment(-300f, -400f, 300f, 400f, true);
		this.collisionWalls.addSegment(400f, -400f, 0f, 400f, true);
		this.collisionWalls.addSegment(-200f, -400f, 100f, 400f, true);
		this.collisionWalls.addSegment(-400f, 400f, 200f, -400f, false);
		this.collisionWalls.addSegment(0f, 400f, 300f, -400f, false);
		this.collisionWalls.addSegment(200f, 400f, -200f, -400f, false);
		this.collisionWalls.addSegment(400f, 400f, -100f, -400f, false);
		this.collisionWalls.addToScene(this.gui);

		//game logic listeners
		this.gameRules = new ProductCartListener(this);
		this.scene = new BuyListener(this);
		this.stateListener = new PauseTimerListener(this);
		this.viewListener = new ProductEventListener(this);
		this.buildingListener = new ItemHandler(this);
		this.dialogListener = new DragListener(this);
		
		this.cameraController = new FireworksEffect();
		this.cameraController.attachTo(this.rootNode);
		// LevelCompleteListener switches this effect on through setActive(true) when the
		// completion sequence finishes.
		this.cameraController.setBurstLimit(10);
		this.cameraController.setLaunchDelay(0f);
		this.cameraController.setLaunchDelay(1f);
		this.cameraController.setBorders(250, -250, -350, 350);
		this.keyHandler = new LevelKeyListener(this);
	}

	protected abstract void initLevelContent();
	protected abstract void initStartingResources();
	
	protected abstract int getInitialCardCount();
	protected abstract int getMaxCards();
	protected abstract int getStartingDust();
	protected abstract int getStartingFood();
	protected abstract int getStartingIron();
	protected abstract int getStartingGold();
	protected abstract int getStartingGems();
	protected abstract int getStartingRound();
	
	/**
	 * Must run after requestRefresh has built the game model and dustBank, because the toolbar,
	 * sale controller, summary view and income boost all read them; requestRefresh calls it
	 * between the 0.2 and 0.5 progress reports.
	 */
	protected void initHud() {
		this.prepareBoard();
	    this.prepareCards();
	    
	    this.reportProgress(0.25f);
	    this.toolbar = new ControlPanel(this.game, this.getDefaultResource());
	    this.gui.add(this.toolbar.getRootPanel());
	    (this.toolbar.getRootPanel()).setPosition(-100f, -248f, 35f);
	    
	    this.reportProgress(0.30f);
	    this.populateStore();
	    
	    this.reportProgress(0.35f);
	    this.floatingPanel = new SaleLabel();
	    this.gui.add((this.floatingPanel).getContainer());
	    (this.floatingPanel).getContainer().setVisible(false);
	    // The sale controller needs both the hidden sale label and the toolbar, so both are
	    // created first; the controller is then registered as a market listener.
	    this.saleController = new SaleController(this.floatingPanel, this.toolbar);
	    (this.game.getMarket()).addListener(this.saleController);
	    
	    this.reportProgress(0.4f);
	    this.starPicker = new LevelSummaryView(this.getDefaultResource());
	    (this.starPicker).setLevelResult(this.dustBank);
	    this.gui.add((this.starPicker).getView());
	    (this.starPicker).getView().setVisible(false);
	    (this.starPicker).getView().setPosition(0f, 0f, 40f);
	    (this.starPicker).addListener(new StarSelectionListener(this));

	    this.reportProgress(0.45f);
	    this.cornerButton = new EscapeMenu();
	    (this.cornerButton).getContainer().setPosition(0f, 0f, 45f);
	    this.gui.add((this.cornerButton).getContainer());
	    (this.cornerButton).getContainer().setVisible(false);
	    this.cornerButton.addListener(new LevelPhaseListener(this));
	    
		// Built last because it reads the toolbar's income bar node; it is visible only if the
		// player owns the first income boost.
		this.incomeBoost = new IncomeBoostManager(this.game, this.toolbar.getIncomeBar().getNode());
		this.incomeBoost.getContainer().setPosition(365f, 265f, 30f);
		this.gui.add(this.incomeBoost.getContainer());
		this.incomeBoost.getContainer().setVisible(PlayerManager.getInstance().getPlayer().isIncomeBoost1());
	}
	
	protected abstract int getPlayerCount();
	protected abstract void prepareBoard();
	protected abstract void prepareCards();
	
	protected abstract StoreUnit[] getStoreUnits();
	protected abstract int getMinPossession();
	protected abstract int getMaxPossession();
	
	/**
	 * Picks how many products to place at the start, then fills that many store units. Either bad
	 * bound throws AgricolaException before any product is created.
	 */
	protected void populateStore() {
	    if (this.getMinPossession() > this.getMaxPossession()){
	      throw new AgricolaException("min possession is greater than max possession");
	    }
	    // Keeps the maximum within the number of units, because spawnProducts removes every unit
	    // it uses.
	    if (this.getMaxPossession() > this.getStoreUnits().length){
	      throw new AgricolaException("max possession is greater than array of store units");
	    }

	    // The count is nextInt(max - min + 1) + min; for example, with min 2 and max 5 that is
	    // nextInt(4) + 2.
	    int productEntityCount = RandomSource.nextInt(this.getMaxPossession() - this.getMinPossession() + 1) + this.getMinPossession();
	    StoreUnit[] units = this.getStoreUnits();
	    
	    // Copying into a new list lets spawnProducts remove units without changing the array that
	    // getStoreUnits returns.
	    List available = new ArrayList();
	    for (int i = 0; i < units.length; i++){
	      available.add(units[i]);
	    }

	    this.spawnProducts(productEntityCount, available);
	}

	/**
	 * Each pass picks a product from the catalogue, limited to the player's blueprints and the
	 * level's chapter, makes its view, and places it in a randomly chosen remaining unit.
	 */
	private void spawnProducts(int count, List available) {
		LootSelector loot = new LootSelector();
	    loot.setBlueprints(ShopCatalog.getItemsUpTo(PlayerManager.getInstance().getPlayer().getBlueprints()));
	    loot.setChapter(this.getChapter());
	    	
	    for (int i = 0; i < count; i++) {
	    	RepairableProduct p = loot.selectProduct();
	    	ProductView2 product = ProductParticleAnchor.createView(p);
	    	StoreUnit preferred = (StoreUnit) available.get(RandomSource.nextInt(available.size()));
	    	// The chosen unit is removed right away, so no two products ever land in the same
	    	// unit.
	    	available.remove(preferred);
	    	this.game.addProduct(p);
	    	this.addProduct(product);
	    	preferred.occupy(p);
	    }
	}

	public final void showOverlay(){
		this.gui.show();
	}
	
	public final void hideOverlay(){
		this.gui.hide();
	}
	
	protected BaseGameState getNextState() {
		return this.getApp().getMapState();
	}

	protected RESOURCE getDefaultResource() {
		return RESOURCE.DUST;
	}
	
	/**
	 * Needs stateManager, which requestRefresh creates before setupExtras, initLevelContent and
	 * initHud can add products. The view is then advanced every unpaused frame through
	 * productViews.
	 */
	public final void addProduct(ProductView2 p) {
	    this.gui.add(p.getMainSprite());
	    p.getMainSprite().addListener(new ProductPressHandler(this, p));
	    this.productViews.add(p);
	    this.stateManager.watchComponent(p);
	}

	/**
	 * Models advance even while paused, so the script queue can still reach its finishUnpause
	 * event and resume the level.
	 */
	@Override
	public void update(float tpf) {
		super.update(tpf);
		if (!this.paused) {
			this.updateViews(tpf);
		}
		
		this.updateModels(tpf);
	}
	
	/**
	 * Runs only while unpaused; each list is walked with a cast, so it must hold only the type
	 * cast here.
	 */
	protected void updateViews(float deltaTime) {
		Object obj;
		Iterator iter = this.buildingViews.iterator();
		while (iter.hasNext()){
			((BuildingDisplay)iter.next()).update(deltaTime);
		}
		
		iter = this.productViews.iterator();
		while (iter.hasNext()){
			obj = iter.next();
			((ProductView2)obj).setScale(deltaTime);
		}
		
		iter = this.storePlaces.iterator();
		while (iter.hasNext()){
			obj = iter.next();
			((StoreView)obj).update(deltaTime);
		}
		
		iter = this.salePlaces.iterator();
		while (iter.hasNext()){
			obj = iter.next();
		}
		
		// The input, model, toolbar, sale, focus, goal, customer, caravan, thief and boost views
		// are all built in requestRefresh or initHud, so update must not run before a refresh.
		this.inputController.update(deltaTime);
		this.game.update(deltaTime);
		this.toolbar.update(deltaTime);
		this.saleController.update(deltaTime);
		this.stateManager.dispatchPending();
		this.handView.update(deltaTime);
		this.eventPanel.update(deltaTime);
		this.workerView.setScale(deltaTime);
		this.dialogLayer.updateExplosion(deltaTime);
		this.incomeBoost.update(deltaTime);
	}
	
	/**
	 * Runs every frame whatever the pause state; the script queue, summary timer, end dialogs,
	 * collision controller, fireworks and particle pools keep ticking so that timed sequences can
	 * finish.
	 */
	protected void updateModels(float deltaTime) {
		this.eventTimer.update(deltaTime);
		this.starPicker.tick(deltaTime);
		this.shopController.updateTimer(deltaTime);
		this.completeDialog.update(deltaTime);
		this.failDialog.update(deltaTime);
		this.collisionWalls.update(deltaTime);
		this.cameraController.update(deltaTime);
		ParticleManager.getInstance().getPools().update();
	}
	
	protected abstract void setupExtras();
	/**
	 * Default offset handed to the thief view in requestRefresh; subclasses may override it.
	 */
	protected Vector3f getStartPosition() {
		return new Vector3f(0, 50, 0);
	}
	
	protected void onStart() {
		
	}
	
	protected abstract void onLevelReady();
	
	/**
	 * Rebuilds one play-through from scratch: script queue, model, views, dialogs and focus
	 * manager, then the subclass content, HUD and starting resources, then input. Progress climbs
	 * from 0.1 to 0.6 along the way.
	 */
	@Override
	protected void requestRefresh() {
		super.requestRefresh();
		
		this.eventTimer = new ScriptQueue();
		this.eventTimer.addEvent("initialTimer", new DelayTimer(2f), true);
		// The queue stays inactive until PauseTimerListener activates it when the goals report
		// completion. Its events are then added in the order delay, pause, subclass events,
		// unpause, then the completion callback.
		this.eventTimer.setActive(false);
		this.eventTimer.addEvent("finishPause", new FinishPauseHandler(this), true);
		// Called between the pause and unpause events, so anything a subclass queues here sits in
		// the queue between those two events.
		this.onStart();
		this.eventTimer.addEvent("finishUnpause", new FinishUnpauseHandler(this), true);
		this.eventTimer.addCallback(new LevelCompleteListener(this));
		
	    this.reportProgress(0.1f);
	    // A new model each refresh; the listener objects from setupScene are attached to it and to
	    // its parts below.
	    this.game = new GameModel();
	    this.game.addListener(this.gameRules);
	    this.market = this.game.getMarket();
	    this.cards = this.game.getCustomers();
	    this.cards.addCompletionListener(this.stateListener);
	    this.handView = new GoalOwner(this.cards);
	    this.handView.getElement().setPosition(-400f, 300f, 9f);
	    this.gui.add(this.handView.getElement());
	    this.inventory = this.game.getPathing();
	    this.eventPanel = new com.quateria.kingssmith.view.customer.CustomerManager(this.inventory);
	    this.eventPanel.addListener(this.viewListener);
	    // Unit count is 2 plus one for each caravan upgrade the player owns; with both upgrades it
	    // is 4. The shop is then limited to the player's blueprints and this chapter.
	    this.workerCounter = this.game.getHousing();
	    (this.workerCounter).setUnitCount(2 + (PlayerManager.getInstance().getPlayer().isCaravanUpgrade1() ? 1 : 0) + (PlayerManager.getInstance().getPlayer().isCaravanUpgrade2() ? 1 : 0));
	    (this.workerCounter).getStore().setBlueprints(ShopCatalog.getItemsUpTo(PlayerManager.getInstance().getPlayer().getBlueprints()));
	    (this.workerCounter).getStore().setChapter(this.getChapter());
	    this.workerView = new CaravanController(this.workerCounter);
	    (this.workerView).addListener(this.buildingListener);
	    // dustBank is stored here because initHud hands it to the level summary view, which is one
	    // reason initHud must come after this block.
	    this.dustBank = this.game.getEvents();
	    this.buildingStore = this.game.getSales();
	    this.dialogLayer = new ThiefView(this.buildingStore);
	    (this.dialogLayer).setOffset(this.getStartPosition());
	    (this.dialogLayer).addListener(this.dialogListener);
	    (this.buildingStore).setShopItems(ShopCatalog.getItemsUpTo(PlayerManager.getInstance().getPlayer().getBlueprints()));
	    (this.buildingStore).setShopChapter(this.getChapter());
	    (this.buildingStore).setResource(this.getDefaultResource());
	    this.gui.add((this.dialogLayer).getContainer());
	    
	    this.actionLog = new ProductGrabHandler(this.game);
	    this.inputController = new GrabView(this.actionLog);
	    
	    // Both end notices are added to the GUI now and updated every frame by updateModels.
	    this.completeDialog = new LevelEndedNotice("Level complete!");
	    (this.completeDialog).show(this.gui);
	    (this.completeDialog).setEndListener(new ReadyListener(this));
	    this.failDialog = new LevelEndedNotice("Level failed!");
	    (this.failDialog).show(this.gui);
	    (this.failDialog).setEndListener(new FinishListener(this));
	    
	    this.reportProgress(0.15f);
		// Created before setupExtras and initLevelContent because addProduct registers every
		// product with it.
		this.stateManager = new FocusManager();
	    (this.stateManager).addListener(new PulseEffect());
	    (this.stateManager).start();
	    this.setupExtras();
	    this.initLevelContent();
	    
	    // nextInt(4) selects a loading message: 0, 1 and 2 each map to one text, and any other
	    // value gives the last.
	    int msg = RandomSource.nextInt(4);
	    this.reportMessage(msg == 0 ? "mining gold...": msg == 1 ? "gathering gold...": msg == 2 ? "buying gems..." : "looking for dust...");
	    this.reportProgress(0.2f);
	    this.initHud();
	    	    
	    msg = RandomSource.nextInt(4);
	    this.reportMessage(msg == 0 ? "polishing anvil...": msg == 1 ? "looking for hammer...": msg == 2 ? "waking Cedric up..." : "lighting fires up...");
	    this.reportProgress(0.5f);
	    this.initStartingResources();
	    
		// cardDeck is never assigned in this class, so a subclass must set it before this loop
		// whenever getInitialCardCount is positive.
		for (int i = 0; i < this.getInitialCardCount(); i++) {
			Treadmill p = new Treadmill();
			this.game.addTreadmill(p);
			this.cardDeck.attachTreadmill(p);
		}
		
		this.game.addResource(RESOURCE.IRON, this.getStartingIron());
		this.game.addResource(RESOURCE.GOLD, this.getStartingGold());
		this.game.addResource(RESOURCE.GEMS, this.getStartingGems());
		
		this.game.addResource(RESOURCE.DUST, this.getStartingDust());
		// The starting food amount goes to setMoney, and the starting round sets the day time
		// before one advanceTime call.
		this.game.setMoney(this.getStartingFood());
		this.game.setDayTime(this.getStartingRound());
		this.game.advanceTime();
	    	    
	    this.reportProgress(0.6f);
	    // Can only run here, because setPaused touches the input controller, toolbar, customer
	    // panel, caravan view and thief view, all created above.
	    this.setPaused(false);
	    
	    this.reportProgress(0.6f);
	    this.onLevelReady();
	    this.cornerButton.enable();
	    // Mouse and key listeners are registered only once the level is ready; cleanupGui removes
	    // both.
	    MouseInput.get().addListener(this.inputController);
	    this.inputController.setCamera(this.getGuiCamera());
	    this.inputController.setEnabled(true);
	    
	    this.pauseRequested = false;
	    this.unpauseRequested = false;
	    KeyInput.get().addListener(this.keyHandler);
	}

	@Override
	protected final void cleanupGui() {
		this.stateManager.stop();
		this.cornerButton.disable();
		this.inputController.setEnabled(false);
		MouseInput.get().removeListener(this.inputController);
		
		this.buildingViews.clear();
	    this.productViews.clear();
	    this.storePlaces.clear();
	    this.salePlaces.clear();
		
	    this.gui.clear();
	    this.gui.show();
	    
	    this.app.detachState(this);
	    System.gc();
	    KeyInput.get().removeListener(this.keyHandler);
	}

	/**
	 * Sets the flag read by update and passes the pause on to every building view. Input, the
	 * customer panel, caravans and thieves are switched off and the toolbar clock stops while
	 * paused.
	 */
	public final void setPaused(boolean paused) {
		this.paused = paused;
		for (Object building : this.buildingViews) {
			((BuildingDisplay)building).setPaused(this.paused);
		}
		
		this.inputController.setEnabled(!paused);
		((ControlPanel)this.toolbar).setClockArrowPaused(paused);
		this.eventPanel.setActive(!paused);
		this.workerView.setVisible(!paused);
		(this.dialogLayer).setVisible(!paused);
	}
}
