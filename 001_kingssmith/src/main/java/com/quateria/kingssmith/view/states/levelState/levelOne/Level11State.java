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

/**
 * Tutorial level. One player, one card, iron only, and a single rusty sword to restore and sell 3
 * times.
 */
public final class Level11State extends ChapterOneLevelState {

    private TutorialState scriptState;
    private SimpleCycleCounter productModel;
    private SellGoalView productView;

    public Level11State() {
        super("Leve1-1");
    }

    @Override
    protected BaseGameState getNextState() {
        // Hands over to the post-tutorial state rather than the next level.
        return this.getApp().getPostTutorialState();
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
    protected void registerMarketItems() {
        this.market.addItem(MARKET_ITEM.IRON);
    }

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
        // Both sides' spots are shown on every refresh.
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
        // Needs weaponView, productView and the markers to exist, so populateStore and
        // initLevelContent must have run first.
        this.scriptState = new TutorialState();
        this.scriptState.setProgressListener(new ProgressForwarder(this));
        this.scriptState.setGui(this.gui);
        this.scriptState.setWeaponView(this.weaponView);
        this.scriptState.setHudPanel(this.hudPanel);
        this.scriptState.setLeftMarker(this.leftMarkerView);
        this.scriptState.setCenterMarker(this.centerMarkerView);
        this.scriptState.setRightMarker(this.rightMarkerView);
        this.scriptState.setDoorView(this.doorView);
        this.scriptState.setGoalView(this.productView);
        this.scriptState.setWorkerView(this.workerView);
        this.scriptState.setEventPanel(this.eventPanel);
        this.scriptState.setModel(this.game);
        this.scriptState.setToolbar(this.toolbar);
        this.scriptState.setLevel(this);
        // Started and then paused, so the script is set up but idle. It becomes the shop
        // controller only after setup.
        this.scriptState.play();
        this.scriptState.pause();
        this.shopController = scriptState;
    }

    @Override
    protected void initHud() {
        super.initHud();
        // The toolbar starts disabled; the tutorial script receives it through setToolbar.
        this.toolbar.setEnabled(false);
    }

    @Override
    protected void populateStore() {
        final Sword sword = new Sword();
        this.weaponView = new Weapon1View(sword);
        // The sword starts RUSTY and is placed on the left marker as the tutorial's only product.
        sword.setStatus(PRODUCT_STATUS.RUSTY);
        this.game.register(sword);
        this.addProductView(this.weaponView);
        this.leftMarkerModel.place(sword);
    }

    @Override
    protected void prepareBoard() {
        super.prepareBoard();
    }

    @Override
    protected void initLevelContent() {
        this.productModel = new SimpleCycleCounter();
        // The sell goal completes after 3 cycles. The cast below picks the listener interface of
        // the view.
        this.productModel.setLimit(3);
        this.game.register(this.productModel);
        this.cards.addGoal(this.productModel);
        this.productView = new SellGoalView(this.productModel, this.handView);
        this.productModel.addListener((CycleListener) this.productView);
        this.handView.addGoalView(this.productView);
    }

    @Override
    protected void updateViews(final float tpf) {
        super.updateViews(tpf);
    }
}
