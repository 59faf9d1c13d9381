/*
 * Sets up level 1-5, built around a gemsmith. The overrides give five players, 150 gems, 20 gold,
 * 30 iron and 250 food, put iron, gold and gems on the market, and deal a jewellery workshop goal
 * to the hand. prepareBoard places a foundry, two stores, a sale station and a gemsmith
 * construction button. The button's callback, GemsmithButtonHandler, later fills the package
 * fields here. onLevelReady starts a GemsmithDialogState that the handler casts back, and onStart
 * queues three hidden dialogue panels on the event timer.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.productfilter.OrnateKiteShieldCounter;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.workshop.JeweleryWorkshop;
import com.quateria.kingssmith.view.buildinggoal.BuildingGoal;
import com.quateria.kingssmith.view.buildinggoal.GemsmithGoal;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.GrandpaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.goal.product.ShieldGoal;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.GemsmithDialogState;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionStage1;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level5State extends ChapterOneLevelState {

	// ********************************************************************************************
	// Fields
	// ********************************************************************************************

	// GEMSMITH
	OrnateKiteShieldCounter smelter;	
	
	// ********************************************************************************************
	// Game Objects
	// ********************************************************************************************

	private JeweleryWorkshop forgeModel;
	
	// ********************************************************************************************
	// Views
	// ********************************************************************************************

	private BuildingGoal forgeView;
	/**
	 * Detached from the gui by GemsmithButtonHandler, but still ticked each frame in updateViews.
	 */
	ConstructionButton gemsmithButton;	
	/**
	 * smelter and smelterView stay null until GemsmithButtonHandler fills them.
	 */
	ShieldGoal smelterView;
	
	// ********************************************************************************************
	// Constructor
	// ********************************************************************************************
	
	public Level5State() {
		super("Level1-5");
	}
	
	// ********************************************************************************************
	// Overrides - Protected Methods
	// ********************************************************************************************
	
	@Override
	protected final int getPlayerCount() {return 5;}	
	
	@Override
	protected final int getStartingRound() {return 1200;}
	
	/**
	 * Starting with 150 gems against the 200-gem gemsmith cost leaves 50 to earn before building.
	 */
	@Override
	protected final int getStartingGems() { return 150;}

	@Override
	protected final int getStartingGold() { return 20;}

	@Override
	protected final int getStartingIron() { return 30;}
	
	@Override
	protected final int getStartingFood() { return 250;}

	@Override
	protected final int getStartingDust() {return 0;}

	@Override
	protected final int getInitialCardCount() { return 1; }
	
	/**
	 * Up to 5 cards, with 1 dealt at the start.
	 */
	@Override
	protected final int getMaxCards() {return 5;}
	
	@Override
	protected final void initLevelContent() { 
		// The workshop is both a game listener and a card goal, and its GemsmithGoal view is built
		// against handView.
		forgeModel = new JeweleryWorkshop();
		game.addListener(forgeModel);
		cards.addGoal(forgeModel);
		forgeView = new GemsmithGoal(forgeModel, handView);
		handView.addView(forgeView);
	}
	
	@Override
	protected final void initStartingResources() {
		market.addItem(MARKET_ITEM.IRON);
		market.addItem(MARKET_ITEM.GOLD);
		market.addItem(MARKET_ITEM.GEMS);
	}
	
	@Override
	protected final RESOURCE getDefaultResource() { return RESOURCE.GEMS; }
	
	@Override
	protected final void prepareCards() {
		super.prepareCards();
		// Uses resourceCounter, which prepareBoard sets to the foundry, so the path only targets
		// the foundry if prepareBoard has run before prepareCards.
		cardDeck.randomJitter().setPath(resourceCounter, 
				new Vector3f(0, -30f, 0), 
				new Vector3f(-250, -40, 0));
	}

	@Override
	protected final void prepareBoard() {
		super.prepareBoard();
		
		// The button sits at (270, 160) and costs 1500 population and 200 gems; refresh comes
		// after the cost setters so the button shows them.
		gemsmithButton = new ConstructionStage1(game);
		gemsmithButton.getContainer().setPosition(270f, 160f, 1f);
		gui.add(gemsmithButton.getContainer());
		gemsmithButton.setLabelText("/resources/textures/buildings/gemsmithicon.png");
		gemsmithButton.setPopulationCost(1500);
		gemsmithButton.setGemCost(200);
		gemsmithButton.refresh();
		gemsmithButton.setProgress(5f);
		// The handler gets this level so it can write smelter, smelterView and the jeweller fields
		// when the button fires.
		gemsmithButton.addListener(new GemsmithButtonHandler(this));

		// Foundry
		resourceCounter = new Foundry();
		// Unlike Level3State, the foundry exists from the start, at offset (-292, 35) and anchor
		// (0, -80).
		resourceView = new FoundryView(resourceCounter);
		resourceView.setModel(game);
		game.addBuilding(resourceCounter);
		buildingViews.add(resourceView);
		stateManager.watchPanel(resourceView);
		stateManager.addListener(resourceView);
		resourceCounter.setOffset(-292, 35);
		resourceCounter.setAnchor(new Vector3f(0.0f, -80f, 0f));
		gui.add(resourceView.getView());
		inputController.register(resourceView);
		
		// Two store spots at (96, 157) and (-98, 159), each tracked in storePlaces, drawn and made
		// clickable.
		StoreUnit s2 = new StoreUnit();
		StoreView v2 = new StoreView(s2);
		s2.setPosition(96, 157);
		storePlaces.add(v2);
		gui.add(v2.getView());
		inputController.register(v2);

		StoreUnit s1 = new StoreUnit();
		StoreView v1 = new StoreView(s1);
		s1.setPosition(-98, 159);
		storePlaces.add(v1);
		gui.add(v1.getView());
		inputController.register(v1);

		// The sale station sits at (262, -103) with position (-50, 0, 0), and the game clock is
		// added as its listener.
		Station goldStation = new Station();
		SalePlaceView goldBankView = new SalePlaceView(goldStation);
		goldStation.setLocation(262f, -103f);
		salePlaces.add(goldBankView);
		goldStation.setPosition(new Vector3f(-50, 0.0f, 0.0f));
		goldStation.addListener(game.getClock());
		gui.add(goldBankView.getView());
		inputController.register(goldBankView);		
	}
	
	@Override
	protected final void updateViews(float delta) {
		super.updateViews(delta);
		
		// The button keeps getting updates after GemsmithButtonHandler detaches it from the gui.
		gemsmithButton.update(delta);
	}	
		
	@Override
	protected final void requestRefresh() {
		super.requestRefresh();
		// Each base refresh is followed by scheduling a building store arrival.
		buildingStore.scheduleArrival();
	}
	
	@Override
	protected final void onLevelReady() {
		// GemsmithButtonHandler casts shopController to GemsmithDialogState, so it must remain
		// that type. play builds the scene and pause sets it going.
		shopController = new GemsmithDialogState();
		shopController.addListener(new ProgressForwarder(this));		
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}
	
	/**
	 * Three dialogue panels are built hidden, with the elder's on the left and Anya's on the
	 * right, then handed to the event timer by key; none is shown here.
	 */
	@Override
	protected final void onStart() {		
		OfferDialog elderOffer3 = new GrandpaOffer();
		gui.add(elderOffer3.getContainer());
		elderOffer3.getContainer().setPosition(CutsceneBase.leftPosition);
		elderOffer3.getContainer().setVisible(false);
		elderOffer3.getActionText().addLine("Great job, Anya. ");
		elderOffer3.getActionText().addLine("You are a very talented blacksmith,");
		elderOffer3.getActionText().addLine("almost a royal one.");
		elderOffer3.enableAccept();
		
		OfferDialog customerOffer1 = new AnyaOffer();
		gui.add(customerOffer1.getContainer());
		customerOffer1.getContainer().setPosition(CutsceneBase.rightPosition);
		customerOffer1.getContainer().setVisible(false);
		customerOffer1.getActionText().addLine("Hahaha... ");
		customerOffer1.getActionText().addLine("A royal blacksmith must certainly");
		customerOffer1.getActionText().addLine("be more skillful that I am.");
		customerOffer1.enableAccept();

		OfferDialog elderOffer4 = new GrandpaOffer();
		gui.add(elderOffer4.getContainer());
		elderOffer4.getContainer().setPosition(CutsceneBase.leftPosition);
		elderOffer4.getContainer().setVisible(false);
		elderOffer4.getActionText().addLine("Oh yes, he is.");
		elderOffer4.getActionText().addLine("But who knows how good you'll");
		elderOffer4.getActionText().addLine("become and what else you will");
		elderOffer4.getActionText().addLine("learn.");
		elderOffer4.enableAccept();

		// The keys elderAction1, anyaAction1 and elderAction2 are registered in the order the
		// lines are spoken.
		eventTimer.addEvent("elderAction1", (GrandpaOffer) elderOffer3, true);
		eventTimer.addEvent("anyaAction1", (AnyaOffer) customerOffer1, true);
		eventTimer.addEvent("elderAction2", (GrandpaOffer) elderOffer4, true);
	}
	
}
