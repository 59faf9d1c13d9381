/*
 * Shared base for the chapter one levels. It fixes the chapter and background and lays out the
 * board: the house, the smithy, three store markers and one sale place. It dresses the HUD with
 * bushes, a bird spawner and a summer particle effect. initHud creates the bird spawner and
 * particle effect that updateViews and updateModels advance each frame. prepareBoard creates the
 * cardDeck and tileStore that prepareCards links by a path, so the board must exist before card
 * paths are set. The bushes form a left group and a right group that start hidden, and subclasses
 * reveal them from requestRefresh.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.utils.particles2.ParticleEffect;
import com.quateria.kingssmith.utils.particles2.SummerEffect;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.product.Weapon1View;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.utils.birds.BirdSpawner;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.utils.obstacles.Bush1Obstacle;
import com.quateria.kingssmith.view.states.utils.obstacles.Bush2Obstacle;
import com.quateria.kingssmith.view.states.utils.obstacles.Bush3Obstacle;
import com.quateria.kingssmith.view.states.utils.obstacles.Bush4Obstacle;
import com.quateria.kingssmith.view.states.utils.obstacles.Bush5Obstacle;
import com.quateria.kingssmith.view.states.utils.obstacles.ObstacleView;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;
import com.quateria.kingssmith.view.states.levelState.LevelState.CHAPTER;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChapterOneLevelState extends LevelStateBase {

	protected Weapon1View chapterBackground;
	private BirdSpawner scrollingLayer;
	private ParticleEffect particleEffect;
	protected StoreUnit leftMarkerModel;
	private StoreUnit centerMarkerModel, rightMarkerModel;
	protected StoreView leftMarkerView, centerMarkerView, rightMarkerView;
	protected SalePlaceView doorView;
	
	/**
	 * Bush obstacles whose visibility is switched as a group. They are filled only in initHud and
	 * only with ObstacleView instances, which the typed iterators in the two setters rely on.
	 */
	private List leftSpots, rightSpots;

	/**
	 * Both lists are created here, before initHud can fill them, so the visibility setters see
	 * empty lists rather than null if called earlier.
	 */
	public ChapterOneLevelState(String t) {
		super(t);
		this.leftSpots = new ArrayList();
		this.rightSpots = new ArrayList();
	}

	@Override
	protected final String getBackgroundName() {
		return "/resources/textures/chapters/chapter1bck.png";
	}

	@Override
	protected final CHAPTER getChapter() {
		return CHAPTER.CHAPTER_1;
	}

	@Override
	protected void initHud() {
		// The base HUD is set up first, and everything below is added to the same gui.
		super.initHud();
		
		// Each bush is created, its view is added to gui and placed at x, y and its own depth, and
		// it is filed in a group. The left group gets seven bushes on the negative-x side, the
		// first at (-417, 87) with depth 2.
		ObstacleView tmpObstacle1 = new Bush1Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-417, 87, 2);
		this.leftSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush2Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-330, 64, 2.5f);
		this.leftSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush1Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-356, 22, 3);
		this.leftSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush1Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-263, 7, 4);
		this.leftSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush2Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-375, -26, 5);
		this.leftSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush2Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-250, -24, 6);
		this.leftSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush3Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-287, -52, 7);
		this.leftSpots.add(tmpObstacle1);
		
		// The right group gets six bushes at positive x, from (273, 186, 1.5) to (154, 136, 7).
		tmpObstacle1 = new Bush1Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(273, 186, 1.5f);
		this.rightSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush1Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(349, 156, 2);
		this.rightSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush2Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(211, 161, 2.5f);
		this.rightSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush2Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(336, 122, 5);
		this.rightSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush2Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(232, 135, 6);
		this.rightSpots.add(tmpObstacle1);
		
		tmpObstacle1 = new Bush3Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(154, 136, 7);
		this.rightSpots.add(tmpObstacle1);
		
		// These two are not part of either spot list, so their visibility is never toggled.
		tmpObstacle1 = new Bush4Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-363, -89, 4);
		
		tmpObstacle1 = new Bush5Obstacle();
		super.gui.add(tmpObstacle1.getView());
		tmpObstacle1.getView().setPosition(-381, -98, 5);
		
		// Both groups start hidden. Level12State shows both groups from its requestRefresh, and
		// Level14State shows only the right group.
		this.setLeftSpotsVisible(false);
		this.setRightSpotsVisible(false);
		
		super.workerCounter.setPosition(new Vector3f(100, 50, 0));
		super.eventPanel.setPosition(new Vector3f(-100, 75, 0));
		super.buildingStore.setTargetPosition(new Vector3f(-40, 0, 0));

		// Birds travel along y = 290 from x = -420 to x = 420. spawn() starts them, and
		// updateViews advances them every frame.
		this.scrollingLayer = new BirdSpawner(super.game);
		this.scrollingLayer.attachTo(super.gui);
		this.scrollingLayer.setStartPosition(new Vector3f(-420, 290, 0));
		this.scrollingLayer.setEndPosition(new Vector3f(420, 290, 0));
		this.scrollingLayer.spawn();
		
		// The particle effect hangs off rootNode rather than gui, sits at depth 30 and starts at
		// once; updateModels drives it afterwards.
		this.particleEffect = new SummerEffect();
		this.particleEffect.attachTo(super.rootNode);
		this.particleEffect.setPosition(new Vector3f(-450, 200, 30));
		this.particleEffect.setBaseRate(300);
		this.particleEffect.setDuration(60);
		
		this.particleEffect.start();
	}
	
	/**
	 * Sets the visibility of every bush in the left group, and does nothing while the list is
	 * still empty.
	 */
	protected final void setLeftSpotsVisible(boolean inBool) {
		Iterator<ObstacleView> uks = this.leftSpots.iterator();
		
		while(uks.hasNext()) {
			uks.next().getView().setVisible(inBool);
		}
	}
	
	/**
	 * Same as setLeftSpotsVisible, for the six bushes of the right group.
	 */
	protected final void setRightSpotsVisible(boolean inBool) {
		Iterator<ObstacleView> uks = this.rightSpots.iterator();
		
		while(uks.hasNext()) {
			uks.next().getView().setVisible(inBool);
		}
	}
	
	@Override
	protected void prepareBoard() {
		// House: a Showcase model shown by a HouseView whose worker limit comes from getMaxCards,
		// so each level's card maximum caps it (1 in Level12State, 3 in Level14State). The model
		// joins the game's buildings, and the view joins the building views and the state
		// manager's watched panels and focus listeners.
		super.cardDeck = new Showcase();
		super.tileView = new HouseView(super.cardDeck, super.game);
		super.tileView.addListener2(super.scene);
		super.tileView.setModel(super.game);
		super.tileView.setWorkerLimit(getMaxCards());
		super.game.addBuilding(super.cardDeck);
		super.buildingViews.add(super.tileView);
		super.stateManager.watchPanel((BuildingDisplay) super.tileView);
		super.stateManager.addListener((FocusListener) super.tileView);
		super.cardDeck.setOffset(301, 43);
		super.gui.add(super.tileView.getView());
		
		// Smithy: a Blacksmith model shown by a SmithyView, wired the same way and also registered
		// with the input controller, with anchor (0, -100, 0).
		super.tileStore = new Blacksmith();
		super.actionMenu = new SmithyView(super.tileStore);
		super.actionMenu.setModel(super.game);
		super.game.addBuilding(super.tileStore);
		super.buildingViews.add(super.actionMenu);
		super.stateManager.watchPanel((BuildingDisplay) super.actionMenu);
		super.stateManager.addListener((FocusListener) super.actionMenu);
		super.tileStore.setOffset(-218, 196);
		super.tileStore.setAnchor(new Vector3f(0, -100, 0));
		super.gui.add(super.actionMenu.getView());
		super.inputController.register(super.actionMenu);
		
		// Three store markers at (-43, 94), (-4, 166) and (45, 105). Each is added to storePlaces,
		// drawn in gui and registered for input, and getStoreUnits returns exactly these three
		// models.
		this.leftMarkerModel = new StoreUnit();
		this.leftMarkerView = new StoreView(this.leftMarkerModel);
		this.leftMarkerModel.setPosition(-43, 94);
		super.storePlaces.add(this.leftMarkerView);
		super.gui.add(this.leftMarkerView.getView());
		super.inputController.register(this.leftMarkerView);
		
		this.centerMarkerModel = new StoreUnit();
		this.centerMarkerView = new StoreView(this.centerMarkerModel);
		this.centerMarkerModel.setPosition(-4, 166);
		super.storePlaces.add(this.centerMarkerView);
		super.gui.add(this.centerMarkerView.getView());
		super.inputController.register(this.centerMarkerView);
		
		this.rightMarkerModel = new StoreUnit();
		this.rightMarkerView = new StoreView(this.rightMarkerModel);
		this.rightMarkerModel.setPosition(45, 105);
		super.storePlaces.add(this.rightMarkerView);
		super.gui.add(this.rightMarkerView.getView());
		super.inputController.register(this.rightMarkerView);

		// Sale place: a Station given both a 2D location and a 3D position, and registered as a
		// listener of the game's clock.
		Station tmpWeaponPlace = new Station();
		this.doorView = new SalePlaceView(tmpWeaponPlace);
		tmpWeaponPlace.setLocation(200, -80);
		super.salePlaces.add(this.doorView);
		tmpWeaponPlace.setPosition(new Vector3f(-50, 0, 0));
		tmpWeaponPlace.addListener(super.game.getClock());
		super.gui.add(this.doorView.getView());
		super.inputController.register(this.doorView);
	}

	@Override
	protected final void setupExtras() {}

	@Override
	protected void prepareCards() {
		// Needs prepareBoard to have run, because cardDeck and tileStore are created there. The
		// deck's path leads to the smithy with offset (0, 50, -1).
		super.cardDeck.randomJitter().setPath(super.tileStore, new Vector3f(0, 50, -1));

		super.inventory.setPath(new Vector3f(250, -250, 1),
				new Vector3f(200, -200, 1),
				new Vector3f(120, -130, 1));

		// Workers enter along y = -146 from x = -600 to x = -74, then exit from that same point to
		// x = 600, so the exit path begins where the entry path ends.
		super.workerCounter.setPathPoints(
					new Vector3f[]{new Vector3f(-600, -146, 1),
					new Vector3f(-74, -146, 1) });

		super.workerCounter.setExitPoints(
					new Vector3f(-74, -146, 1),
					new Vector3f(600, -146, 1));

		// The building store enters along y = -50, from x = 500 to x = 330.
		super.buildingStore.getCurveMover().setEnterPath(new Vector3f[]{new Vector3f(500, -50, 1),
				new Vector3f(330, -50, 1) });
	}
	
	/**
	 * Only the three chapter markers. The extra StoreUnits that Level12State and Level14State add
	 * in prepareBoard are not in this array.
	 */
	@Override
	protected final StoreUnit[] getStoreUnits() {
		return new StoreUnit[]{this.leftMarkerModel,
				this.centerMarkerModel,
				this.rightMarkerModel};
	}

	@Override
	protected final int getMinPossession() {
		return 1;
	}

	@Override
	protected final int getMaxPossession() {
		return 2;
	}
	
	/**
	 * Birds advance in the view pass. initHud must have run first, or scrollingLayer is still
	 * null.
	 */
	@Override
	protected void updateViews(float dt) {
		super.updateViews(dt);
		
		this.scrollingLayer.update(dt);
	}
	
	/**
	 * Particles advance in the model pass, after the base models. particleEffect also comes from
	 * initHud.
	 */
	@Override
	protected final void updateModels(float dt) {
		super.updateModels(dt);
		
		this.particleEffect.update(dt);
	}
	
}
