/*
 * Configures one chapter-4 level through fixed overrides of BaseChapter4State and wires a money
 * goal to the market scene. onLevelReady builds a CedricMarketScene, forwards its progress to this
 * level, and leaves it started but paused. initLevelContent creates the money model and registers
 * it with the game, the goal cards and the hand view. It also hangs a MarionArrivalListener on the
 * model, which casts shopController back to CedricMarketScene to call playMarionArrival.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.dialogue.CedricMarketScene;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

/**
 * Level "Level4-4": a quiet day at the market, spent gathering 5000 money. Once it is gathered,
 * Marion arrives with her news.
 */
public final class Level44State
	extends
		BaseChapter4State
{
	private ObservedInt moneyModel;
	private ResourceView moneyView;
	
	public Level44State()
	{
		super ( "Level4-4" );
	}
	
	@Override
	protected final int getPlayerCount()
	{
		return 20;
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
	protected final void onLevelReady()
	{
		shopController = new CedricMarketScene ();
		shopController.addListener ( new ProgressForwarder ( this ) );
		shopController.setLevel ( this );
		shopController.setGui ( gui );
		shopController.play ();
		// play followed at once by pause leaves the scene started but halted; the cast in
		// MarionArrivalListener holds only because this method assigns a CedricMarketScene.
		shopController.pause ();
	}

	@Override
	protected final void prepareBoard()
	{
		super.prepareBoard ();
		initBridge ();
		initCart ();
	}

	@Override
	protected final void initLevelContent()
	{
		moneyModel = new ObservedInt ( 5000 );
		// MarionArrivalListener ignores firstRun, so every change notice from this model calls
		// playMarionArrival.
		moneyModel.addListener ( new MarionArrivalListener ( this ) );
		game.addListener ( moneyModel );
		cards.addGoal ( moneyModel );
		moneyView = new ResourceView ( moneyModel );
		handView.addView ( moneyView );
	}
}
