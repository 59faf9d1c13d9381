/*
 * Sets up the first chapter-four level from fixed starting numbers, four market items, four goal
 * models shown as cards and two construction buttons on the board. Each goal model is subscribed
 * to game and registered with cards, and a view built on it is added to handView. The smithy
 * button's callback removes that button and calls initBridge. updateViews drives both buttons each
 * frame, so prepareBoard must have built them before the first update. onLevelReady sets up a
 * RaidAftermathScene that reports through a ProgressForwarder bound to this state.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.ThresholdGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.workshop.EnchanterWorkshop;
import com.quateria.kingssmith.model.workshop.SmithyWorkshop;
import com.quateria.kingssmith.view.buildinggoal.BuildingGoal;
import com.quateria.kingssmith.view.buildinggoal.EnchanterGoal;
import com.quateria.kingssmith.view.buildinggoal.SmithyGoal;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.goal.IncomeGoalView;
import com.quateria.kingssmith.view.states.dialogue.RaidAftermathScene;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionFourButton;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level41State
	extends
		BaseChapter4State
{
	private SmithyWorkshop smithyModel;
	private BuildingGoal smithyView;
	
	private EnchanterWorkshop enchanterModel;
	private BuildingGoal enchanterView;
	
	private ObservedInt ironModel;
	private ResourceView ironView;
	
	private ThresholdGoal customerModel;
	private IncomeGoalView customerView;
	
	/**
	 * Package-private so SmithyIconListener can reach this button and detach its container from
	 * gui.
	 */
	ConstructionButton smithyButton;
	ConstructionButton enchanterButton;
	
	public Level41State()
	{
		super ( "Level4-1" );
	}
	
	@Override
	protected final int getPlayerCount()
	{
		return 17;
	}

	@Override
	protected final int getStartingRound()
	{
		return 1200;
	}

	@Override
	protected final int getMaxCards()
	{
		return 8;
	}

	@Override
	protected final int getStartingGems()
	{
		return 20;
	}

	@Override
	protected final int getStartingGold()
	{
		return 20;
	}

	@Override
	protected final int getStartingIron()
	{
		return 25;
	}

	@Override
	protected final int getStartingFood()
	{
		return 1000;
	}

	@Override
	protected final int getStartingDust()
	{
		return 0;
	}

	@Override
	protected final int getInitialCardCount()
	{
		return 4;
	}

	@Override
	protected final void initStartingResources()
	{
		market.addItem ( MARKET_ITEM.IRON );
		market.addItem ( MARKET_ITEM.GOLD );
		market.addItem ( MARKET_ITEM.GEMS );
		market.addItem ( MARKET_ITEM.DUST );
	}

	@Override
	protected final void initLevelContent()
	{
		// Each of the four models goes through the same three steps: subscribe it to game,
		// register it with cards as a goal, then wrap it in a view that is added to handView.
		smithyModel = new SmithyWorkshop ();
		game.addListener( smithyModel );
		cards.addGoal ( smithyModel );
		smithyView = new SmithyGoal ( smithyModel , handView );
		handView.addView ( smithyView );
		
		enchanterModel = new EnchanterWorkshop ();
		game.addListener( enchanterModel );
		cards.addGoal ( enchanterModel );
		enchanterView = new EnchanterGoal ( enchanterModel , handView );
		handView.addView ( enchanterView );
		
		ironModel = new ObservedInt ( 10000 );
		game.addListener( ironModel );
		cards.addGoal ( ironModel );
		ironView = new ResourceView ( ironModel );
		handView.addView ( ironView );
		
		// The customer goal is built with 1500 and shown through an IncomeGoalView, where the iron
		// goal above uses an ObservedInt built with 10000 and a plain ResourceView.
		customerModel = new ThresholdGoal ( 1500 );
		game.addListener( customerModel );
		cards.addGoal ( customerModel );
		customerView = new IncomeGoalView ( customerModel );
		// customerView is the only view in this method that is also subscribed to game, not just
		// added to handView.
		game.addListener( customerView );
		handView.addView ( customerView );
		
	}

	@Override
	protected final void prepareBoard()
	{
		super.prepareBoard ();
		
		// Both buttons are ConstructionFourButton instances held as ConstructionButton. Each one
		// is positioned, attached to gui, given its icon path and costs, and then refreshed before
		// setProgress is called.
		smithyButton = new ConstructionFourButton ( game );
		smithyButton.getContainer ().setPosition ( 237f , -10f , 1f );
		gui.add ( smithyButton.getContainer () );
		smithyButton.show ();
		smithyButton.setLabelText ( "/resources/textures/buildings/smithyicon.png" );
		smithyButton.setIronCost ( 500 );
		smithyButton.refresh ();
		smithyButton.setProgress ( 5f );
		// This level does not call initBridge in prepareBoard. The bridge is set up only when this
		// button's action runs SmithyIconListener.
		smithyButton.addListener( new SmithyIconListener ( this ) );
		
		enchanterButton = new ConstructionFourButton ( game );
		enchanterButton.getContainer ().setPosition ( 236f , 105f , 1f );
		gui.add ( enchanterButton.getContainer () );
		enchanterButton.setLabelText ( "/resources/textures/buildings/enchantericon.png" );
		// The enchanter costs population, gems and dust (3000, 300, 300), while the smithy above
		// costs only iron (500).
		enchanterButton.moveBuyButton ( 10 );
		enchanterButton.setPopulationCost ( 3000 );
		enchanterButton.setGemCost ( 300 );
		enchanterButton.setDustCost ( 300 );
		enchanterButton.refresh ();
		enchanterButton.setProgress ( 5f );
		enchanterButton.addListener( new ContinueHandler ( this ) );
	}

	@Override
	protected final void onLevelReady()
	{
		// A new scene object is made on each call. It gets its forwarder, level and gui before
		// play, and pause follows play within the same call.
		shopController = new RaidAftermathScene ();
		shopController.addListener ( new ProgressForwarder ( this ) );
		shopController.setLevel ( this );
		shopController.setGui ( gui );
		shopController.play ();
		shopController.pause ();
	}
	
	@Override
	protected final void updateViews ( float a )
	{
		// Base views update first, then both buttons with the same value a. Both button fields
		// stay null until prepareBoard has run.
		super.updateViews ( a );
		smithyButton.update ( a );
		enchanterButton.update ( a );
	}
}
