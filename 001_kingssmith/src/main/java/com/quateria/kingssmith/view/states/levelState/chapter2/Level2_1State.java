/*
 * First chapter 2 level, in which the foundry and jeweller start unbuilt. prepareBoard hides their
 * views and adds two ConstructionStage2 buttons. requestRefresh removes their models from the game
 * after the base refresh. The goldsmith button's GoldsmithIconListener restores the foundry, and
 * the gemsmith button gets a LevelExitListener. initLevelContent creates the two workshop goals
 * that requestRefresh subscribes to the game, so it must run first. onLevelReady installs a paused
 * HomeArrivalState, and updateViews ticks both buttons each frame.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.workshop.GoldsmithWorkshop;
import com.quateria.kingssmith.model.workshop.JeweleryWorkshop;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.buildinggoal.BuildingGoal;
import com.quateria.kingssmith.view.buildinggoal.GemsmithGoal;
import com.quateria.kingssmith.view.buildinggoal.GoldsmithGoal;
import com.quateria.kingssmith.view.states.dialogue.HomeArrivalState;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionStage2;

public final class Level2_1State extends AbstractChapter2State
  {
    /**
     * Package-private so GoldsmithIconListener can detach the goldsmith button from gui.
     */
    ConstructionButton goldsmithIcon;
    ConstructionButton gemsmithIcon;

    private GoldsmithWorkshop goldsmithModel;
    private BuildingGoal goldsmithView;
    private JeweleryWorkshop gemsmithModel;
    private BuildingGoal gemsmithView;

    public Level2_1State()
      {
        super("Level2-1");
      }

    @Override
    protected final int getPlayerCount()
      {
        return 7;
      }

    @Override
    protected final int getStartingRound()
      {
        return 900;
      }

    @Override
    protected final int getMaxCards()
      {
        return 5;
      }

    @Override
    protected final int getStartingGems()
      {
        return 0;
      }

    @Override
    protected final int getStartingGold()
      {
        return 0;
      }

    @Override
    protected final int getStartingIron()
      {
        return 20;
      }

    @Override
    protected final int getStartingFood()
      {
        return 500;
      }

    @Override
    protected final int getStartingDust()
      {
        return 0;
      }

    @Override
    protected final int getInitialCardCount()
      {
        // Starts with one card, against three or four in the other chapter 2 levels shown.
        return 1;
      }

    @Override
    protected final RESOURCE getDefaultResource()
      {
        return RESOURCE.GEMS;
      }

    @Override
    protected final void initStartingResources()
      {
        this.market.addItem(MARKET_ITEM.IRON);
        this.market.addItem(MARKET_ITEM.GOLD);
        this.market.addItem(MARKET_ITEM.GEMS);
      }

    @Override
    protected final void requestRefresh()
      {
        super.requestRefresh();
        // foundry and jeweller stay inactive until their buildings are constructed
        this.game.removeBuilding(this.resourceCounter);
        this.game.removeBuilding(this.scoreModel);
        // Each refresh subscribes both workshop goals to the game. They are null if
        // initLevelContent has not run.
        this.game.addListener(this.goldsmithModel);
        this.game.addListener(this.gemsmithModel);
      }

    @Override
    protected final void initLevelContent()
      {
        this.goldsmithModel = new GoldsmithWorkshop();
        this.cards.addGoal(this.goldsmithModel);
        this.goldsmithView = new GoldsmithGoal(this.goldsmithModel, this.handView);
        this.handView.addView(this.goldsmithView);

        this.gemsmithModel = new JeweleryWorkshop();
        this.cards.addGoal(this.gemsmithModel);
        this.gemsmithView = new GemsmithGoal(this.gemsmithModel, this.handView);
        this.handView.addView(this.gemsmithView);
      }

    @Override
    protected final void prepareBoard()
      {
        super.prepareBoard();

        // Both stay hidden until built: resourceView is shown by GoldsmithIconListener, scoreView
        // by LevelExitListener.
        this.resourceView.getView().setVisible(false);
        this.scoreView.getView().setVisible(false);

        // The goldsmith button costs 500 population and 30 gold. refresh is called after the costs
        // are set, and progress then starts at 5.
        this.goldsmithIcon = new ConstructionStage2(this.game);
        this.goldsmithIcon.getContainer().setPosition(281, -26, 1);
        this.gui.add(goldsmithIcon.getContainer());
        this.goldsmithIcon.setLabelText("/resources/textures/buildings/goldsmithicon.png");
        this.goldsmithIcon.setPopulationCost(500);
        this.goldsmithIcon.setGoldCost(30);
        this.goldsmithIcon.refresh();
        this.goldsmithIcon.setProgress(5F);
        this.goldsmithIcon.addListener(new GoldsmithIconListener(this));

        // The gemsmith button costs 1500 population, three times the goldsmith's, plus 50 gems.
        this.gemsmithIcon = new ConstructionStage2(this.game);
        this.gemsmithIcon.getContainer().setPosition(235, 99, 1);
        this.gui.add(gemsmithIcon.getContainer());
        this.gemsmithIcon.setLabelText("/resources/textures/buildings/gemsmithicon.png");
        this.gemsmithIcon.setPopulationCost(1500);
        this.gemsmithIcon.setGemCost(50);
        this.gemsmithIcon.refresh();
        this.gemsmithIcon.setProgress(5F);
        this.gemsmithIcon.addListener(new LevelExitListener(this));
      }

    @Override
    protected final void onLevelReady()
      {
        this.shopController = new HomeArrivalState();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(this.gui);
        this.shopController.play();
        this.shopController.pause();
      }

    @Override
    protected final void updateViews(float tpf)
      {
        super.updateViews(tpf);
        // The buttons are not in buildingViews, so they are ticked here after the base views.
        this.goldsmithIcon.update(tpf);
        this.gemsmithIcon.update(tpf);
      }

  }
