/*
 * Level 5-1 puts iron, gold, gems and dust on the market, places two construction buttons and
 * three hand goals, and queues a three-part dialogue at start. prepareBoard places the buttons,
 * each with a population cost plus a gem or dust cost and its own continue listener.
 * initLevelContent registers a jeweler workshop, an enchanter workshop and a gold counter with the
 * game, the card goals and the hand view. updateViews drives the buttons each frame. The shop
 * controller is a VagiusDialogState, built and paused in onLevelReady.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.workshop.EnchanterWorkshop;
import com.quateria.kingssmith.model.workshop.JeweleryWorkshop;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.buildinggoal.BuildingGoal;
import com.quateria.kingssmith.view.buildinggoal.EnchanterGoal;
import com.quateria.kingssmith.view.buildinggoal.GemsmithGoal;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.VagiusDialogState;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionStage1;

public final class Level51State extends Chapter5LevelState {

    //Jeweler
	private JeweleryWorkshop dustMarket;
    /**
     * Hand view for dustMarket, the JeweleryWorkshop created in initLevelContent.
     */
    private BuildingGoal gemsmithView;

    //Enchanter
	private EnchanterWorkshop ironMarket;
    private BuildingGoal enchanterView;

    //gold
	private ObservedInt goldMarket;
    private ResourceView goldView;

    //Construction buttons
	ConstructionButton darnyaPortrait;
	/**
	 * Both buttons are package-private and built in prepareBoard: darnyaPortrait is the gemsmith
	 * button and enchanterButton the enchanter one.
	 */
	ConstructionButton enchanterButton;

    public Level51State() {
        super("Level5-1");
    }

    /**
     * The getters below give this level's fixed numbers, for example 22 players, round 1020, up to
     * 8 cards and 3 initial cards, plus the starting stock of each resource.
     */
    @Override
    protected int getPlayerCount() {
        return 22;
    }

    @Override
    protected int getStartingRound() {
        return 1020;
    }

    @Override
    protected int getMaxCards() {
        return 8;
    }

    @Override
    protected int getStartingGems() {
        return 15;
    }

    @Override
    protected int getStartingGold() {
        return 25;
    }

    @Override
    protected int getStartingIron() {
        return 30;
    }

    @Override
    protected int getStartingFood() {
        return 350;
    }

    @Override
    protected int getStartingDust() {
        return 20;
    }

    @Override
    protected int getInitialCardCount() {
        return 3;
    }

    @Override
    protected void initStartingResources() {
        // All four basic items go on the market, as in Level53State and Level5XState.
        market.addItem(MARKET_ITEM.IRON);
        market.addItem(MARKET_ITEM.GOLD);
        market.addItem(MARKET_ITEM.GEMS);
        market.addItem(MARKET_ITEM.DUST);
    }

    @Override
    protected void prepareBoard() {
        super.prepareBoard();

        enchanterButton = new ConstructionStage1(game);
        // The enchanter button sits at (-164, 95) with depth 1, and the gemsmith one at (-287, 25)
        // with depth 2.
        enchanterButton.getContainer().setPosition(-164.0F, 95.0F, 1.0F);
        gui.add(enchanterButton.getContainer());
        enchanterButton.setLabelText("/resources/textures/buildings/enchantericon.png");
        enchanterButton.setPopulationCost(5000);
        enchanterButton.setDustCost(500);
        // Costs are set before refresh(), and setProgress(5f) comes only after it; the gemsmith
        // button below repeats this order.
        enchanterButton.refresh();
        enchanterButton.setProgress(5f);
        // Events of the enchanter button (5000 population, 500 dust) go to ArmourContinueListener.
        enchanterButton.addListener(new ArmourContinueListener(this));

        darnyaPortrait = new ConstructionStage1(game);
        darnyaPortrait.getContainer().setPosition(-287.0F, 25.0F, 2.0F);
        gui.add(darnyaPortrait.getContainer());
        darnyaPortrait.setLabelText("/resources/textures/buildings/gemsmithicon.png");
        darnyaPortrait.setPopulationCost(3000);
        darnyaPortrait.setGemCost(300);
        darnyaPortrait.refresh();
        darnyaPortrait.setProgress(5f);
        // Events of the gemsmith button (3000 population, 300 gems) go to WeaponContinueListener.
        darnyaPortrait.addListener(new WeaponContinueListener(this));
    }

    @Override
    protected void initLevelContent() {
        //Create initial workshops
        dustMarket = new JeweleryWorkshop();
        // Each of the three goals takes the same three steps: it listens to the game, joins the
        // card goals and gets a view in the hand.
        game.addListener(dustMarket);
        cards.addGoal(dustMarket);
        gemsmithView = new GemsmithGoal(dustMarket, handView);
        handView.addView(gemsmithView);

        ironMarket = new EnchanterWorkshop();
        game.addListener(ironMarket);
        cards.addGoal(ironMarket);
        enchanterView = new EnchanterGoal(ironMarket, handView);
        handView.addView(enchanterView);

        // The gold counter starts from 20000 and is shown through a plain ResourceView.
        goldMarket = new ObservedInt(20000);
        game.addListener(goldMarket);
        cards.addGoal(goldMarket);
        goldView = new ResourceView(goldMarket);
        handView.addView(goldView);
    }

    @Override
    protected void onLevelReady() {
        // Built and set going, the same pattern as the other chapter-5 levels.
        shopController = new VagiusDialogState();
        shopController.addListener(new ProgressForwarder(this));
        shopController.setLevel(this);
        shopController.setGui(this.gui);
        shopController.play();
        shopController.pause();
    }

    @Override
    protected void updateViews(float progress) {
        super.updateViews(progress);
        // These calls have no null check, so the buttons from prepareBoard must exist before the
        // first update.
        darnyaPortrait.update(progress);
        enchanterButton.update(progress);
    }

    @Override
    protected void onStart() {
        // Three dialogs alternate left, right and left. Each starts hidden and is handed to
        // eventTimer under its own key below.
        OfferDialog firstOffer = new NobleOffer();
        this.gui.add(firstOffer.getContainer());
        firstOffer.getContainer().setPosition(CutsceneBase.leftPosition);
        firstOffer.getContainer().setVisible(false);
        firstOffer.getActionText().addLine("It's time for payment, Darnya.");
        firstOffer.getActionText().addLine("Haha, you do have the money, right?");
        firstOffer.enableAccept();

        OfferDialog secondOffer = new AnyaOffer();
        this.gui.add(secondOffer.getContainer());
        secondOffer.getContainer().setPosition(CutsceneBase.rightPosition);
        secondOffer.getContainer().setVisible(false);
        secondOffer.getActionText().addLine("Yes, I do.");
        secondOffer.getActionText().addLine("And don't call me Darnya, my name");
        secondOffer.getActionText().addLine("is Anya. I don't call you Vaginus");
        secondOffer.getActionText().addLine("either.");
        secondOffer.enableAccept();

        OfferDialog thirdOffer = new NobleOffer();
        this.gui.add(thirdOffer.getContainer());
        thirdOffer.getContainer().setPosition(CutsceneBase.leftPosition);
        thirdOffer.getContainer().setVisible(false);
        thirdOffer.getActionText().addLine("Eh... ok... Anya.");
        thirdOffer.getActionText().addLine("Give me those money and consider");
        thirdOffer.getActionText().addLine("yourself registered in the contest.");
        thirdOffer.enableAccept();

        eventTimer.addEvent("vagiusAction1", (NobleOffer) firstOffer, true);
        eventTimer.addEvent("anyaAction1", (AnyaOffer) secondOffer, true);
        eventTimer.addEvent("vagiusAction2", (NobleOffer) thirdOffer, true);
    }
}
