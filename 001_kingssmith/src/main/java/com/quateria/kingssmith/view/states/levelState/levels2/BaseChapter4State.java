/*
 * Lays out the desert board shared by the chapter-4 levels and keeps its sand running. Unlike
 * chapter 3, the fixed buildings are made in prepareBoard and setupExtras is empty. The smithy and
 * the enchanter come from two separate builders that a level can call once prepareBoard has set
 * cardDeck. prepareCards routes workers only to the foundry and the jeweller; initBridge and
 * initCart add the routes to the smithy and the enchanter as they build them. initHud also places
 * a tree obstacle and starts the sand, which updateModels advances along with the base models.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.utils.particles2.ParticleEffect;
import com.quateria.kingssmith.utils.particles2.SandEffect;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.levelState.LevelState.CHAPTER;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;
import com.quateria.kingssmith.view.states.utils.obstacles.DesertTreeObstacle;
import com.quateria.kingssmith.view.states.utils.obstacles.ObstacleView;
import com.quateria.kingssmith.view.store2.StoreView;

/**
 * Shared chapter-4 (desert) board: house, foundry, jeweller, four store slots and two sale places.
 * The smithy and the enchanter are built by initBridge and initCart, either at once by the level
 * or when the player has bought their construction.
 */
public abstract class BaseChapter4State
	extends
		LevelStateBase
{
	/**
	 * Four store slots at the same positions as in chapter 3; getStoreUnits returns the models in
	 * slot order.
	 */
	private StoreUnit slot1Model , slot2Model , slot3Model , slot4Model;
	private StoreView slot1View , slot2View , slot3View , slot4View;

	/**
	 * Set only in initHud; updateModels uses it, so initHud must run first.
	 */
	private ParticleEffect ambientEffect;

	public BaseChapter4State ( String name )
	{
		super ( name );
	}

	@Override
	protected final String getBackgroundName()
	{
		return "/resources/textures/chapters/chapter4bck.png";
	}

	@Override
	protected final CHAPTER getChapter()
	{
		return CHAPTER.CHAPTER_4;
	}

	@Override
	protected void initHud()
	{
		super.initHud ();

		workerCounter.setPosition ( new Vector3f ( 15f , 50f , 0f ) );
		eventPanel.setPosition ( new Vector3f ( 100f , 75f , 0f ) );
		buildingStore.setTargetPosition ( new Vector3f ( -40f , 0f , 0f ) );

		// The tree goes into gui at (380,200), depth 2, and no field keeps it.
		ObstacleView tree = new DesertTreeObstacle ();
		gui.add ( tree.getView () );
		tree.getView ().setPosition ( 380f , 200f , 2f );

		// Sand blows over the board; it is ticked in updateModels.
		ambientEffect = new SandEffect ();
		ambientEffect.attachTo ( rootNode );
		ambientEffect.setPosition ( new Vector3f ( -450f , 200f , 30f ) );
		ambientEffect.setBaseRate ( 300 );
		ambientEffect.setDuration ( 60 );
		ambientEffect.start ();
	}

	/**
	 * Empty because this chapter builds its board in prepareBoard. A subclass that overrides
	 * prepareBoard without calling super gets no house, foundry, jeweller or store slots.
	 */
	@Override
	protected void setupExtras()
	{
	}

	/**
	 * Builds the house, the foundry, the jeweller, the store slots and the sale places.
	 */
	@Override
	protected void prepareBoard()
	{
		// The view constructors here take no second flag, unlike chapter 3's true argument. The
		// house gets scene events and its worker limit from getMaxCards, but it is not registered
		// with inputController.
		cardDeck = new Showcase ();
		tileView = new HouseView ( cardDeck , game );
		tileView.addListener2 ( scene );
		tileView.setModel ( game );
		tileView.setWorkerLimit ( getMaxCards () );
		game.addBuilding ( cardDeck );
		buildingViews.add ( tileView );
		stateManager.watchPanel ( (BuildingDisplay) tileView );
		stateManager.addListener ( (FocusListener) tileView );
		// These coordinates repeat chapter 3's layout for every shared building.
		cardDeck.setOffset ( 329f , -40f );
		gui.add ( tileView.getView () );

		resourceCounter = new Foundry ();
		resourceView = new FoundryView ( resourceCounter );
		resourceView.setModel ( game );
		game.addBuilding ( resourceCounter );
		buildingViews.add ( resourceView );
		stateManager.watchPanel ( (BuildingDisplay) resourceView );
		stateManager.addListener ( (FocusListener) resourceView );
		resourceCounter.setOffset ( -277f , -41f );
		resourceCounter.setAnchor ( new Vector3f ( 120f , 15f , 0f ) );
		gui.add ( resourceView.getView () );
		inputController.register ( resourceView );

		scoreModel = new Jeweller ();
		scoreView = new JewelleryView ( scoreModel );
		scoreView.setModel ( game );
		game.addBuilding ( scoreModel );
		buildingViews.add ( scoreView );
		stateManager.watchPanel ( (BuildingDisplay) scoreView );
		stateManager.addListener ( (FocusListener) scoreView );
		scoreModel.setOffset ( -340f , 60f );
		scoreModel.setAnchor ( new Vector3f ( 120f , -40f , 0f ) );
		gui.add ( scoreView.getView () );
		inputController.register ( scoreView );

		// Added to storePlaces in the order getStoreUnits returns their models.
		slot1Model = new StoreUnit ();
		slot1View = new StoreView ( slot1Model );
		slot1Model.setPosition ( -37f , 100f );
		storePlaces.add ( slot1View );
		gui.add ( slot1View.getView () );
		inputController.register ( slot1View );

		slot2Model = new StoreUnit ();
		slot2View = new StoreView ( slot2Model );
		slot2Model.setPosition ( 12f , 141f );
		storePlaces.add ( slot2View );
		gui.add ( slot2View.getView () );
		inputController.register ( slot2View );

		slot3Model = new StoreUnit ();
		slot3View = new StoreView ( slot3Model );
		slot3Model.setPosition ( 40f , 93f );
		storePlaces.add ( slot3View );
		gui.add ( slot3View.getView () );
		inputController.register ( slot3View );

		slot4Model = new StoreUnit ();
		slot4View = new StoreView ( slot4Model );
		slot4Model.setPosition ( 89f , 130f );
		storePlaces.add ( slot4View );
		gui.add ( slot4View.getView () );
		inputController.register ( slot4View );

		// Sale places are held only through salePlaces and gui; each station adds the game clock
		// as its listener.
		Station saleBuilding1 = new Station ();
		SalePlaceView saleBuildingView1 = new SalePlaceView ( saleBuilding1 );
		saleBuilding1.setLocation ( -113f , -108f );
		salePlaces.add ( saleBuildingView1 );
		saleBuilding1.setPosition ( new Vector3f ( 0f , -40f , 0f ) );
		saleBuilding1.addListener ( game.getClock () );
		gui.add ( saleBuildingView1.getView () );
		inputController.register ( saleBuildingView1 );

		Station saleBuilding2 = new Station ();
		SalePlaceView saleBuildingView2 = new SalePlaceView ( saleBuilding2 );
		saleBuilding2.setLocation ( -53f , -123f );
		salePlaces.add ( saleBuildingView2 );
		saleBuilding2.setPosition ( new Vector3f ( 0f , -40f , 0f ) );
		saleBuilding2.addListener ( game.getClock () );
		gui.add ( saleBuildingView2.getView () );
		inputController.register ( saleBuildingView2 );
	}

	/**
	 * Builds the smithy and gives it a route from the house.
	 */
	protected final void initBridge()
	{
		// Needs prepareBoard to have set cardDeck, which the route below uses. Each call creates
		// and registers a new smithy, and nothing here checks whether tileStore is already set.
		tileStore = new Blacksmith ();
		actionMenu = new SmithyView ( tileStore );
		actionMenu.setModel ( game );
		game.addBuilding ( tileStore );
		buildingViews.add ( actionMenu );
		stateManager.watchPanel ( (BuildingDisplay) actionMenu );
		stateManager.addListener ( (FocusListener) actionMenu );
		tileStore.setOffset ( 238f , 116f );
		tileStore.setAnchor ( new Vector3f ( -70f , -85f , 0f ) );
		gui.add ( actionMenu.getView () );
		inputController.register ( actionMenu );

		// Same route offset (160,20,-1) that chapter 3's prepareCards gives the smithy.
		cardDeck.randomJitter ().setPath ( tileStore , new Vector3f ( 160f , 20f , -1f ) );
	}

	/**
	 * Builds the enchanter and gives it a route from the house.
	 */
	protected final void initCart()
	{
		// Same build sequence as initBridge, filling chapterData/chapterView; it also needs
		// cardDeck from prepareBoard.
		chapterData = new Enchanter ();
		chapterView = new EnchanterView ( chapterData );
		chapterView.setModel ( game );
		game.addBuilding ( chapterData );
		buildingViews.add ( chapterView );
		stateManager.watchPanel ( (BuildingDisplay) chapterView );
		stateManager.addListener ( (FocusListener) chapterView );
		// The site (-163,172) and anchor (40,-110,0) differ from chapter 3's enchanter at
		// (-221,154) with anchor (0,-80,0).
		chapterData.setOffset ( -163f , 172f );
		chapterData.setAnchor ( new Vector3f ( 40f , -110f , 0f ) );
		gui.add ( chapterView.getView () );
		inputController.register ( chapterView );

		cardDeck.randomJitter ().setPath ( chapterData , new Vector3f ( 0f , -10f , 0f ) );
	}

	/**
	 * Relies on prepareBoard having built the house, the foundry and the jeweller.
	 */
	@Override
	protected final void prepareCards()
	{
		// There is no smithy route here because tileStore stays unset until initBridge runs, and
		// initBridge adds that route itself.
		cardDeck.randomJitter ().setPath ( resourceCounter , new Vector3f ( 0f , 0f , 0f ) );
		cardDeck.randomJitter ().setPath ( scoreModel , new Vector3f ( -150f , 30f , 0f ) );

		inventory.setPath ( new Vector3f ( -150f , -250f , 1f ) , new Vector3f ( -110f , -175f , 1f ) );
		// The worker's entry path ends at (95,-150,1) and its exit path starts there, as in
		// chapter 3.
		workerCounter.setPathPoints ( new Vector3f ( -600f , -150f , 1f ) , new Vector3f ( 95f , -150f , 1f ) );
		workerCounter.setExitPoints ( new Vector3f ( 95f , -150f , 1f ) , new Vector3f ( 600f , -150f , 1f ) );
		buildingStore.getCurveMover ().setEnterPath ( new Vector3f ( 500f , 130f , 1f ) , new Vector3f ( 390f , 70f , 1f ) );
	}

	/**
	 * A new array is built on every call. Entries are null until prepareBoard has run.
	 */
	@Override
	protected final StoreUnit[] getStoreUnits()
	{
		return new StoreUnit[] { slot1Model , slot2Model , slot3Model , slot4Model };
	}

	@Override
	protected final int getMinPossession()
	{
		// The upper bound, 4, equals the number of store slots made in prepareBoard.
		return 2;
	}

	@Override
	protected final int getMaxPossession()
	{
		return 4;
	}

	@Override
	protected final void updateModels ( float tpf )
	{
		// The base models are updated first, then the sand is advanced by the same tpf.
		super.updateModels ( tpf );
		ambientEffect.update ( tpf );
	}
}
