/*
 * Sets up level 1-6 around a customer who wants three ornate swords, three kite shields and three
 * chain mails. The board gets a jeweller and a foundry with card paths, two store units and a sale
 * station, and the first goal is an ObservedInt built with 8000. Each refresh builds a new
 * per-item limit tracker, its portrait view and three item goals with listeners, and
 * enableProductPanels then shows them. ReadyCheckListener sets armourReady; once weaponReady and
 * shieldReady are also true, it adds the ornate chain mail counter, held back until then, as the
 * next goal.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.productfilter.CountListener;
import com.quateria.kingssmith.model.productfilter.OrnateChainMailCounter;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.goal.item.Armour1OrnateGoal;
import com.quateria.kingssmith.model.goal.item.Shield1OrnateGoal;
import com.quateria.kingssmith.model.goal.item.Weapon1OrnateGoal;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.productgoal.ChainMailGoal;
import com.quateria.kingssmith.view.productgoal.KiteShieldGoal;
import com.quateria.kingssmith.view.productgoal.SwordGoal;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.dialogue.BruceQuestScene;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

public final class Level16State extends ChapterOneLevelState {

    /**
     * Package-private so that ReadyCheckListener can hide it. requestRefresh replaces it with a
     * new StorePlaceView on every refresh.
     */
    StorePlace portraitView;
    private ProductTracker portraitModel;

    private Weapon1OrnateGoal weaponModel;
    private SwordGoal weaponGoalView;
    /**
     * The three ready flags are package-private so the goal listeners can reach them, and
     * requestRefresh clears all of them.
     */
    boolean weaponReady = false;

    private Shield1OrnateGoal shieldModel;
    private KiteShieldGoal shieldView;
    boolean shieldReady = false;

    private Armour1OrnateGoal armourModel;
    private ChainMailGoal armourView;
    boolean armourReady = false;
     
    private ObservedInt goldStore;
    private ResourceView stockView;
    /**
     * Built in initLevelContent, but only added as a goal by ReadyCheckListener once all three
     * products are ready.
     */
    OrnateChainMailCounter enchantModel;
    com.quateria.kingssmith.view.goal.product.ChainMailGoal enchantView;
    
    public Level16State() {
        super("Level1-6");
    }

    @Override
    protected void prepareCards() {
        super.prepareCards();
        // Both card paths target fields that prepareBoard in this class fills: resourceCounter
        // with the foundry and scoreModel with the jeweller. The foundry path has two waypoints
        // and the jeweller path has one.
        this.cardDeck.randomJitter().setPath(this.resourceCounter, new Vector3f(0, -30, 0), new Vector3f(-250, -40, 0));
        this.cardDeck.randomJitter().setPath(this.scoreModel, new Vector3f(210, 20, 0));
    }

    @Override
    protected void prepareBoard() {
        super.prepareBoard();
        // Each building goes through the same steps. Model and view are created, the view is bound
        // to the game, the building is registered with the game and added to the building list,
        // and the state manager watches and focuses it. Finally it is placed by offset and anchor,
        // then shown and made clickable.
        this.scoreModel = new Jeweller();
        this.scoreView = new JewelleryView(this.scoreModel);
        this.scoreView.setModel(game);
        this.game.addBuilding(this.scoreModel);
        this.buildingViews.add(this.scoreView);
        this.stateManager.watchPanel((BuildingDisplay) this.scoreView);
        this.stateManager.addListener((FocusListener) this.scoreView);
        this.scoreModel.setOffset(260.0F, 230.0F);
        this.scoreModel.setAnchor(new Vector3f(20, -90, 0));
        this.gui.add(this.scoreView.getView());
        this.inputController.register(this.scoreView);

        this.resourceCounter = new Foundry();
        this.resourceView = new FoundryView(this.resourceCounter);
        this.resourceView.setModel(game);
        this.game.addBuilding(this.resourceCounter);
        this.buildingViews.add(this.resourceView);
        this.stateManager.watchPanel((BuildingDisplay) this.resourceView);
        this.stateManager.addListener((FocusListener) this.resourceView);
        this.resourceCounter.setOffset(-292.0F, 35.0F);
        this.resourceCounter.setAnchor(new Vector3f(0, -80, 0));
        this.gui.add(this.resourceView.getView());
        this.inputController.register(this.resourceView);

        // The two store units are only positioned, wrapped in views and registered for input;
        // neither is passed to addBuilding.
        StoreUnit rightStore = new StoreUnit();
        StoreView rightStoreView = new StoreView(rightStore);
        rightStore.setPosition(96.0F, 157.0F);
        this.storePlaces.add(rightStoreView);
        this.gui.add(rightStoreView.getView());
        this.inputController.register(rightStoreView);

        StoreUnit leftStore = new StoreUnit();
        StoreView leftStoreView = new StoreView(leftStore);
        leftStore.setPosition(-98.0F, 159.0F);
        this.storePlaces.add(leftStoreView);
        this.gui.add(leftStoreView.getView());
        this.inputController.register(leftStoreView);

        // The station gets both a location and a position offset, and the game clock is added as
        // its listener.
        Station station = new Station();
        SalePlaceView salePlaceView = new SalePlaceView(station);
        station.setLocation(262.0F, -103.0F);
        this.salePlaces.add(salePlaceView);
        station.setPosition(new Vector3f(-50, 0, 0));
        station.addListener(this.game.getClock());
        this.gui.add(salePlaceView.getView());
        this.inputController.register(salePlaceView);
    }

    @Override
    protected void initLevelContent() {
        // The gold goal is active from the start, unlike the chain mail counter below.
        this.goldStore = new ObservedInt(8000);
        this.game.addListener(this.goldStore);
        this.cards.addGoal(this.goldStore);
        this.stockView = new ResourceView(this.goldStore);
        this.handView.addView(this.stockView);

        this.enchantModel = new OrnateChainMailCounter(this.game);
        // The counter is registered with the game here, before it becomes a goal. Its population
        // is set to 0 after the count view is attached.
        this.enchantModel.setThreshold(5);
        this.game.addListener(this.enchantModel);
        this.enchantView = new com.quateria.kingssmith.view.goal.product.ChainMailGoal(this.enchantModel);
        this.enchantModel.addCountListener((CountListener) this.enchantView);
        this.enchantModel.setPopulation(0);
    }

    @Override
    protected void initStartingResources() {
        this.market.addItem(MARKET_ITEM.IRON);
        this.market.addItem(MARKET_ITEM.GOLD);
        this.market.addItem(MARKET_ITEM.GEMS);
    }

    /**
     * Tuning values: six players, starting round 1200, 30 iron, 20 gold, 10 gems, 250 food and no
     * dust. One card is dealt at first, with up to five allowed.
     */
    @Override
    protected int getPlayerCount() {
        return 6;
    }

    @Override
    protected int getStartingRound() {
        return 1200;
    }

    @Override
    protected int getStartingGems() {
        return 10;
    }

    @Override
    protected int getStartingGold() {
        return 20;
    }

    @Override
    protected int getStartingIron() {
        return 30;
    }

    @Override
    protected int getStartingFood() {
        return 250;
    }

    @Override
    protected int getStartingDust() {
        return 0;
    }

    @Override
    protected RESOURCE getDefaultResource() {
        return RESOURCE.GEMS;
    }

    @Override
    protected int getInitialCardCount() {
        return 1;
    }

    @Override
    protected int getMaxCards() {
        return 5;
    }

    @Override
    protected void requestRefresh() {
        super.requestRefresh();
        this.buildingStore.scheduleArrival();
        // Clearing all three flags means each item goal has to report again after every refresh
        // before the chain mail counter unlocks.
        this.weaponReady = false;
        this.shieldReady = false;
        this.armourReady = false;

        // the customer asks for three ornate pieces of each kind
        Map<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>> limits = new HashMap<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>>();
        Map<PRODUCT_STATUS, Integer> weaponLimits = new HashMap<PRODUCT_STATUS, Integer>();
        weaponLimits.put(PRODUCT_STATUS.ORNATE, 3);
        limits.put(MARKET_ITEM.WEAPON_1, weaponLimits);

        Map<PRODUCT_STATUS, Integer> shieldLimits = new HashMap<PRODUCT_STATUS, Integer>();
        shieldLimits.put(PRODUCT_STATUS.ORNATE, 3);
        limits.put(MARKET_ITEM.SHIELD_1, shieldLimits);

        Map<PRODUCT_STATUS, Integer> armourLimits = new HashMap<PRODUCT_STATUS, Integer>();
        armourLimits.put(PRODUCT_STATUS.ORNATE, 3);
        limits.put(MARKET_ITEM.ARMOUR_1, armourLimits);

        // Each refresh makes a new tracker, and with it new goals and a new portrait. The game is
        // added as the tracker's listener, and the limits map is handed over after the view is
        // built.
        this.portraitModel = new PerKeyLimitTracker();
        this.portraitModel.addListener(this.game);
        this.portraitView = new StorePlaceView(this.portraitModel);
        ((PerKeyLimitTracker) this.portraitModel).setLimits(limits);

        // The portrait is added hidden at (-319, -121) with depth 6, and enableProductPanels makes
        // it visible. setRange gets the same start point and an end at x -450.
        this.gui.add(this.portraitView.getView());
        ((StorePlaceView) this.portraitView).setCartText("/resources/textures/portraits/portraitCrusader2.png");
        this.portraitView.getView().setPosition(-319.0F, -121.0F, 6.0F);
        this.portraitView.getView().setVisible(false);
        ((StorePlaceView) this.portraitView).setRange(-319.0F, -121.0F, -450.0F, -121.0F);

        // The cast below needs shopController to be the BruceQuestScene created in onLevelReady.
        this.inputController.register(this.portraitView);
        ((BruceQuestScene) this.shopController).setPortrait(this.portraitView);

        // Rebuilt and set going, so the scene picks up the new portrait.
        this.shopController.play();
        this.shopController.pause();

        // Each item goal reads the same tracker with a count of 3, matching the limits map. The
        // goals and views are built here, but only enableProductPanels registers them.
        this.weaponModel = new Weapon1OrnateGoal(this.portraitModel, 3);
        this.weaponModel.addListener(new SmithyCompleteHandler(this));
        this.weaponGoalView = new SwordGoal(this.weaponModel, this.handView);

        this.shieldModel = new Shield1OrnateGoal(this.portraitModel, 3);
        this.shieldModel.addListener(new GoldsmithCompleteHandler(this));
        this.shieldView = new KiteShieldGoal(this.shieldModel, this.handView);

        this.armourModel = new Armour1OrnateGoal(this.portraitModel, 3);
        this.armourModel.addListener(new ReadyCheckListener(this));
        this.armourView = new ChainMailGoal(this.armourModel, this.handView);
    }

    @Override
    protected void onLevelReady() {
        // Only the scene is created here. It gets its portrait, its play and its pause from
        // requestRefresh.
        this.shopController = new BruceQuestScene();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(this.gui);
        ((BruceQuestScene) this.shopController).setModel(this.game);
    }

    @Override
    protected void updateViews(float tpf) {
        super.updateViews(tpf);
        // portraitView comes from requestRefresh, so a refresh must happen before the first frame
        // update. tpf is passed straight through.
        this.portraitView.setProgress(tpf);
    }

    /**
     * Registers the three item goals from the latest refresh with the card goals and their views
     * with the hand, then reveals the portrait.
     */
    public void enableProductPanels() {
        this.cards.addGoal(this.weaponModel);
        this.handView.addView(this.weaponGoalView);
        this.cards.addGoal(this.shieldModel);
        this.handView.addView(this.shieldView);
        this.cards.addGoal(this.armourModel);
        this.handView.addView(this.armourView);
        this.portraitView.getView().setVisible(true);
    }
}
