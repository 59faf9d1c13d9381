/*
 * Sets up level 5-5, whose one goal is to bring the king's armour to ENCHANTED status. The base
 * level calls the overridden hooks for fixed resource and card values, a four-item market, a board
 * with both rail and trail entities, the armour goal and sprite, a RoyalArmourState shop
 * controller and three queued dialogue events. initHud uses the product that initLevelContent
 * creates, so that hook has to run first. getNextState hands over the trophy room state.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.StatusGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsArmour;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.KingOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.repair.ArmourRepairGoal;
import com.quateria.kingssmith.view.product.KingsArmourSprite;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.RoyalArmourState;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level55State extends Chapter5LevelState {

	private KingsArmour product;
	private KingsArmourSprite productView;
	private StatusGoal enchantedProduct;
	private ArmourRepairGoal enchantedView;

	public Level55State() {
		super("Level5-5");
	}

	@Override
	protected BaseGameState getNextState() {
		// the following state is reset and prepared before it is handed over
		this.getApp().getTrophyRoomState().stopParticles();
		// Both calls act on the same trophy room instance that is returned: its particles stop
		// before its armour pulses.
		this.getApp().getTrophyRoomState().pulseArmour();
		return this.getApp().getTrophyRoomState();
	}

	@Override
	protected int getPlayerCount() {
		return 26;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		return 8;
	}

	@Override
	protected int getStartingGems() {
		return 20;
	}

	@Override
	protected int getStartingGold() {
		return 20;
	}

	@Override
	protected int getStartingIron() {
		return 25;
	}

	@Override
	protected int getStartingFood() {
		return 350;
	}

	/**
	 * Dust starts at zero even though initStartingResources puts DUST in the market.
	 */
	@Override
	protected int getStartingDust() {
		return 0;
	}

	@Override
	protected int getInitialCardCount() {
		return 3;
	}

	@Override
	protected void initStartingResources() {
		market.addItem(MARKET_ITEM.IRON);
		market.addItem(MARKET_ITEM.GOLD);
		market.addItem(MARKET_ITEM.GEMS);
		market.addItem(MARKET_ITEM.DUST);
	}

	@Override
	protected void prepareBoard() {
		// Level51State builds each of these sets in its own button callback. This level builds the
		// rail and trail sets together as soon as the board is ready.
		super.prepareBoard();
		this.createRailEntities();
		this.createTrailEntities();
	}

	@Override
	protected void initLevelContent() {
		this.product = new KingsArmour();
		// The goal is tied to this armour instance and to the ENCHANTED status. initHud later puts
		// the same instance on the board.
		this.enchantedProduct = new StatusGoal(this.product, PRODUCT_STATUS.ENCHANTED);
		this.cards.addGoal(this.enchantedProduct);
		this.enchantedView = new ArmourRepairGoal(this.enchantedProduct, this.handView);
		this.handView.addView(this.enchantedView);
	}

	@Override
	protected void initHud() {
		super.initHud();

		// One armour object goes to the sprite, to the game model and, through the sprite, to the
		// level, so the goal, the board and the view all follow one instance.
		this.productView = new KingsArmourSprite(this.product);
		this.product.setPosition(0.0F, 0.0F);
		this.game.addProduct(this.product);
		this.addProduct(this.productView);
	}

	@Override
	protected void onLevelReady() {
		// A new controller is made each time the level becomes ready. Before it starts, it gets a
		// ProgressForwarder listener and setLevel for this level, plus the shared GUI.
		this.shopController = new RoyalArmourState();
		this.shopController.addListener(new ProgressForwarder(this));
		this.shopController.setLevel(this);
		this.shopController.setGui(this.gui);
		// Built and set going at once; the level advances it each frame.
		this.shopController.play();
		this.shopController.pause();
	}

	@Override
	protected void onStart() {
		// Each dialog is added to the GUI hidden, placed on the left for the king and on the right
		// for Anya, filled line by line and given an accept option. None is shown here; all three
		// are only handed to the event timer below.
		OfferDialog kingPraise = new KingOffer();
		this.gui.add(kingPraise.getContainer());
		kingPraise.getContainer().setPosition(CutsceneBase.leftPosition);
		kingPraise.getContainer().setVisible(false);
		kingPraise.getActionText().addLine("Anya, you have not dissapointed");
		kingPraise.getActionText().addLine("me. The armour is glorious!");
		kingPraise.enableAccept();

		OfferDialog anyaReply = new AnyaOffer();
		this.gui.add(anyaReply.getContainer());
		anyaReply.getContainer().setPosition(CutsceneBase.rightPosition);
		anyaReply.getContainer().setVisible(false);
		anyaReply.getActionText().addLine("Hihi... I'm glad my lord");
		anyaReply.getActionText().addLine("likes it. To be honest with");
		anyaReply.getActionText().addLine("you, it wasn't the first time");
		anyaReply.getActionText().addLine("I was repairing a royal stuff.");
		anyaReply.getActionText().addLine("I've already repaired my lord's");
		anyaReply.getActionText().addLine("sword in Rookville, helmet in");
		anyaReply.getActionText().addLine("Winterspring and leggings in");
		anyaReply.getActionText().addLine("Farad'Um.");
		anyaReply.enableAccept();

		OfferDialog kingThanks = new KingOffer();
		this.gui.add(kingThanks.getContainer());
		kingThanks.getContainer().setPosition(CutsceneBase.leftPosition);
		kingThanks.getContainer().setVisible(false);
		kingThanks.getActionText().addLine("Really? It was all your doing?");
		kingThanks.getActionText().addLine("Anya, you are an exceptional");
		kingThanks.getActionText().addLine("blacksmith and I'm grateful for");
		kingThanks.getActionText().addLine("having you in my services.");
		kingThanks.enableAccept();

		// The events are registered in reading order under kingAction1, anyaAction1 and
		// kingAction2. The casts hold because each variable was built as that concrete type.
		this.eventTimer.addEvent("kingAction1", (KingOffer) kingPraise, true);
		this.eventTimer.addEvent("anyaAction1", (AnyaOffer) anyaReply, true);
		this.eventTimer.addEvent("kingAction2", (KingOffer) kingThanks, true);
	}
}
