/*
 * Assembles the winter board shared by the chapter-3 levels and keeps its snow running. initHud
 * places the HUD pieces and starts the snow effect. setupExtras then creates each building model
 * with its view and registers both with game, buildingViews, stateManager and gui; every building
 * but the house is also registered with inputController. prepareCards draws the worker routes from
 * the house to the buildings setupExtras just made. The inherited fields filled here (cardDeck,
 * tileStore, resourceCounter, scoreModel) stay shared with subclasses, which read them later, as
 * Level34State does when it adds its enchanter route. Levels supply the starting numbers and
 * goals, while this class fixes the background, the chapter and the store-slot bounds.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.utils.particles2.ParticleEffect;
import com.quateria.kingssmith.utils.particles2.SnowEffect;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.levelState.LevelState.CHAPTER;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;
import com.quateria.kingssmith.view.states.utils.obstacles.ObstacleView;
import com.quateria.kingssmith.view.states.utils.obstacles.WinterConstructionCoverObstacle;
import com.quateria.kingssmith.view.store2.StoreView;

/**
 * Shared chapter-3 (winter) board: background, four winter buildings, four store slots, two sale
 * places and falling snow. The board is built in setupExtras, so subclasses that add buildings
 * call super.setupExtras() first; prepareBoard is left to them for the scene.
 */
public abstract class AbstractChapter3State extends LevelStateBase {
	/**
	 * Four store slots kept as model and view pairs; getStoreUnits hands out the models in slot
	 * order, so slot1 is always index 0.
	 */
	private StoreUnit slot1Model, slot2Model, slot3Model, slot4Model;
	private StoreView slot1View, slot2View, slot3View, slot4View;

	/**
	 * Created only in initHud and advanced in updateModels, so updateModels needs initHud to have
	 * run first.
	 */
	private ParticleEffect ambientEffect;

	public AbstractChapter3State(String name) {
		super(name);
	}

	@Override
	protected final String getBackgroundName() {
		return "/resources/textures/chapters/chapter3bck.png";
	}

	@Override
	protected final CHAPTER getChapter() {
		return CHAPTER.CHAPTER_3;
	}

	@Override
	protected void initHud() {
		super.initHud();

		this.workerCounter.setPosition(new Vector3f(15, 50, 0));
		this.eventPanel.setPosition(new Vector3f(100, 75, 0));
		this.buildingStore.setTargetPosition(new Vector3f(-40, 0, 0));

		// Snow falls over the whole board; it is ticked in updateModels.
		this.ambientEffect = new SnowEffect();
		// The effect hangs on the 3D root node rather than on gui. It is fully configured before
		// start is called. BaseChapter4State uses the same origin (-450,200,30), rate 300 and
		// duration 60 for its sand.
		this.ambientEffect.attachTo(this.rootNode);
		this.ambientEffect.setPosition(new Vector3f(-450, 200, 30));
		this.ambientEffect.setBaseRate(300);
		this.ambientEffect.setDuration(60);
		this.ambientEffect.start();
	}

	/**
	 * Builds the board: house, smithy, foundry, jeweller, the store slots and the sale places.
	 */
	@Override
	protected void setupExtras() {
		// The house is the hub of the board. Its worker limit comes from the level's getMaxCards:
		// 3 in Level31State, 4 in Level32State and 5 in Level34State. It is the only building that
		// gets scene events through addListener2, and it is not registered with inputController.
		this.cardDeck = new Showcase();
		this.tileView = new HouseView(this.cardDeck, this.game, true);
		this.tileView.addListener2(this.scene);
		this.tileView.setModel(this.game);
		this.tileView.setWorkerLimit(this.getMaxCards());
		this.game.addBuilding(this.cardDeck);
		this.buildingViews.add(this.tileView);
		this.stateManager.watchPanel((BuildingDisplay) this.tileView);
		this.stateManager.addListener((FocusListener) this.tileView);
		// Board coordinates here match those BaseChapter4State gives the same buildings, so the
		// two chapters share one layout.
		this.cardDeck.setOffset(329, -40);
		this.gui.add(this.tileView.getView());

		// Each building repeats one sequence: model, view bound to game, building added to game,
		// view added to buildingViews and stateManager, position, then gui and input. A new
		// building should follow all of these steps.
		this.tileStore = new Blacksmith();
		this.actionMenu = new SmithyView(this.tileStore, true);
		this.actionMenu.setModel(this.game);
		this.game.addBuilding(this.tileStore);
		this.buildingViews.add(this.actionMenu);
		this.stateManager.watchPanel((BuildingDisplay) this.actionMenu);
		this.stateManager.addListener((FocusListener) this.actionMenu);
		this.tileStore.setOffset(238, 116);
		this.tileStore.setAnchor(new Vector3f(-70, -85, 0));
		this.gui.add(this.actionMenu.getView());
		this.inputController.register(this.actionMenu);

		this.resourceCounter = new Foundry();
		this.resourceView = new FoundryView(this.resourceCounter, true);
		this.resourceView.setModel(this.game);
		this.game.addBuilding(this.resourceCounter);
		this.buildingViews.add(this.resourceView);
		this.stateManager.watchPanel((BuildingDisplay) this.resourceView);
		this.stateManager.addListener((FocusListener) this.resourceView);
		this.resourceCounter.setOffset(-277, -41);
		this.resourceCounter.setAnchor(new Vector3f(120, 15, 0));
		this.gui.add(this.resourceView.getView());
		this.inputController.register(this.resourceView);

		this.scoreModel = new Jeweller();
		this.scoreView = new JewelleryView(this.scoreModel, true);
		this.scoreView.setModel(this.game);
		this.game.addBuilding(this.scoreModel);
		this.buildingViews.add(this.scoreView);
		this.stateManager.watchPanel((BuildingDisplay) this.scoreView);
		this.stateManager.addListener((FocusListener) this.scoreView);
		this.scoreModel.setOffset(-340, 60);
		this.scoreModel.setAnchor(new Vector3f(120, -40, 0));
		this.gui.add(this.scoreView.getView());
		this.inputController.register(this.scoreView);

		// Added to storePlaces in the order getStoreUnits returns their models.
		this.slot1Model = new StoreUnit();
		this.slot1View = new StoreView(this.slot1Model);
		this.slot1Model.setPosition(-37, 100);
		this.storePlaces.add(this.slot1View);
		this.gui.add(this.slot1View.getView());
		this.inputController.register(this.slot1View);

		this.slot2Model = new StoreUnit();
		this.slot2View = new StoreView(this.slot2Model);
		this.slot2Model.setPosition(12, 141);
		this.storePlaces.add(this.slot2View);
		this.gui.add(this.slot2View.getView());
		this.inputController.register(this.slot2View);

		this.slot3Model = new StoreUnit();
		this.slot3View = new StoreView(this.slot3Model);
		this.slot3Model.setPosition(40, 93);
		this.storePlaces.add(this.slot3View);
		this.gui.add(this.slot3View.getView());
		this.inputController.register(this.slot3View);

		this.slot4Model = new StoreUnit();
		this.slot4View = new StoreView(this.slot4Model);
		this.slot4Model.setPosition(89, 130);
		this.storePlaces.add(this.slot4View);
		this.gui.add(this.slot4View.getView());
		this.inputController.register(this.slot4View);

		// The two sale places are kept only through salePlaces and gui; no field refers to them
		// afterwards. The game clock is added as a listener of each station.
		Station saleBuilding1 = new Station();
		SalePlaceView saleBuildingView1 = new SalePlaceView(saleBuilding1);
		saleBuilding1.setLocation(-113, -108);
		this.salePlaces.add(saleBuildingView1);
		saleBuilding1.setPosition(new Vector3f(0, -40, 0));
		saleBuilding1.addListener(this.game.getClock());
		this.gui.add(saleBuildingView1.getView());
		this.inputController.register(saleBuildingView1);

		Station saleBuilding2 = new Station();
		SalePlaceView saleBuildingView2 = new SalePlaceView(saleBuilding2);
		saleBuilding2.setLocation(-53, -123);
		this.salePlaces.add(saleBuildingView2);
		saleBuilding2.setPosition(new Vector3f(0, -40, 0));
		saleBuilding2.addListener(this.game.getClock());
		this.gui.add(saleBuildingView2.getView());
		this.inputController.register(saleBuildingView2);
	}

	/**
	 * Left empty, so a level that doesn't override it does nothing when the level is ready.
	 */
	@Override
	protected void onLevelReady() {
	}

	/**
	 * Covers the site where the enchanter is built later in the chapter.
	 */
	protected final void addTutorialHint() {
		// Drawn at depth 2 on the site (-221,154), where Level34State puts its construction button
		// at depth 1 and later the enchanter itself.
		ObstacleView cover = new WinterConstructionCoverObstacle();
		this.gui.add(cover.getView());
		cover.getView().setPosition(-221, 154, 2);
	}

	/**
	 * Relies on setupExtras having built the buildings.
	 */
	@Override
	protected void prepareCards() {
		// Every route starts at the house (cardDeck), one per building, each with its own end
		// offset, and randomJitter is called afresh for each. The enchanter's route is added by
		// Level34State.buildEnchanter once that building exists.
		this.cardDeck.randomJitter().setPath(this.tileStore, new Vector3f(160, 20, -1));
		this.cardDeck.randomJitter().setPath(this.resourceCounter, new Vector3f(0, 0, 0));
		this.cardDeck.randomJitter().setPath(this.scoreModel, new Vector3f(-150, 30, 0));

		// The worker's entry path ends at (95,-150,1) and its exit path starts there, so workers
		// arrive and leave through the same point.
		this.inventory.setPath(new Vector3f(-150, -250, 1), new Vector3f(-110, -175, 1));
		this.workerCounter.setPathPoints(new Vector3f(-600, -150, 1), new Vector3f(95, -150, 1));
		this.workerCounter.setExitPoints(new Vector3f(95, -150, 1), new Vector3f(600, -150, 1));
		this.buildingStore.getCurveMover().setEnterPath(new Vector3f(500, 130, 1), new Vector3f(390, 70, 1));
	}

	/**
	 * A new array is built on every call. Entries are null until setupExtras has run.
	 */
	@Override
	protected final StoreUnit[] getStoreUnits() {
		return new StoreUnit[]{this.slot1Model, this.slot2Model, this.slot3Model, this.slot4Model};
	}

	/**
	 * The upper bound, 4, equals the number of store slots built in setupExtras.
	 */
	@Override
	protected final int getMinPossession() {
		return 2;
	}

	@Override
	protected final int getMaxPossession() {
		return 4;
	}

	@Override
	protected final void updateModels(float tpf) {
		// The base models are updated first, then the snow is advanced by the same tpf.
		super.updateModels(tpf);
		this.ambientEffect.update(tpf);
	}
}
