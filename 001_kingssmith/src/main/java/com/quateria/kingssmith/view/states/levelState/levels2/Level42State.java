/*
 * Sets up a repair level. A PerKeyLimitTracker caps repaired SHIELD_4 and WEAPON_4 products at 12
 * each, and two repair goals of 12 read that tracker and appear as cards. The tracker is shown
 * through a StorePlaceView portrait that is registered for input and given the frame value in
 * updateViews. Two flags, set by markSmithyDone and markEnchanterDone and cleared in
 * requestRefresh, decide isOrderComplete, and completeOrder hides the portrait. onStart queues a
 * queen dialog and an Anya dialog on eventTimer.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.item.Shield4RepairGoal;
import com.quateria.kingssmith.model.goal.item.Weapon4RepairGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.productgoal.HelmetGoal;
import com.quateria.kingssmith.view.productgoal.SabreGoal;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.MarionWorkshopScene;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

public final class Level42State
	extends
		BaseChapter4State
{
	private ProductTracker productModel;
	/**
	 * Package-private. updateViews feeds it every frame and completeOrder hides it.
	 */
	StorePlace portraitView;
	
	private Shield4RepairGoal smithyQueueModel;
	private HelmetGoal smithyQueueView;
	
	private Weapon4RepairGoal enchanterQueueModel;
	private SabreGoal enchanterQueueView;
	/**
	 * Both flags start false and are cleared again by requestRefresh. isOrderComplete needs both
	 * to be true.
	 */
	boolean smithyDone = false;
	boolean enchanterDone = false;
	
	public Level42State()
	{
		super ( "Level4-2" );
	}
	
	@Override
	protected final int getPlayerCount()
	{
		return 18;
	}

	@Override
	protected final int getStartingRound()
	{
		return 1680;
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
		return 500;
	}

	@Override
	protected final int getStartingDust()
	{
		return 10;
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
	protected final void prepareBoard()
	{
		super.prepareBoard ();
		// initBridge and initCart run right after the base board is prepared, which differs from
		// Level41State, where the bridge waits for a button callback.
		initBridge ();
		initCart ();
	}

	@Override
	protected final void requestRefresh()
	{
		super.requestRefresh ();
		
		// The flags are cleared after the base refresh, so isOrderComplete returns false until
		// both mark methods have been called again.
		smithyDone = false;
		enchanterDone = false;
	}

	@Override
	protected final void initLevelContent()
	{
		// The outer key is the market item, the inner key is the product status, and the value is
		// the count. Each item gets its own inner map, because one map put under both keys would
		// share any later change.
		Map < MARKET_ITEM , Map < PRODUCT_STATUS , Integer > > limits = new HashMap < MARKET_ITEM , Map < PRODUCT_STATUS , Integer > > ();
		Map < PRODUCT_STATUS , Integer > thisLimit;
		
		thisLimit = new HashMap < PRODUCT_STATUS , Integer > ();
		// The 12 here matches the 12 passed to both goal constructors below. Change them together
		// to keep limit and goal in step.
		thisLimit.put ( PRODUCT_STATUS.REPAIRED , 12 );
		limits.put ( MARKET_ITEM.SHIELD_4 , thisLimit );
		
		thisLimit = new HashMap < PRODUCT_STATUS , Integer > ();
		thisLimit.put ( PRODUCT_STATUS.REPAIRED , 12 );
		limits.put ( MARKET_ITEM.WEAPON_4 , thisLimit );
		
		// The tracker reports to game. The cast for setLimits holds because the object was just
		// created as a PerKeyLimitTracker.
		productModel = new PerKeyLimitTracker ();
		productModel.addListener ( game );
		portraitView = new StorePlaceView ( productModel );
		((PerKeyLimitTracker)productModel).setLimits ( limits );
		gui.add ( portraitView.getView () );
		((StorePlaceView)portraitView).setCartText ( "/resources/textures/portraits/portraitQueen2.png" );
		portraitView.getView ().setPosition ( -319f , -108f , 5f );
		portraitView.getView ().setVisible ( true );
		((StorePlaceView)portraitView).setRange ( -319f , -108f , -450f , -108f );
		inputController.register ( portraitView );
		
		smithyQueueModel = new Shield4RepairGoal ( productModel , 12 );
		// The shield goal gets a LevelStartListener and the weapon goal gets a LevelEndListener,
		// each bound to this state.
		smithyQueueModel.addListener ( new LevelStartListener ( this ) );
		smithyQueueView = new HelmetGoal ( smithyQueueModel , handView );
		cards.addGoal ( smithyQueueModel );
		handView.addView ( smithyQueueView );
		
		enchanterQueueModel = new Weapon4RepairGoal ( productModel , 12 );
		enchanterQueueModel.addListener ( new LevelEndListener ( this ) );
		enchanterQueueView = new SabreGoal ( enchanterQueueModel , handView );
		cards.addGoal ( enchanterQueueModel );
		handView.addView ( enchanterQueueView );
	}

	@Override
	protected final void onLevelReady()
	{
		shopController = new MarionWorkshopScene ();
		shopController.addListener ( new ProgressForwarder ( this ) );
		shopController.setLevel ( this );
		shopController.setGui ( gui );
		shopController.play ();
		shopController.pause ();
	}

	@Override
	protected final void onStart()
	{
		// Each dialog is added to gui hidden at its side position, filled with lines, made
		// acceptable, then queued on eventTimer under a key. The casts are needed because the
		// variables are typed OfferDialog.
		OfferDialog p = new QueenOffer ();
		gui.add ( p.getContainer () );
		p.getContainer ().setPosition ( CutsceneBase.leftPosition );
		p.getContainer ().setVisible ( false );
		p.getActionText ().addLine ( "Fantastic work, Anya!" );
		p.getActionText ().addLine ( "Now with full armoury our" );
		p.getActionText ().addLine ( "defences are up again." );
		p.enableAccept ();
		
		OfferDialog a = new AnyaOffer ();
		gui.add ( a.getContainer () );
		a.getContainer ().setPosition ( CutsceneBase.rightPosition );
		a.getContainer ().setVisible ( false );
		a.getActionText ().addLine ( "I'm glad I could help." );
		a.enableAccept ();
		
		eventTimer.addEvent( "marionAction1" , (QueenOffer) p , true );
		eventTimer.addEvent( "anyaAction1" , (AnyaOffer) a , true );
	}
	
	@Override
	protected final void updateViews ( float a )
	{
		super.updateViews ( a );
		portraitView.setProgress ( a );
	}
	
	// The flag is always set, whatever value is passed.
	void markSmithyDone ( boolean done )
	{
		smithyDone = true;
	}
	
	boolean isOrderComplete()
	{
		// For example, smithyDone true with enchanterDone false gives false. Only true with true
		// gives true.
		if ( smithyDone && enchanterDone )
		{
			return true;
		}
		return false;
	}
	
	void completeOrder()
	{
		// Hiding the portrait is the only effect here. The flags are left as they are.
		portraitView.hide ();
	}
	
	// The flag is always set, whatever value is passed.
	void markEnchanterDone ( boolean done )
	{
		enchanterDone = true;
	}
}
