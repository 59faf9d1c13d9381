/*
 * Base for chapter-five levels that fixes the background, the chapter and the HUD placement, and
 * lays out a shared board. prepareBoard builds a Showcase, a Blacksmith and a Foundry with their
 * views, then ten store tiles and three sale places. Each piece is hooked into the game, the GUI,
 * the state manager or the input controller as its block shows. Subclasses call createRailEntities
 * and createTrailEntities after prepareBoard, because both use the cardDeck that prepareBoard
 * assigns; prepareCards also relies on the buildings being in place. getStoreUnits returns the ten
 * tiles, which stay null until prepareBoard runs.
 */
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

public abstract class Chapter5LevelState extends LevelStateBase {
	/**
	 * The ten tiles and their views, filled in by prepareBoard in the order 1 to 10.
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
		// These positions are set after super.initHud(), so they are the last values written here
		// for the worker counter, the event panel and the building store target.
		workerCounter.setPosition(new Vector3f(15.0f, 50.0f, 0.0f));
		eventPanel.setPosition(new Vector3f(100.0f, 75.0f, 0.0f));
		buildingStore.setTargetPosition(new Vector3f(-40.0f,0.0f,0.0f));
	}
	
	@Override
	protected final void setupExtras() {
		buildingStore.slowDown();
	}

	@Override
	protected void prepareBoard() {

		// Every building follows the same steps: create the model and view, link the view to game,
		// add the model to game and buildingViews, then register it with the state manager. The
		// casts require each view to implement both BuildingDisplay and FocusListener; otherwise a
		// ClassCastException is thrown.
		cardDeck = new Showcase();
		
		tileView = new HouseView(cardDeck, game);
		tileView.addListener2(scene);
		tileView.setModel(game);
		// The worker limit comes from the subclass; for example, Chapter5Level2State returns 8
		// here.
		tileView.setWorkerLimit(getMaxCards());
		game.addBuilding(cardDeck);
		buildingViews.add(tileView);
		stateManager.watchPanel((BuildingDisplay) tileView);
		stateManager.addListener((FocusListener) tileView);
		cardDeck.setOffset(329.0f, -40.0f);
		gui.add(tileView.getView());

		tileStore = new Blacksmith();
		actionMenu = new SmithyView(tileStore);
		actionMenu.setModel(game);
		actionMenu.clearSelection();
		game.addBuilding(tileStore);
		buildingViews.add(actionMenu);
		stateManager.watchPanel((BuildingDisplay) actionMenu);
		stateManager.addListener((FocusListener) actionMenu);
		tileStore.setOffset(238.0f, 116.0f);
		tileStore.setAnchor(new Vector3f(-70.0f,-85.0f, 0.0f));
		tileStore.setPosition(new Vector3f(-40.0f,-50.0f, 0.0f));
		gui.add(actionMenu.getView());
		inputController.register(actionMenu);

		resourceCounter = new Foundry();
		resourceView = new FoundryView(resourceCounter);
		resourceView.setModel(game);
		resourceView.clearSelection();
		game.addBuilding(resourceCounter);
		buildingViews.add(resourceView);
		stateManager.watchPanel((BuildingDisplay) resourceView);
		stateManager.addListener((FocusListener) resourceView);
		resourceCounter.setOffset(-277.0f, -41.0f);
		resourceCounter.setAnchor(new Vector3f(120.0f, 15.0f, 0.0f));
		resourceCounter.setPosition(new Vector3f(10.0f, -50.0f, 0.0f));
		gui.add(resourceView.getView());
		inputController.register(resourceView);
				
				// Each tile is wrapped in a StoreView, placed, added to storePlaces and registered
				// for input. Tiles 1 to 3 form a row near y -146. Tiles 4 to 10 alternate between
				// high and low positions as x rises: (-65,143), (-37,100), (12,141), (40,93) and
				// so on up to (156,118).
				tile1 = new StoreUnit();
				tileView1 = new StoreView(tile1);
				tile1.setPosition(359.0f, -147.0f);
				storePlaces.add(tileView1);
				gui.add(tileView1.getView());
				inputController.register(tileView1);
				
				tile2 = new StoreUnit();
				tileView2 = new StoreView(tile2);
				tile2.setPosition(293.0f, -146.0f);
				storePlaces.add(tileView2);
				gui.add(tileView2.getView());
				inputController.register(tileView2);
				
				tile3 = new StoreUnit();
				tileView3 = new StoreView(tile3);
				tile3.setPosition(228.0f, -145.0f);
				storePlaces.add(tileView3);
				gui.add(tileView3.getView());
				inputController.register(tileView3);
				
				tile4 = new StoreUnit();
				tileView4 = new StoreView(tile4);
				tile4.setPosition(-65.0f, 143.0f);
				storePlaces.add(tileView4);
				gui.add(tileView4.getView());
				inputController.register(tileView4);
				
				tile5 = new StoreUnit();
				tileView5 = new StoreView(tile5);
				tile5.setPosition(-37.0f, 100.0f);
				storePlaces.add(tileView5);
				gui.add(tileView5.getView());
				inputController.register(tileView5);
				
				tile6 = new StoreUnit();
				tileView6 = new StoreView(tile6);
				tile6.setPosition(12.0f, 141.0f);
				storePlaces.add(tileView6);
				gui.add(tileView6.getView());
				inputController.register(tileView6);
				
				tile7 = new StoreUnit();
				tileView7 = new StoreView(tile7);
				tile7.setPosition(40.0f, 93.0f);
				storePlaces.add(tileView7);
				gui.add(tileView7.getView());
				inputController.register(tileView7);
				
				tile8 = new StoreUnit();
				tileView8 = new StoreView(tile8);
				tile8.setPosition(89.0f, 130.0f);
				storePlaces.add(tileView8);
				gui.add(tileView8.getView());
				inputController.register(tileView8);
				
				tile9 = new StoreUnit();
				tileView9 = new StoreView(tile9);
				tile9.setPosition(111.0f, 84.0f);
				storePlaces.add(tileView9);
				gui.add(tileView9.getView());
				inputController.register(tileView9);
				
				tile10 = new StoreUnit();
				tileView10 = new StoreView(tile10);
				tile10.setPosition(156.0f, 118.0f);
				storePlaces.add(tileView10);
				gui.add(tileView10.getView());
				inputController.register(tileView10);
		
		// Add sale places
		Station tileData;
		// From this line to the end of the method, tileView names this local SalePlaceView, which
		// hides the inherited tileView field used for the HouseView at the top. The same two
		// locals are reused for all three sale places.
		SalePlaceView tileView;

		tileData = new Station();
		tileView = new SalePlaceView(tileData);
		tileData.setLocation(-113.0f, -108.0f);
		salePlaces.add(tileView);
		tileData.setPosition(new Vector3f(0f,-40f,0f));
		// The game clock is added as a listener on each station, including all three sale places.
		tileData.addListener(game.getClock());
		gui.add(tileView.getView());
		inputController.register(tileView);

		tileData = new Station();
		tileView = new SalePlaceView(tileData);
		tileData.setLocation(-174.0f, -123.0f);
		salePlaces.add(tileView);
		tileData.setPosition(new Vector3f(-40f,-40f,0f));
		tileData.addListener(game.getClock());
		gui.add(tileView.getView());
		inputController.register(tileView);

		tileData = new Station();
		tileView = new SalePlaceView(tileData);
		tileData.setLocation(-53.0f, -123.0f);
		salePlaces.add(tileView);
		tileData.setPosition(new Vector3f(0f,-40f,0f));
		tileData.addListener(game.getClock());
		gui.add(tileView.getView());
		inputController.register(tileView);
	}
	
	/**
	 * This requires prepareBoard to have run first, since the final line uses cardDeck. The
	 * jeweller gets the same building setup steps, plus a showcase path to it with the offset
	 * (-150,30,0).
	 */
	protected final void createRailEntities() {
		
		scoreModel = new Jeweller();
		scoreView = new JewelleryView(scoreModel);
		scoreView.setModel(game);
		scoreView.clearSelection();
		game.addBuilding(scoreModel);
		buildingViews.add(scoreView);
		stateManager.watchPanel((BuildingDisplay) scoreView);
		stateManager.addListener((FocusListener) scoreView);
		scoreModel.setOffset(-326.0f, 92.0f);
		scoreModel.setAnchor(new Vector3f(120.0f, -40.0f, 0.0f));
		scoreModel.setPosition(new Vector3f(30.0f, -50.0f, 0.0f));
		gui.add(scoreView.getView());
		inputController.register(scoreView);
		
		cardDeck.randomJitter().setPath(scoreModel, new Vector3f(-150f,30f,0f));
	}
	
	protected final void createTrailEntities() {
		// The enchanter gets the same setup steps but no setPosition call, and its showcase path
		// uses the offset (0,-10,0).
		chapterData = new Enchanter();
		chapterView = new EnchanterView(chapterData);
		chapterView.setModel(game);
		chapterView.clearSelection();
		game.addBuilding(chapterData);
		buildingViews.add(chapterView);
		stateManager.watchPanel((BuildingDisplay) chapterView);
		stateManager.addListener((FocusListener) chapterView);
		chapterData.setOffset(-163f, 172f);
		chapterData.setAnchor(new Vector3f(40f, -110f, 0f));	
		gui.add(chapterView.getView());
		inputController.register(chapterView);
		
		cardDeck.randomJitter().setPath(chapterData, new Vector3f(0f,-10f,0f));
	}
	
	@Override
	protected final void prepareCards() {
		// These use resourceCounter and tileStore, so prepareBoard must have assigned them first.
		// The smithy path is the only one here with a non-zero z value, -1.
		cardDeck.randomJitter().setPath(resourceCounter, new Vector3f(0f, 0f, 0f));
		cardDeck.randomJitter().setPath(tileStore, new Vector3f(160f, 20f, -1f));
		
		inventory.setPath(new Vector3f[] {new Vector3f(-150f,-250f,1f), new Vector3f(-110f,-175f,1f)});
		// The worker counter enters from x -600 to x 95 along y -150. It leaves from that same
		// point to x 600, so its exit starts where its entry ends.
		workerCounter.setPathPoints(new Vector3f[] {new Vector3f(-600f,-150f, 1f), new Vector3f(95f,-150f, 1f)});
		workerCounter.setExitPoints(new Vector3f(95f,-150f, 1f), new Vector3f(600f,-150f, 1f));
		// The building store enters along a two-point path, from (500,130) to (390,70).
		buildingStore.getCurveMover().setEnterPath(new Vector3f[] {new Vector3f(500f,130f, 1f), new Vector3f(390f,70f, 1f)});
	}
	
	@Override
	protected void requestRefresh() {
		// The base refresh runs first; the building store's arrival is then scheduled on every
		// refresh.
		super.requestRefresh();
		buildingStore.scheduleArrival();
	}
	
	@Override
	protected final StoreUnit[] getStoreUnits() {
		// A new array is built on each call, and its order matches the order in which the tile
		// views were added to storePlaces.
		return new StoreUnit[] {tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10};
	}

	@Override
	protected final int getMinPossession() {
		// Together with getMaxPossession, this gives a possession range of 3 to 6 for every
		// chapter-five level.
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
