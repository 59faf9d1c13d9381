/*
 * Chapter 2 level with two goals. One is an ObservedInt constructed with 10000 and shown through a
 * ResourceView. The other is a ThresholdGoal of 400 shown as an IncomeGoalView. Both goal models
 * go into cards and listen to the game. onLevelReady installs a RookvilleTaxState as
 * shopController, started and then paused.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.ThresholdGoal;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.goal.GoalView;
import com.quateria.kingssmith.view.goal.IncomeGoalView;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.dialogue.RookvilleTaxState;

public final class Level2_2State extends AbstractChapter2State
  {
    private ObservedInt workerCount;
    private ResourceView workerView;

    private ThresholdGoal thresholdGoal;
    private IncomeGoalView goalView;

    public Level2_2State()
      {
        super("Level2-2");
      }

    @Override
    protected final int getPlayerCount()
      {
        return 8;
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
        return 10;
      }

    @Override
    protected final int getStartingGold()
      {
        return 10;
      }

    @Override
    protected final int getStartingIron()
      {
        return 20;
      }

    @Override
    protected final int getStartingFood()
      {
        return 400;
      }

    @Override
    protected final int getStartingDust()
      {
        return 0;
      }

    @Override
    protected final int getInitialCardCount()
      {
        // Starts with three cards, the same as Level2_5State.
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
        // Each goal is added to cards, given a view in handView and subscribed to the game.
        this.workerCount = new ObservedInt(10000);
        this.cards.addGoal(this.workerCount);
        this.workerView = new ResourceView(this.workerCount);
        this.handView.addView(this.workerView);
        this.game.addListener(this.workerCount);

        this.thresholdGoal = new ThresholdGoal(400);
        this.cards.addGoal(this.thresholdGoal);
        this.goalView = new IncomeGoalView(this.thresholdGoal);
        this.handView.addView(this.goalView);
        this.game.addListener(this.thresholdGoal);
        // Unlike workerView, the income view is itself a game listener, so it gets game events
        // directly and not only through its goal.
        this.game.addListener(this.goalView);
      }

    @Override
    protected final void onLevelReady()
      {
        // Calling play then pause leaves the tax dialogue set up but halted. The ProgressForwarder
        // is given this level.
        this.shopController = new RookvilleTaxState();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(this.gui);
        this.shopController.play();
        this.shopController.pause();
      }

  }
