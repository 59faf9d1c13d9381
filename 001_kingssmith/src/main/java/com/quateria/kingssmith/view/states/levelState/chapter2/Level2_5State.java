/*
 * Final chapter 2 level, built around one KingsSword product. initLevelContent creates the sword
 * and a StatusGoal for its ORNATE status. initHud positions the sword, adds it to the game and
 * shows its sprite, so initLevelContent must have run before initHud. Leaving the level returns
 * the trophy room, with its particles started and its sword pulsed. The building store is slowed,
 * a KingSwordScene is installed as shopController, and onStart queues two closing dialogs.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.StatusGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsSword;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.CrusaderOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.repair.SwordRepairGoal;
import com.quateria.kingssmith.view.product.KingsSwordSprite;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.KingSwordScene;

public final class Level2_5State extends AbstractChapter2State
  {
    private StatusGoal ornateModel;
    private SwordRepairGoal ornateView;

    private KingsSwordSprite productLabel;
    private KingsSword product;

    public Level2_5State()
    {
      super("Level2-5");
    }

    @Override
    protected final BaseGameState getNextState()
      {
        // This getter has side effects. Each call starts the trophy room's particles and pulses
        // its sword before returning it.
        this.getApp().getTrophyRoomState().startParticles();
        this.getApp().getTrophyRoomState().pulseSword();
        return this.getApp().getTrophyRoomState();
      }


    @Override
    protected final int getPlayerCount()
      {
        return 11;
      }

    @Override
    protected final int getStartingRound()
      {
        return 1200;
      }

    @Override
    protected final int getMaxCards()
      {
        return 5;
      }

    @Override
    protected final int getStartingGems()
      {
        return 20;
      }

    @Override
    protected final int getStartingGold()
      {
        return 20;
      }

    @Override
    protected final int getStartingIron()
      {
        return 25;
      }

    @Override
    protected final int getStartingFood()
      {
        // Starts with 350 food, between Level2_2State's 400 and Level2XState's 300.
        return 350;
      }

    @Override
    protected final int getStartingDust()
      {
        return 0;
      }

    @Override
    protected final int getInitialCardCount()
      {
        return 3;
      }

    @Override
    protected final void initStartingResources()
      {
        this.market.addItem(MARKET_ITEM.IRON);
        this.market.addItem(MARKET_ITEM.GOLD);
        this.market.addItem(MARKET_ITEM.GEMS);
      }

    @Override
    protected final RESOURCE getDefaultResource()
      {
        return RESOURCE.GEMS;
      }

    @Override
    protected final void initLevelContent()
      {
        this.product = new KingsSword();
        // The goal watches this one sword for PRODUCT_STATUS.ORNATE.
        this.ornateModel = new StatusGoal(this.product, PRODUCT_STATUS.ORNATE);

        this.cards.addGoal(this.ornateModel);
        this.ornateView = new SwordRepairGoal(this.ornateModel, this.handView);
        this.handView.addView(this.ornateView);
      }

    @Override
    protected final void initHud()
      {
        super.initHud();
        // Needs product from initLevelContent. A null product would throw a NullPointerException
        // at setPosition.
        this.productLabel = new KingsSwordSprite(this.product);
        product.setPosition(0, 0);
        // The sword is registered with the game model, and its sprite with this state's product
        // display.
        this.game.addProduct(this.product);
        this.addProduct(this.productLabel);
      }

    @Override
    protected final void setupExtras()
      {
        // Replaces the empty base hook with a slowed building store.
        this.buildingStore.slowDown();
      }

    @Override
    protected final void onLevelReady()
      {
        // The sword scene is started and paused at once, so it is ready but halted.
        this.shopController = new KingSwordScene();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(this.gui);
        this.shopController.play();
        this.shopController.pause();
      }

    @Override
    protected final void onStart()
      {
        // Crusader on the left, the player's character on the right. Both are created hidden and
        // handed to eventTimer.
        OfferDialog crusaderDialog = new CrusaderOffer();
        this.gui.add(crusaderDialog.getContainer());
        crusaderDialog.getContainer().setPosition(CutsceneBase.leftPosition);
        crusaderDialog.getContainer().setVisible(false);
        crusaderDialog.getActionText().addLine("Whoa.. Anya, that sword");
        crusaderDialog.getActionText().addLine("is great! King will surely");
        crusaderDialog.getActionText().addLine("not forget his trip to Rookville.");
        crusaderDialog.getActionText().addLine("Thanks a lot Anya");
        crusaderDialog.enableAccept();

        OfferDialog anyaDialog = new AnyaOffer();
        this.gui.add(anyaDialog.getContainer());
        anyaDialog.getContainer().setPosition(CutsceneBase.rightPosition);
        anyaDialog.getContainer().setVisible(false);
        anyaDialog.getActionText().addLine("Thanks Bruce.");
        anyaDialog.getActionText().addLine("I'm glad I had an opportunity");
        anyaDialog.getActionText().addLine("to work on royal stuff.");
        anyaDialog.enableAccept();

        // The two dialogs are kept only by gui and eventTimer, since no field holds them.
        this.eventTimer.addEvent("bruceActionFinish", (CrusaderOffer) crusaderDialog, true);
        this.eventTimer.addEvent("anyaActionFinish", (AnyaOffer) anyaDialog, true);
      }

  }
