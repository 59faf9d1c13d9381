package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.levelState.LevelState;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

/**
 * Base for the chapter 5 levels. It fixes the background, the chapter, the HUD layout and the
 * board, and subclasses supply the counts and resources.
 */
public abstract class Chapter5LevelState extends LevelStateBase {
	/**
	 * getStoreUnits returns these in order from tile1 to tile10. They stay null until prepareBoard
	 * has run.
	 */
	private StoreUnit tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8,
			tile9, tile10;
	private StoreView tileView1, tileView2, tileView3, tileView4, tileView5, tileView6, tileView7, tileView8, tileView9, tileView10;
	
	public Chapter5LevelState(String name) {
		super(name);
	}

	@Override
	protected final String getBackgroundName() {
		return "/resources/textures/chapters/chapter5bck.png";
	}

	@Override
	protected final LevelState.CHAPTER getChapter() {
		return LevelState.CHAPTER.CHAPTER_5;
	}

	@Override
	protected void initHud() {
		super.initHud();
		// These run after super.initHud(), so they override whatever positions the base class gave
		// these HUD parts.
		workerCounter.setPosition(new Vector3f(15.0f, 50.0f, 0.0f));
		eventPanel.setPosition(new Vector3f(100.0f, 75.0f, 0.0f));
		buildingStore.setPosition(new Vector3f(-40.0f,0.0f,0.0f));
	}
	
	@Override
	protected final void setupExtras() {
		buildingStore.activate();
	}

	@Override
	protected void prepareBoard() {

		// The Showcase has to exist before createRailEntities, createTrailEntities and
		// prepareCards, because each of them adds routes to cardDeck.
		cardDeck = new Showcase();
		
		tileView = new HouseView(cardDeck, game);
		tileView.setScene(scene);
		tileView.setGame(game);
		// The worker limit comes from getMaxCards(), so a subclass's card limit also caps the
		// workers at the house.
		tileView.setWorkerLimit(getMaxCards());
		game.addBuilding(cardDeck);
		buildingViews.add(tileView);
		// These casts need every building view to implement BuildingDisplay and FocusListener. Any
		// view that doesn't will throw a ClassCastException here.
		stateManager.addBuildingDisplay((BuildingDisplay) tileView);
		stateManager.addFocusListener((FocusListener) tileView);
		cardDeck.setPosition(329.0f, -40.0f);
		gui.attach(tileView.getNode());

		// Unlike the house view, each of these views gets initialize() and is registered with
		// inputController.
		tileStore = new Blacksmith();
		actionMenu = new SmithyView(tileStore);
		actionMenu.setGame(game);
		actionMenu.initialize();
		game.addBuilding(tileStore);
		buildingViews.add(actionMenu);
		stateManager.addBuildingDisplay((BuildingDisplay) actionMenu);
		stateManager.addFocusListener((FocusListener) actionMenu);
		tileStore.setPosition(238.0f, 116.0f);
		tileStore.setWorkerOffset(new Vector3f(-70.0f,-85.0f, 0.0f));
		tileStore.setLabelOffset(new Vector3f(-40.0f,-50.0f, 0.0f));
		gui.attach(actionMenu.getNode());
		inputController.register(actionMenu);

		resourceCounter = new Foundry();
		resourceView = new FoundryView(resourceCounter);
		resourceView.setGame(game);
		resourceView.initialize();
		game.addBuilding(resourceCounter);
		buildingViews.add(resourceView);
		stateManager.addBuildingDisplay((BuildingDisplay) resourceView);
		stateManager.addFocusListener((FocusListener) resourceView);
		resourceCounter.setPosition(-277.0f, -41.0f);
		resourceCounter.setWorkerOffset(new Vector3f(120.0f, 15.0f, 0.0f));
		resourceCounter.setLabelOffset(new Vector3f(10.0f, -50.0f, 0.0f));
		gui.attach(resourceView.getNode());
		inputController.register(resourceView);
				
				// Each store unit gets a StoreView that is added to the toolbar, attached to the
				// GUI and registered for input. Keep this order in step with getStoreUnits.
				tile1 = new StoreUnit();
				tileView1 = new StoreView(tile1);
				tile1.setPosition(359.0f, -147.0f);
				toolbar.add(tileView1);
				gui.attach(tileView1.getNode());
				inputController.register(tileView1);
				
				tile2 = new StoreUnit();
				tileView2 = new StoreView(tile2);
				tile2.setPosition(293.0f, -146.0f);
				toolbar.add(tileView2);
				gui.attach(tileView2.getNode());
				inputController.register(tileView2);
				
				tile3 = new StoreUnit();
				tileView3 = new StoreView(tile3);
				tile3.setPosition(228.0f, -145.0f);
				toolbar.add(tileView3);
				gui.attach(tileView3.getNode());
				inputController.register(tileView3);
				
				tile4 = new StoreUnit();
				tileView4 = new StoreView(tile4);
				tile4.setPosition(-65.0f, 143.0f);
				toolbar.add(tileView4);
				gui.attach(tileView4.getNode());
				inputController.register(tileView4);
				
				tile5 = new StoreUnit();
				tileView5 = new StoreView(tile5);
				tile5.setPosition(-37.0f, 100.0f);
				toolbar.add(tileView5);
				gui.attach(tileView5.getNode());
				inputController.register(tileView5);
				
				tile6 = new StoreUnit();
				tileView6 = new StoreView(tile6);
				tile6.setPosition(12.0f, 141.0f);
				toolbar.add(tileView6);
				gui.attach(tileView6.getNode());
				inputController.register(tileView6);
				
				tile7 = new StoreUnit();
				tileView7 = new StoreView(tile7);
				tile7.setPosition(40.0f, 93.0f);
				toolbar.add(tileView7);
				gui.attach(tileView7.getNode());
				inputController.register(tileView7);
				
				tile8 = new StoreUnit();
				tileView8 = new StoreView(tile8);
				tile8.setPosition(89.0f, 130.0f);
				toolbar.add(tileView8);
				gui.attach(tileView8.getNode());
				inputController.register(tileView8);
				
				tile9 = new StoreUnit();
				tileView9 = new StoreView(tile9);
				tile9.setPosition(111.0f, 84.0f);
				toolbar.add(tileView9);
				gui.attach(tileView9.getNode());
				inputController.register(tileView9);
				
				tile10 = new StoreUnit();
				tileView10 = new StoreView(tile10);
				tile10.setPosition(156.0f, 118.0f);
				toolbar.add(tileView10);
				gui.attach(tileView10.getNode());
				inputController.register(tileView10);
		
		// Add sale places
		Station tileData;
		// This local tileView hides the tileView field, so the house view assigned above is left
		// unchanged by the sale place setup.
		SalePlaceView tileView;

		// All three sale places share the same game.getSales() object. Only their positions and
		// label offsets differ.
		tileData = new Station();
		tileView = new SalePlaceView(tileData);
		tileData.setPosition(-113.0f, -108.0f);
		salePlaces.add(tileView);
		tileData.setLabelOffset(new Vector3f(0f,-40f,0f));
		tileData.setSales(game.getSales());
		gui.attach(tileView.getNode());
		inputController.register(tileView);

		tileData = new Station();
		tileView = new SalePlaceView(tileData);
		tileData.setPosition(-174.0f, -123.0f);
		salePlaces.add(tileView);
		tileData.setLabelOffset(new Vector3f(-40f,-40f,0f));
		tileData.setSales(game.getSales());
		gui.attach(tileView.getNode());
		inputController.register(tileView);

		tileData = new Station();
		tileView = new SalePlaceView(tileData);
		tileData.setPosition(-53.0f, -123.0f);
		salePlaces.add(tileView);
		tileData.setLabelOffset(new Vector3f(0f,-40f,0f));
		tileData.setSales(game.getSales());
		gui.attach(tileView.getNode());
		inputController.register(tileView);
	}
	
	/**
	 * prepareBoard does not call this. A subclass must call it after super.prepareBoard(), because
	 * addRoute needs cardDeck.
	 */
	protected final void createRailEntities() {
		
		scoreModel = new Jeweller();
		scoreView = new JewelleryView(scoreModel);
		scoreView.setGame(game);
		scoreView.initialize();
		game.addBuilding(scoreModel);
		buildingViews.add(scoreView);
		stateManager.addBuildingDisplay((BuildingDisplay) scoreView);
		stateManager.addFocusListener((FocusListener) scoreView);
		scoreModel.setPosition(-326.0f, 92.0f);
		scoreModel.setWorkerOffset(new Vector3f(120.0f, -40.0f, 0.0f));
		scoreModel.setLabelOffset(new Vector3f(30.0f, -50.0f, 0.0f));
		gui.attach(scoreView.getNode());
		inputController.register(scoreView);
		
		// Adds a route from the house to the jeweller with the given offset.
		cardDeck.getRoutes().addRoute(scoreModel, new Vector3f(-150f,30f,0f));
	}
	
	/**
	 * Same rule as createRailEntities: call it only after super.prepareBoard() has created
	 * cardDeck.
	 */
	protected final void createTrailEntities() {
		chapterData = new Enchanter();
		chapterView = new EnchanterView(chapterData);
		chapterView.setGame(game);
		chapterView.initialize();
		game.addBuilding(chapterData);
		buildingViews.add(chapterView);
		stateManager.addBuildingDisplay((BuildingDisplay) chapterView);
		stateManager.addFocusListener((FocusListener) chapterView);
		chapterData.setPosition(-163f, 172f);
		chapterData.setWorkerOffset(new Vector3f(40f, -110f, 0f));	
		gui.attach(chapterView.getNode());
		inputController.register(chapterView);
		
		cardDeck.getRoutes().addRoute(chapterData, new Vector3f(0f,-10f,0f));
	}
	
	@Override
	protected final void prepareCards() {
		// These routes point at the foundry and smithy built in prepareBoard, so that method must
		// have run first.
		cardDeck.getRoutes().addRoute(resourceCounter, new Vector3f(0f, 0f, 0f));
		cardDeck.getRoutes().addRoute(tileStore, new Vector3f(160f, 20f, -1f));
		
		inventory.setPath(new Vector3f[] {new Vector3f(-150f,-250f,1f), new Vector3f(-110f,-175f,1f)});
		// The worker counter enters from x = -600 to x = 95. Its exit path starts at the same
		// point (95, -150) and leaves to x = 600.
		workerCounter.setPath(new Vector3f[] {new Vector3f(-600f,-150f, 1f), new Vector3f(95f,-150f, 1f)});
		workerCounter.setExitPath(new Vector3f(95f,-150f, 1f), new Vector3f(600f,-150f, 1f));
		buildingStore.getMover().setPath(new Vector3f[] {new Vector3f(500f,130f, 1f), new Vector3f(390f,70f, 1f)});
	}
	
	@Override
	protected void requestRefresh() {
		super.requestRefresh();
		// The building store is refreshed after the base refresh has run.
		buildingStore.refresh();
	}
	
	@Override
	protected final StoreUnit[] getStoreUnits() {
		// Builds a new array on each call. Its entries are null if prepareBoard has not run yet.
		return new StoreUnit[] {tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10};
	}

	@Override
	protected final int getMinPossession() {
		// Together with getMaxPossession this gives a possession range of 3 to 6.
		return 3;
	}

	@Override
	protected final int getMaxPossession() {
		return 6;
	}

	@Override
	protected final Vector3f getStartPosition() {
		return new Vector3f(-80f,80f,0f);
	}
	
}
