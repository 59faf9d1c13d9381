/*
 * Sets up a single-item level in which one KingsLeggings product must reach ENCHANTED status,
 * tracked by a StatusGoal shown as a card. initLevelContent creates the leggings and the goal.
 * initHud then places the leggings at (0, 0), adds them to game and shows them through a
 * KingsLeggingsView. getNextState prepares the trophy room and returns it. onStart builds a queen
 * dialog and an Anya dialog and queues both on eventTimer.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.StatusGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsLeggings;
import com.quateria.kingssmith.view.goal.repair.LeggingsRepairGoal;
import com.quateria.kingssmith.view.product.KingsLeggingsView;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.ArmourDeliveryScene;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.QueenOffer;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level45State
	extends
		BaseChapter4State
{
	private KingsLeggings productModel;
	private KingsLeggingsView productSprite;
	private StatusGoal product;
	private LeggingsRepairGoal productView;
	
	public Level45State()
	{
		super ( "Level4-5" );
	}
	
	@Override
	protected final BaseGameState getNextState()
	{
		// Particles are stopped and the leggings pulse is started before the room is returned, so
		// the room opens in that state.
		getApp ().getTrophyRoomState ().stopParticles ();
		getApp ().getTrophyRoomState ().pulseLeggings ();
		return getApp ().getTrophyRoomState ();
	}

	@Override
	protected final int getPlayerCount()
	{
		return 21;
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
		return 10;
	}

	@Override
	protected final int getStartingGold()
	{
		return 20;
	}

	@Override
	protected final int getStartingIron()
	{
		return 40;
	}

	@Override
	protected final int getStartingFood()
	{
		return 350;
	}

	@Override
	protected final int getStartingDust()
	{
		return 5;
	}

	@Override
	protected final int getInitialCardCount()
	{
		// Starts with 3 cards, one fewer than the other chapter-four levels here.
		return 3;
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
		initBridge ();
		initCart ();
	}

	@Override
	protected final void initHud()
	{
		// Relies on productModel already built by initLevelContent. If initHud ran first, the view
		// and game would both get null.
		super.initHud ();
		
		productSprite = new KingsLeggingsView ( productModel );
		productModel.setPosition( 0f , 0f );
		// The same leggings object goes to game and, through productSprite, to the level's product
		// display.
		game.addProduct( productModel );
		addProduct ( productSprite );
	}

	@Override
	protected final void initLevelContent()
	{
		productModel = new KingsLeggings ();
		// The goal is built on this one product and the ENCHANTED status, with no tracker or count
		// involved.
		product = new StatusGoal ( productModel , PRODUCT_STATUS.ENCHANTED );
		
		cards.addGoal ( product );
		
		productView = new LeggingsRepairGoal ( product , handView );
		handView.addView ( productView );
	}

	@Override
	protected final void onLevelReady()
	{
		shopController = new ArmourDeliveryScene ();
		shopController.addListener ( new ProgressForwarder ( this ) );
		shopController.setLevel ( this );
		shopController.setGui ( gui );
		shopController.play ();
		shopController.pause ();
	}

	@Override
	protected final void onStart()
	{
		// Each dialog is added to gui hidden at its side position, filled with lines and made
		// acceptable, then queued on eventTimer under its key.
		OfferDialog p = new QueenOffer ();
		gui.add ( p.getContainer () );
		p.getContainer ().setPosition ( CutsceneBase.leftPosition );
		p.getContainer ().setVisible ( false );
		p.getActionText ().addLine ( "Superb!" );
		p.getActionText ().addLine ( "These leggings looks awesome!" );
		p.getActionText ().addLine ( "Richard will love them!" );
		p.enableAccept ();
		
		OfferDialog a = new AnyaOffer ();
		gui.add ( a.getContainer () );
		a.getContainer ().setPosition ( CutsceneBase.rightPosition );
		a.getContainer ().setVisible ( false );
		a.getActionText ().addLine ( "Haha... I hope so." );
		a.getActionText ().addLine ( "I spent a lot of time working" );
		a.getActionText ().addLine ( "on them." );
		a.enableAccept ();
		
		eventTimer.addEvent( "marionAction1" , (QueenOffer) p , true );
		eventTimer.addEvent( "anyaAction1" , (AnyaOffer) a , true );
	}
}
