/*
 * Sets up level 1-3, whose goal is a goldsmith workshop. The overrides supply starting amounts,
 * market items, the board layout and the scene. The board gets a goldsmith construction button and
 * two store spots, and initLevelContent deals the workshop goal to the hand. addGoldSmelter and
 * addFoundry are package-visible so classes in this package can add the gold counter goal and swap
 * the button for a foundry. addFoundry relies on prepareBoard having created the button first.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.productfilter.GoldenProductCounter;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.workshop.GoldsmithWorkshop;
import com.quateria.kingssmith.view.buildinggoal.BuildingGoal;
import com.quateria.kingssmith.view.buildinggoal.GoldsmithGoal;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.states.dialogue.GoldsmithScene;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.goal.product.WeaponGoal;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionStage1;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level3State extends ChapterOneLevelState {

	// ********************************************************************************************
	// Fields
	// ********************************************************************************************
	
	// GOLD SMELTER
	GoldenProductCounter goldSmelter;
	
	// ********************************************************************************************
	// Game Objects
	// ********************************************************************************************
	
	private GoldsmithWorkshop goldForgeModel;

	// ********************************************************************************************
	// Views
	// ********************************************************************************************
	
	private BuildingGoal goldForgeView;
	/**
	 * Stays null until addGoldSmelter runs.
	 */
	WeaponGoal goldSmelterView;
	/**
	 * Created in prepareBoard and ticked in updateViews, so updateViews must not run before
	 * prepareBoard.
	 */
	ConstructionButton goldsmithButton;
	
	// ********************************************************************************************
	// Methods - Constructor
	// ********************************************************************************************
	
	public Level3State() {
		super("Level1-3");
	}
	
	// ********************************************************************************************
	// Methods - Overrides - Protected
	// ********************************************************************************************
	
	@Override
	protected final int getInitialCardCount() {return 1;}
	
	@Override
	protected final int getMaxCards() {return 3;}
		
    @Override
    protected final void initStartingResources() {
        // Gold is one of only two market items, and the level starts with 0 gold against the
        // 30-gold cost of the goldsmith button.
        market.addItem(MARKET_ITEM.IRON);
        market.addItem(MARKET_ITEM.GOLD);
    }
	
	@Override
	protected final int getStartingIron() { return 15;}

	@Override
	protected final int getStartingGold() {
		return 0;
	}

	@Override
	protected final int getStartingGems() {
		return 0;
	}

	@Override
	protected final int getStartingDust() {
		return 0;
	}
	
	@Override
	protected final int getStartingFood() {
		return 250;
	}
	
	@Override
	protected final int getStartingRound() { return 900; }
	
	@Override
	protected final int getPlayerCount() {
		return 3;
	}
	
	@Override
	protected final void initLevelContent() {	
		// The workshop is both a game listener and a card goal; its view is built against
		// handView, so handView must exist before this runs.
		goldForgeModel = new GoldsmithWorkshop();
		game.addListener(goldForgeModel);
		cards.addGoal(goldForgeModel);
		goldForgeView = new GoldsmithGoal(goldForgeModel, handView);
		handView.addView(goldForgeView);
	}
	
	@Override
	protected final RESOURCE getDefaultResource() { return RESOURCE.GOLD; }
	
    @Override
    protected final void prepareBoard() {
        // The base board goes first, and everything below adds to it.
        super.prepareBoard();
        
        goldsmithButton = new ConstructionStage1(game);
        goldsmithButton.getContainer().setPosition(-270f, -20f, 1f);
        gui.add(goldsmithButton.getContainer());
        goldsmithButton.setLabelText("/resources/textures/buildings/goldsmithicon.png");
        goldsmithButton.setPopulationCost(500);
        goldsmithButton.setGoldCost(30);
        // refresh follows the cost setters, so the button reflects 500 population and 30 gold.
        goldsmithButton.refresh();
        goldsmithButton.setProgress(5f);
        goldsmithButton.addListener(new Level12ActionListener(this));

        // Each store spot is added to storePlaces, the gui and the input controller, so it is
        // tracked, drawn and clickable; the spots sit at (96, 157) and (-98, 159).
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
    }
    
	@Override
	protected final void requestRefresh() {
		super.requestRefresh();
		// Shows the right-hand spots again after every base refresh.
		setRightSpotsVisible(true);
	}
	
	@Override
	protected final void onLevelReady() {
		// Created as a GoldsmithScene because the setSmitheryView call below reaches it through a
		// cast to that type.
		shopController = new GoldsmithScene();
		shopController.addListener(new ProgressForwarder(this));		
		shopController.setLevel(this);
		shopController.setGui(gui);
		((GoldsmithScene) shopController).setSmitheryView(tileView);
		// play is followed at once by pause, the same order the other levels use for their scenes.
		shopController.play();
		shopController.pause();
	}
	
	@Override
	protected final void updateViews(float delta) {
		super.updateViews(delta);
		// Ticks the construction button each frame, after the base views.
		goldsmithButton.update(delta);
	}
	
	// ********************************************************************************************
	// Methods - Package
	// ********************************************************************************************
	
	// Creates the gold smelter goal and its view.
	void addGoldSmelter() {
		// The view is hooked up as a count listener before the population is set to 0, and only
		// then does it enter the hand; 3 gold products fill the goal.
		goldSmelter = new GoldenProductCounter(game);
		goldSmelter.setThreshold(3);
		game.addListener(goldSmelter);
		cards.addGoal(goldSmelter);
		goldSmelterView = new WeaponGoal(goldSmelter);
		goldSmelter.addCountListener(goldSmelterView);
		goldSmelter.setPopulation(0);
		handView.addView(goldSmelterView);
	}
	
	// Replaces the construction button with the finished building.
	void addFoundry() {
		// The button container leaves the gui before the foundry takes its place, with the model
		// at offset (-292, 35) and anchor (0, -80).
		gui.detach(goldsmithButton.getContainer());
		// Reuses the base resourceCounter and resourceView fields, replacing whatever they held.
		resourceCounter = new Foundry();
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
		// Gives the card deck a jittered path to the new foundry through the two points given.
		cardDeck.randomJitter().setPath(resourceCounter, 
				new Vector3f(0, -30f, 0), 
				new Vector3f(-250, -40, 0));
	}
	
}
