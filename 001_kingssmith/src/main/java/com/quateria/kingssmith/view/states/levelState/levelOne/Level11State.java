/*
 * Sets up level 1-1, a tutorial level with one player, one card, an iron-only market and a single
 * rusty sword placed on the left marker. onLevelReady builds a TutorialState script, wires it to
 * the level's views and model, and installs it as the shop controller. The goal is a cycle counter
 * with a limit of 3, shown through a SellGoalView. The script takes chapterBackground from
 * populateStore and productView from initLevelContent, so both hooks must have run before
 * onLevelReady.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Sword;
import com.quateria.kingssmith.model.counter.CycleListener;
import com.quateria.kingssmith.model.counter.SimpleCycleCounter;
import com.quateria.kingssmith.view.goal.sell.SellGoalView;
import com.quateria.kingssmith.view.product.Weapon1View;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.dialogue.TutorialState;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level11State extends ChapterOneLevelState {

    private TutorialState scriptState;
    private SimpleCycleCounter productModel;
    private SellGoalView productView;

    public Level11State() {
        super("Leve1-1");
    }

    @Override
    protected BaseGameState getNextState() {
        return this.getApp().getShopState();
    }

    @Override
    protected int getInitialCardCount() {
        return 1;
    }

    @Override
    protected int getMaxCards() {
        return 1;
    }

    @Override
    protected void initStartingResources() {
        this.market.addItem(MARKET_ITEM.IRON);
    }

    /**
     * Five iron and 200 food are the only starting stock; gold, gems and dust all start at zero.
     */
    @Override
    protected int getStartingIron() {
        return 5;
    }

    @Override
    protected int getStartingGold() {
        return 0;
    }

    @Override
    protected int getStartingGems() {
        return 0;
    }

    @Override
    protected int getStartingDust() {
        return 0;
    }

    @Override
    protected int getStartingFood() {
        return 200;
    }

    @Override
    protected int getStartingRound() {
        return 600;
    }

    @Override
    protected int getPlayerCount() {
        return 1;
    }

    @Override
    protected void requestRefresh() {
        super.requestRefresh();
        // After every refresh from the base class, both groups of marker spots are made visible
        // again.
        this.setLeftSpotsVisible(true);
        this.setRightSpotsVisible(true);
    }

    @Override
    protected void prepareCards() {
        super.prepareCards();
    }

    @Override
    protected RESOURCE getDefaultResource() {
        return RESOURCE.IRON;
    }

    @Override
    protected void onLevelReady() {
        this.reportMessage("persuading grandpa...");
        // Each setter hands the script one of the level's existing views or models; none of them
        // is created here.
        this.scriptState = new TutorialState();
        this.scriptState.addListener(new ProgressForwarder(this));
        this.scriptState.setGui(this.gui);
        this.scriptState.setWorldView(this.chapterBackground);
        this.scriptState.setCaravanView(this.actionMenu);
        this.scriptState.setWorkerView(this.leftMarkerView);
        this.scriptState.setSellView(this.centerMarkerView);
        this.scriptState.setCustomerView(this.rightMarkerView);
        this.scriptState.setStoreView(this.doorView);
        this.scriptState.setGoalSystem(this.productView);
        this.scriptState.setHudView(this.workerView);
        this.scriptState.setCustomerManager(this.eventPanel);
        this.scriptState.setGameModel(this.game);
        this.scriptState.setStateUtils(this.toolbar);
        this.scriptState.setLevel(this);
        // Built and set going. It becomes the shop
        // controller only after setup.
        this.scriptState.play();
        this.scriptState.pause();
        this.shopController = scriptState;
    }

    @Override
    protected void initHud() {
        super.initHud();
    }

    @Override
    protected void populateStore() {
        // The sword's view is stored in chapterBackground, and onLevelReady later passes it to the
        // script as the world view. RUSTY is set before the sword occupies the left marker, and
        // the script uses that marker's view as its worker view.
        final Sword sword = new Sword();
        this.chapterBackground = new Weapon1View(sword);
        sword.setStatus(PRODUCT_STATUS.RUSTY);
        this.game.addProduct(sword);
        this.addProduct(this.chapterBackground);
        this.leftMarkerModel.occupy(sword);
    }

    @Override
    protected void prepareBoard() {
        super.prepareBoard();
    }

    @Override
    protected void initLevelContent() {
        this.productModel = new SimpleCycleCounter();
        // The counter listens to the game and counts as a card goal. productView is built from the
        // counter, so it can only be added as the counter's listener after it exists.
        this.productModel.setLimit(3);
        this.game.addListener(this.productModel);
        this.cards.addGoal(this.productModel);
        this.productView = new SellGoalView(this.productModel, this.handView);
        this.productModel.addListener((CycleListener) this.productView);
        this.handView.addView(this.productView);
    }

    @Override
    protected void updateViews(final float tpf) {
        super.updateViews(tpf);
    }
}
