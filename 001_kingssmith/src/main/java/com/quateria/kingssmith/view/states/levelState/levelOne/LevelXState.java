/*
 * Sets up level 1-X around horseshoe repair. A PerKeyLimitTracker, shown as a grandpa store place,
 * is given a limit of 50 for repaired horseshoes. A HorseShoeRepairGoal built on the same tracker
 * with the same 50 is dealt to the hand. The board adds two stores, a sale station and two smithy
 * construction buttons, the second disabled; their callbacks write back into the package fields
 * here. requestRefresh sets the worker counter up for horseshoes, and onLevelReady starts a
 * HorseshoeDialogState.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.goal.item.HorseShoeRepairGoal;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.productgoal.HorseshoeGoal;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.dialogue.HorseshoeDialogState;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionStage1;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

public final class LevelXState extends ChapterOneLevelState {

	// ********************************************************************************************
	// Game Objects
	// ********************************************************************************************
	
	private ProductTracker grandpaModel;
	private HorseShoeRepairGoal horseShoeModel;
	
	// ********************************************************************************************
	// Views
	// ********************************************************************************************

	private HorseshoeGoal horseShoeView;
	/**
	 * Set in initLevelContent and advanced in updateViews, so updateViews needs initLevelContent
	 * to have run first.
	 */
	private StorePlace grandpaView;
	
	/**
	 * Both buttons are ticked every frame; SmithyButtonHandler detaches smithyButton from the gui
	 * once it fires.
	 */
	ConstructionButton smithyButton;
	ConstructionButton secondSmithyButton;
	
	/**
	 * Filled by SmithyButtonHandler when the first smithy is built, and null before that.
	 */
	Blacksmith customerModel;
	Blacksmith secondCustomerModel;	
	
	// ********************************************************************************************
	// Methods - Constructor
	// ********************************************************************************************

	
	public LevelXState() {
		super("Level1-X");
	}
	
	// ********************************************************************************************
	// Methods - Overrides - Protected
	// ********************************************************************************************
	
	@Override
	protected final int getPlayerCount() {return -1;}	
	
	@Override
	protected final int getStartingRound() {return 1200;}
	
	@Override
	protected final int getMaxCards() {
		return 3;
	}
	
	@Override
	protected final int getStartingGems() { return 0; }

	@Override
	protected final int getStartingGold() { return 0; }

	/**
	 * 20 iron is four times the 5-iron cost that each smithy button asks for.
	 */
	@Override
	protected final int getStartingIron() { return 20; }
	
	@Override
	protected final int getStartingFood() { return 400; }

	@Override
	protected final int getStartingDust() {	return 0; }

	@Override
	protected final int getInitialCardCount() {	return 1; }
	
	@Override
	protected final RESOURCE getDefaultResource() {	return RESOURCE.GEMS; }
	
    @Override
    protected final void prepareBoard() {
        super.prepareBoard();
        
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

        Station goldStation = new Station();
        SalePlaceView goldBankView = new SalePlaceView(goldStation);
        goldStation.setLocation(262f, -103f);
        salePlaces.add(goldBankView);
        goldStation.setPosition(new Vector3f(-50, 0.0f, 0.0f));
        goldStation.addListener(game.getClock());
        gui.add(goldBankView.getView());
        inputController.register(goldBankView);
        
    	// The first smithy button is active from the start at (-270, -20) and costs 50 population
    	// and 5 iron.
    	smithyButton = new ConstructionStage1(game);
    	smithyButton.getContainer().setPosition(-270f, -20f, 1f);
    	gui.add(smithyButton.getContainer());
    	smithyButton.setLabelText("/resources/textures/buildings/smithyicon.png");
    	smithyButton.setPopulationCost(50);
    	smithyButton.setIronCost(5);
    	smithyButton.refresh();
    	smithyButton.setProgress(5f);
    	smithyButton.addListener(new SmithyButtonHandler(this));

    	secondSmithyButton = new ConstructionStage1(game);
    	secondSmithyButton.getContainer().setPosition(270f, 160f, 1f);
    	gui.add(secondSmithyButton.getContainer());
    	secondSmithyButton.setLabelText("/resources/textures/buildings/smithyicon.png");
    	// The second button starts disabled and has PortraitAddListener as its callback; nothing
    	// in this class enables it.
    	secondSmithyButton.disable();
    	secondSmithyButton.setPopulationCost(50);
    	secondSmithyButton.setIronCost(5);
    	secondSmithyButton.refresh();
    	secondSmithyButton.setProgress(5f);
    	secondSmithyButton.addListener(new PortraitAddListener(this));
    	
    }	
    
	@Override
	protected final void requestRefresh() {
		super.requestRefresh();
		buildingStore.scheduleArrival();
		// Applied on every refresh after the base call: the worker counter is set to horseshoes
		// with a minimum of 2, a spawn count of 5 and a maximum of 8.
		workerCounter.setItem(MARKET_ITEM.HORSE_SHOE);
		workerCounter.setMinCount(2);
		workerCounter.setSpawnCount(5);
		workerCounter.setMaxCount(8);
	}
	
	
	
	@Override
	protected final void onLevelReady() {
		// play() builds the horseshoe scene and pause() sets it going.
		shopController = new HorseshoeDialogState();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}
	
	@Override
    protected final void initStartingResources() {
        market.addItem(MARKET_ITEM.IRON);
        market.addItem(MARKET_ITEM.GOLD);
        market.addItem(MARKET_ITEM.GEMS);
    }

	@Override
	protected final void updateViews(float delta) {
		super.updateViews(delta);
		smithyButton.update(delta);
		secondSmithyButton.update(delta);
		
		// Passes the frame delta to setProgress on the grandpa view.
		grandpaView.setProgress(delta);
	}
	
	@Override
	protected final void initLevelContent() {
		// Limits are keyed first by market item, then by product status, so HORSE_SHOE maps to
		// REPAIRED with 50.
		Map<MARKET_ITEM, Map<Object, Integer>> productLimits = new HashMap<MARKET_ITEM, Map<Object, Integer>>();
		Map<Object, Integer> deniedMap = new HashMap<Object, Integer>();
		deniedMap.put(IProduct.PRODUCT_STATUS.REPAIRED, 50);
		productLimits.put(MARKET_ITEM.HORSE_SHOE, deniedMap);
		
		grandpaModel = new PerKeyLimitTracker();
		// The game listens to the tracker, and the limits are set on it after its view is created.
		grandpaModel.addListener(game);
		grandpaView = new StorePlaceView(grandpaModel);
		((PerKeyLimitTracker) grandpaModel).setLimits(productLimits);
		gui.add(grandpaView.getView());
		((StorePlaceView) grandpaView).setCartText("/resources/textures/portraits/portraitgrandpa.png");
		// Placed at (-319, -121, 6); the range set next runs from there to (-450, -121).
		grandpaView.getView().setPosition(-319, -121, 6);
		((StorePlaceView) grandpaView).setRange(-319, -121, -450, -121);
		inputController.register(grandpaView);
		
		//Add the horseshoe
		horseShoeModel = new HorseShoeRepairGoal(grandpaModel, 50);
		horseShoeView = new HorseshoeGoal(horseShoeModel, handView);
		cards.addGoal(horseShoeModel);
		handView.addView(horseShoeView);
	}
	
}
