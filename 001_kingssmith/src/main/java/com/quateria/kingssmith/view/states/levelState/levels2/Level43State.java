/*
 * Sets up an enchanting level with a single goal: ten ARMOUR_4 items in ENCHANTED status. A
 * PerKeyLimitTracker holding that one limit reports to game and is shown through a StorePlaceView
 * portrait registered for input. An Armour4EnchantGoal reads the same tracker, notifies a
 * ProgressListener bound to this state, and appears as a card. onLevelReady sets up a
 * FarmersRaidState scene, and onStart builds the closing dialogs.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.item.Armour4EnchantGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.productgoal.FullPlatemailGoal;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.FarmersRaidState;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

import java.util.HashMap;
import java.util.Map;

public final class Level43State
	extends
		BaseChapter4State
{
	/**
	 * Typed as ProductTracker, so calls that exist only on PerKeyLimitTracker need a cast.
	 */
	private ProductTracker productModel;
	StorePlace portraitView;
	
	private Armour4EnchantGoal queueModel;
	private FullPlatemailGoal queueView;
	
	public Level43State()
	{
		super ( "Level4-3" );
	}
	
	@Override
	protected final int getPlayerCount()
	{
		return 19;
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
		return 25;
	}

	@Override
	protected final int getStartingGold()
	{
		return 25;
	}

	@Override
	protected final int getStartingIron()
	{
		return 30;
	}

	@Override
	protected final int getStartingFood()
	{
		return 400;
	}

	@Override
	protected final int getStartingDust()
	{
		return 15;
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
		// The bridge and cart are set up in prepareBoard right after the base board, as in
		// Level42State.
		initBridge ();
		initCart ();
	}

	@Override
	protected final void initLevelContent()
	{
		// The map holds one item with one status. Any other item or status is simply absent from
		// it.
		Map < MARKET_ITEM , Map < PRODUCT_STATUS , Integer > > limits = new HashMap < MARKET_ITEM , Map < PRODUCT_STATUS , Integer > > ();
		Map < PRODUCT_STATUS , Integer > thisLimit;
		
		thisLimit = new HashMap < PRODUCT_STATUS , Integer > ();
		// The 10 matches the count given to Armour4EnchantGoal below. Keep both equal.
		thisLimit.put ( PRODUCT_STATUS.ENCHANTED , 10 );
		limits.put ( MARKET_ITEM.ARMOUR_4 , thisLimit );
		
		productModel = new PerKeyLimitTracker ();
		productModel.addListener ( game );
		// The view is built before setLimits runs, so the limits land on the same tracker object
		// the view already holds.
		portraitView = new StorePlaceView ( productModel );
		((PerKeyLimitTracker)productModel).setLimits ( limits );
		gui.add ( portraitView.getView () );
		((StorePlaceView)portraitView).setCartText ( "/resources/textures/portraits/portraitQueen2.png" );
		portraitView.getView ().setPosition ( -319f , -108f , 5f );
		portraitView.getView ().setVisible ( true );
		((StorePlaceView)portraitView).setRange ( -319f , -108f , -450f , -108f );
		inputController.register ( portraitView );
		
		queueModel = new Armour4EnchantGoal ( productModel , 10 );
		// Progress on the goal is reported to a ProgressListener that holds this state.
		queueModel.addListener ( new ProgressListener ( this ) );
		
		// The view takes handView as well as the goal, and it is then added to that same handView.
		queueView = new FullPlatemailGoal ( queueModel , handView );
		
		cards.addGoal ( queueModel );
		handView.addView ( queueView );
	}

	@Override
	protected final void onLevelReady()
	{
		shopController = new FarmersRaidState ();
		shopController.addListener ( new ProgressForwarder ( this ) );
		shopController.setLevel ( this );
		shopController.setGui ( gui );
		shopController.play ();
		shopController.pause ();
	}

	@Override
	protected final void onStart()
	{
		// The dialog is added to gui hidden at the left position, filled with three lines and made
		// acceptable. It is then queued on eventTimer, and the cast is needed because the variable
		// is typed OfferDialog.
		OfferDialog p = new QueenOffer ();
		gui.add ( p.getContainer () );
		p.getContainer ().setPosition ( CutsceneBase.leftPosition );
		p.getContainer ().setVisible ( false );
		p.getActionText ().addLine ( "You made it in time, Anya!" );
		p.getActionText ().addLine ( "You truly are an extraordinary" );
		p.getActionText ().addLine ( "blacksmith." );
		p.enableAccept ();
		
		OfferDialog a = new AnyaOffer ();
		gui.add ( a.getContainer () );
		a.getContainer ().setPosition ( CutsceneBase.rightPosition );
		a.getContainer ().setVisible ( false );
		a.getActionText ().addLine ( "" );
		a.enableAccept ();
		
		eventTimer.addEvent( "marionAction1" , (QueenOffer) p , true );
	}
	
	@Override
	protected final void updateViews ( float a )
	{
		super.updateViews ( a );
		// Frame value a goes to the portrait after the base views update.
		portraitView.setProgress ( a );
	}
}
