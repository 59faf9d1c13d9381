/*
 * Bonus chapter 2 level whose goal is an ActivationTrigger shown as a BonusTreasureGoal.
 * prepareBoard builds a five-item treasure UpgradeSequence, and updateViews advances it each
 * frame. When the sequence completes, Level2XCallback triggers the goal. onLevelReady installs a
 * TreasureState as shopController, and the callback casts it back to advance the treasure.
 * initLevelContent must have created stockpileModel before the sequence completes. onStart queues
 * two closing dialogs on eventTimer.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.goal.bonus.BonusTreasureGoal;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.TreasureState;
import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequence;

public final class Level2XState extends AbstractChapter2State
  {
    /**
     * Package-private so Level2XCallback can trigger it on completion.
     */
    ActivationTrigger stockpileModel;
    private BonusTreasureGoal stockpileView;
    private UpgradeSequence bonusTreasures;

    public Level2XState()
      {
        super("Level2-X");
      }

    @Override
    protected final int getPlayerCount()
      {
        return -2;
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
        return 300;
      }

    @Override
    protected final int getStartingDust()
      {
        return 0;
      }

    @Override
    protected final int getInitialCardCount()
      {
        // Starts with four cards, the most of the chapter 2 levels shown.
        return 4;
      }

    @Override
    protected final void onLevelReady()
      {
        // The controller is started and paused at once, so it is set up but halted. A
        // ProgressForwarder bound to this level is attached first.
        this.shopController = new TreasureState();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(this.gui);
        this.shopController.play();
        this.shopController.pause();
      }

    @Override
    protected final void setupExtras()
      {
        // Replaces the empty base hook with a slowed building store.
        this.buildingStore.slowDown();
      }

    @Override
    protected final void initLevelContent()
      {
        // The goal model goes into cards and its view into handView. The view's constructor is
        // also given handView.
        this.stockpileModel = new ActivationTrigger();
        this.stockpileView = new BonusTreasureGoal(this.stockpileModel, this.handView);

        this.cards.addGoal(this.stockpileModel);
        this.handView.addView(this.stockpileView);
      }

    @Override
    protected final void prepareBoard()
      {
        // The shared board is built first, then the treasure sequence is layered over it.
        super.prepareBoard();

        // Each treasure image is 256 by 181 scaled by 0.60, giving 153.6 by 108.6.
        float scale = 0.60f;

        this.bonusTreasures = new UpgradeSequence(this.game);
        // The seventh argument rises across the five items (100, 200, 500, 750, 1000). The other
        // numeric arguments are zero.
        this.bonusTreasures.addItem("/resources/textures/misc/bonusTreasure/treasure1.png", 256 * scale, 181 * scale, 0, 0, 100, 0, 0);
        this.bonusTreasures.addItem("/resources/textures/misc/bonusTreasure/treasure2.png", 256 * scale, 181 * scale, 0, 0, 200, 0, 0);
        this.bonusTreasures.addItem("/resources/textures/misc/bonusTreasure/treasure3.png", 256 * scale, 181 * scale, 0, 0, 500, 0, 0);
        this.bonusTreasures.addItem("/resources/textures/misc/bonusTreasure/treasure4.png", 256 * scale, 181 * scale, 0, 0, 750, 0, 0);
        this.bonusTreasures.addItem("/resources/textures/misc/bonusTreasure/treasure5.png", 256 * scale, 181 * scale, 0, 0, 1000, 0, 0);
        // start, setGui, resetPosition and restart all run before the listener is added. Any
        // events raised during this setup therefore never reach Level2XCallback.
        this.bonusTreasures.start();
        this.bonusTreasures.setGui(this.gui);
        this.bonusTreasures.resetPosition(0, 0, 0);
        this.bonusTreasures.restart();
        this.bonusTreasures.addListener(new Level2XCallback(this));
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
    public final void updateViews(float tpf)
      {
        super.updateViews(tpf);
        // The treasure sequence is advanced after the base views, so its callbacks fire during the
        // view update.
        this.bonusTreasures.update(tpf);
      }

    @Override
    protected final void onStart()
      {
        // Both closing dialogs are attached to gui, placed left or right, created hidden and
        // then handed to eventTimer under named actions. Loading progress is reported as 0.91
        // between the two.
        OfferDialog anyaDialog = new AnyaOffer();
        this.gui.add(anyaDialog.getContainer());
        anyaDialog.getContainer().setPosition(CutsceneBase.rightPosition);
        anyaDialog.getContainer().setVisible(false);
        anyaDialog.getActionText().addLine("Now I am finished!");
        anyaDialog.getActionText().addLine("Are you happy now?");
        anyaDialog.enableAccept();
        this.reportProgress(0.91F);

        OfferDialog soldierDialog = new SoldierOffer();
        this.gui.add(soldierDialog.getContainer());
        soldierDialog.getContainer().setPosition(CutsceneBase.leftPosition);
        soldierDialog.getContainer().setVisible(false);
        soldierDialog.getActionText().addLine("Ugh...");
        soldierDialog.getActionText().addLine("my $$$, muhahah...");
        soldierDialog.enableAccept();

        // The third argument is true for both events. The casts restore the concrete dialog types
        // that addEvent is given.
        this.eventTimer.addEvent("anyaAction7", (AnyaOffer) anyaDialog, true);
        this.eventTimer.addEvent("cedricAction7", (SoldierOffer) soldierDialog, true);
      }

  }
