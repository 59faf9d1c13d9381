/*
 * Configures the bonus chapter-4 level and drives an upgrade sequence of four carriage images
 * alongside the usual board. prepareBoard builds the base board, bridge and cart, then loads the
 * four tiers, sets the sequence going and attaches a PanelCloseListener to it. updateViews
 * advances the sequence every frame after the base views. initLevelContent creates the activation
 * trigger that serves both as a card goal and as the model of the bonus goal view in the hand.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.view.goal.bonus.BonusCarriageGoal;
import com.quateria.kingssmith.view.states.dialogue.CarriageRepairDialogState;
import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequence;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

/**
 * Bonus level "Level4-X": Marion's carriage is enhanced step by step through an upgrade sequence.
 */
public final class Level4XState
	extends
		BaseChapter4State
{
	/**
	 * Package-private so that PanelCloseListener can fire it.
	 */
	ActivationTrigger bonusModel;
	private BonusCarriageGoal bonusView;
	private UpgradeSequence bonusCarriage;
	
	public Level4XState()
	{
		super ( "Level4-X" );
	}
	
	@Override
	protected final int getPlayerCount()
	{
		return -4;
	}

	@Override
	protected final int getStartingRound()
	{
		return 1200;
	}

	@Override
	protected final int getMaxCards()
	{
		return 5;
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
		// Food starts at 300 against 1000 in Level44State, and getMaxCards gives 5 against 8; the
		// other resource starts match that level.
		return 300;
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
		shopController = new CarriageRepairDialogState ();
		shopController.addListener ( new ProgressForwarder ( this ) );
		shopController.setLevel ( this );
		shopController.setGui ( gui );
		shopController.play ();
		shopController.pause ();
	}

	@Override
	protected final void prepareBoard()
	{
		super.prepareBoard ();
		initBridge ();
		initCart ();

		// Textures are 256x181, so every tier is drawn at 153.6 x 108.6.
		float scale = 0.60f;

		bonusCarriage = new UpgradeSequence ( game );
		// Tiers are added in order from bonuswagon1 to bonuswagon4, and their fifth number rises
		// by 250 each time: 250, 500, 750, 1000.
		bonusCarriage.addItem ( "/resources/textures/misc/bonusCarriage/bonuswagon1.png" , 256 * scale , 181 * scale , 0 , 0 , 250 , 0 , 0 );
		bonusCarriage.addItem ( "/resources/textures/misc/bonusCarriage/bonuswagon2.png" , 256 * scale , 181 * scale , 0 , 0 , 500 , 0 , 0 );
		bonusCarriage.addItem ( "/resources/textures/misc/bonusCarriage/bonuswagon3.png" , 256 * scale , 181 * scale , 0 , 0 , 750 , 0 , 0 );
		bonusCarriage.addItem ( "/resources/textures/misc/bonusCarriage/bonuswagon4.png" , 256 * scale , 181 * scale , 0 , 0 , 1000 , 0 , 0 );
		bonusCarriage.start ();
		bonusCarriage.setGui ( gui );
		bonusCarriage.resetPosition ( 0 , 0 , 0 );
		bonusCarriage.restart ();
		// The listener is added last, after restart, so it is attached only once the sequence has
		// been set up and positioned.
		bonusCarriage.addListener ( new PanelCloseListener ( this ) );
	}

	@Override
	protected final void initLevelContent()
	{
		bonusModel = new ActivationTrigger ();
		bonusView = new BonusCarriageGoal ( bonusModel , handView );
		cards.addGoal ( bonusModel );
		handView.addView ( bonusView );
	}

	@Override
	protected final void updateViews ( float a )
	{
		super.updateViews ( a );
		// bonusCarriage exists only after prepareBoard has run, so this call needs the board
		// prepared first.
		bonusCarriage.update ( a );
	}
}
