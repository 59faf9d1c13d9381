/*
 * Sets up level 2-3 with a player count of 9, starting round 1200, up to five cards with three
 * dealt, ten each of gems, gold and iron, 500 food, no dust, and iron, gold and gems on the
 * market. Its content is a per-key tracker capped at seven ornate SHIELD_2 products, a store
 * portrait on the GUI registered for input, and a Shield2OrnateGoal for seven that a
 * TowerShieldGoal panel shows. When that goal changes, Level23Listener replaces the portrait with
 * a money goal and releases the ShieldOrderState dialogue started in onLevelReady.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.item.Shield2OrnateGoal;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.productgoal.TowerShieldGoal;
import com.quateria.kingssmith.view.states.dialogue.ShieldOrderState;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;

import java.util.HashMap;
import java.util.Map;

public final class Level23State extends AbstractChapter2State {

    /**
     * Declared as ProductTracker, but always built as a PerKeyLimitTracker, so the setLimits cast
     * in initLevelContent holds.
     */
    private ProductTracker marketData;
    /**
     * Package-private so Level23Listener can hide it once the shield goal changes.
     */
    StorePlace portrait;
    private Shield2OrnateGoal workshop;
    private TowerShieldGoal productionPanel;
    /**
     * Left null until Level23Listener builds the money goal and its view; package-private for that
     * reason.
     */
    ResourceView view;
    ObservedInt storage;

    public Level23State() {
        super("Level2-3");
    }

    @Override
    protected final int getPlayerCount() {
        return 9;
    }

    @Override
    protected final int getStartingRound() {
        return 1200;
    }

    @Override
    protected final int getMaxCards() {
        return 5;
    }

    @Override
    protected final int getStartingGems() {
        return 10;
    }

    @Override
    protected final int getStartingGold() {
        return 10;
    }

    @Override
    protected final int getStartingIron() {
        return 10;
    }

    @Override
    protected final int getStartingFood() {
        return 500;
    }
    
    @Override
    protected final int getStartingDust() {
        return 0;
    }

    @Override
    protected final int getInitialCardCount() {
        return 3;
    }

    @Override
    protected final void initStartingResources() {
        this.market.addItem(MARKET_ITEM.IRON);
        this.market.addItem(MARKET_ITEM.GOLD);
        this.market.addItem(MARKET_ITEM.GEMS);
    }
    
    @Override
    protected final RESOURCE getDefaultResource() {
        return RESOURCE.GEMS;
    }

    @Override
    protected final void initLevelContent() {
    	// Maps each market item to per-status caps; only ornate SHIELD_2 is capped here, at 7.
    	final Map<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>> caps =
    		new HashMap<MARKET_ITEM, Map<PRODUCT_STATUS, Integer>>();
    	final Map<PRODUCT_STATUS, Integer> craftCaps = new HashMap<PRODUCT_STATUS, Integer>();
    	craftCaps.put(PRODUCT_STATUS.ORNATE, 7);
    	caps.put(MARKET_ITEM.SHIELD_2, craftCaps);
    	
    	this.marketData = new PerKeyLimitTracker();
    	// The game model listens to the tracker, so tracked products reach it.
    	this.marketData.addListener(game);
    	
    	this.portrait = new StorePlaceView(this.marketData); 
    	 
		((PerKeyLimitTracker) this.marketData).setLimits(caps);
		this.gui.add(portrait.getView());
		
		((StorePlaceView) portrait).setCartText("/resources/textures/portraits/portraitCrusader2.png");
		// The z of 5 stacks the portrait by depth in the GUI.
		portrait.getView().setPosition(-319f, -126f, 5f);
		portrait.getView().setVisible(true);
		((StorePlaceView) portrait).setRange(-319f, -126f, -450f, -126f);
		inputController.register(portrait);
		
		// The target of 7 matches the ORNATE cap set in caps above.
		workshop = new Shield2OrnateGoal(marketData,  7);
    	// The listener receives this state, so it can reach the portrait, cards, hand view, game
    	// and shop controller.
    	workshop.addListener(new Level23Listener(this));
    	productionPanel = new TowerShieldGoal(workshop, handView);
    	
    	cards.addGoal(workshop);
        handView.addView(productionPanel);
    }
    
    @Override
    protected final void onLevelReady() {
        // The dialogue is created here, after the level content is ready; Level23Listener later
        // casts this field to ShieldOrderState.
        this.shopController = new ShieldOrderState();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(gui);
        ((ShieldOrderState) this.shopController).setPlayer(this.game);
		// Play then pause, as in the other chapter 2 levels, builds the dialogue and sets it going.
		shopController.play();
		shopController.pause();
    }
    
    @Override
    protected final void updateViews(final float dT) {
    	super.updateViews(dT);
    	// The portrait advances by the frame time after the base views have updated.
    	this.portrait.setProgress(dT);
    }
}
