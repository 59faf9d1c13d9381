/*
 * Configures one chapter-five level: fixed starting values, four market items, and rail and trail
 * entities on the board. Its goal is a delivery: a LimitedTracker built with 50 and given four
 * product statuses is shown by a store-place portrait and watched by a NonRustyProgress goal of
 * 50. When the level is ready, a contest scene is played and immediately paused. On start, eleven
 * hidden dialogue offers are built and queued on the event timer in a fixed order.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.progress.NonRustyProgress;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.tracking.LimitedTracker;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.KingOffer;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.goal.deliver.DeliverGoalDescription;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.BlacksmithContestScene;
import com.quateria.kingssmith.view.store.StorePlace;
import com.quateria.kingssmith.view.store.StorePlaceView;

import java.util.ArrayList;
import java.util.List;

public final class Level54 extends Chapter5LevelState {
	/**
	 * The delivery goal over inventory2. It is added to the cards, shown through customerView, and
	 * observed by a SaleCompleteListener.
	 */
	private NonRustyProgress customer;
	private DeliverGoalDescription customerView;
	/**
	 * The tracker that the portrait and the customer goal are both built from; the game is
	 * registered as its listener.
	 */
	private ProductTracker inventory2;
	/**
	 * Package-visible store-place view of inventory2; updateViews sets its progress every frame.
	 */
	StorePlace portrait;

	public Level54() {
		super("Level5-4");
	}

	@Override
	protected final int getPlayerCount() {
		return 25;
	}

	@Override
	protected final int getStartingRound() {
		return 1200;
	}

	@Override
	protected final int getMaxCards() {
		return 8;
	}

	@Override
	protected final int getStartingGems() {
		return 20;
	}

	@Override
	protected final int getStartingGold() {
		return 20;
	}

	@Override
	protected final int getStartingIron() {
		return 25;
	}

	@Override
	protected final int getStartingFood() {
		return 350;
	}

	@Override
	protected final int getStartingDust() {
		// The level starts with no dust, even though initStartingResources still adds dust to the
		// market.
		return 0;
	}

	@Override
	protected final int getInitialCardCount() {
		// Play starts with 3 cards, against the maximum of 8 returned by getMaxCards.
		return 3;
	}

	@Override
	protected final void initStartingResources() {
		// Registers four market items in order: iron, gold, gems, dust.
		this.market.addItem(MARKET_ITEM.IRON);
		this.market.addItem(MARKET_ITEM.GOLD);
		this.market.addItem(MARKET_ITEM.GEMS);
		this.market.addItem(MARKET_ITEM.DUST);
	}

	@Override
	protected final void prepareBoard() {
		// The base board setup runs before this level's rail and trail entities are created.
		super.prepareBoard();
		this.createRailEntities();
		this.createTrailEntities();
	}

	@Override
	protected final void initLevelContent() {
		List statuses;
		(statuses = new ArrayList()).add(PRODUCT_STATUS.REPAIRED);
		statuses.add(PRODUCT_STATUS.GOLDEN);
		statuses.add(PRODUCT_STATUS.ORNATE);
		statuses.add(PRODUCT_STATUS.ENCHANTED);
		// The tracker must exist before the portrait and the customer goal, since both are
		// constructed from it.
		this.inventory2 = new LimitedTracker(50);
		this.inventory2.addListener(this.game);
		this.portrait = new StorePlaceView(this.inventory2);
		((LimitedTracker) this.inventory2).setItems(statuses);
		this.gui.add(this.portrait.getView());
		((StorePlaceView) this.portrait)
				.setCartText("/resources/textures/portraits/portraitNoble.png");
		this.portrait.getView().setPosition(-319.0F, -136.0F, 5.0F);
		this.portrait.getView().setVisible(true);
		((StorePlaceView) this.portrait).setRange(-319.0F, -136.0F, -450.0F,
				-136.0F);
		// The portrait is registered with the input controller only after it is added to the GUI
		// and placed.
		this.inputController.register(this.portrait);
		// Built with 50, the same number the LimitedTracker was given, and over the same tracker.
		this.customer = new NonRustyProgress(this.inventory2, 50);
		this.customer.addListener(new SaleCompleteListener(this));
		this.customerView = new DeliverGoalDescription(this.customer);
		this.customerView.setPlayerName("Anya");
		this.customerView.setOpponentName("Slyth");
		// The same goal object goes to the cards, and its description goes to the hand view.
		this.cards.addGoal(this.customer);
		this.handView.addView(this.customerView);
	}

	@Override
	protected final void onLevelReady() {
		// Each time the level becomes ready, a new contest scene replaces shopController, and its
		// progress is forwarded to this level.
		this.shopController = new BlacksmithContestScene();
		this.shopController.addListener(new ProgressForwarder(this));
		this.shopController.setLevel(this);
		this.shopController.setGui(this.gui);
		// Calling play and then pause at once leaves the scene started but halted until something
		// resumes it.
		this.shopController.play();
		this.shopController.pause();
	}

	@Override
	protected final void onStart() {
		// Every offer follows the same steps: add its container to the GUI, place it at the
		// speaker's slot (centre, left or right), hide it, add its lines and enable accept.
		OfferDialog offer1;
		this.gui.add((offer1 = new SoldierOffer()).getContainer());
		offer1.getContainer().setPosition(CutsceneBase.centerPosition);
		offer1.getContainer().setVisible(false);
		offer1.getActionText().addLine("Vagius, Vagius!");
		offer1.getActionText().addLine("Anya has finished!");
		offer1.enableAccept();
		OfferDialog offer2;
		this.gui.add((offer2 = new NobleOffer()).getContainer());
		offer2.getContainer().setPosition(CutsceneBase.leftPosition);
		offer2.getContainer().setVisible(false);
		offer2.getActionText().addLine("Eh... what..?");
		offer2.getActionText().addLine("That\'s not possible!");
		offer2.enableAccept();
		OfferDialog offer3;
		this.gui.add((offer3 = new AnyaOffer()).getContainer());
		offer3.getContainer().setPosition(CutsceneBase.rightPosition);
		offer3.getContainer().setVisible(false);
		offer3.getActionText().addLine("Oh yes, it is.");
		offer3.getActionText().addLine("50 items in my cart. Count");
		offer3.getActionText().addLine("them by yoursef if you wish.");
		offer3.enableAccept();
		OfferDialog offer4;
		this.gui.add((offer4 = new KingOffer()).getContainer());
		offer4.getContainer().setPosition(CutsceneBase.centerPosition);
		offer4.getContainer().setVisible(false);
		offer4.getActionText().addLine("So.. Vagius.. it seems");
		offer4.getActionText().addLine("we\'ve got a winner.");
		offer4.enableAccept();
		OfferDialog offer5;
		this.gui.add((offer5 = new NobleOffer()).getContainer());
		offer5.getContainer().setPosition(CutsceneBase.leftPosition);
		offer5.getContainer().setVisible(false);
		offer5.getActionText().addLine("Greeting, my king...");
		offer5.getActionText().addLine("It\'s not so simple.");
		offer5.getActionText().addLine("She... she has to be cheating.");
		offer5.enableAccept();
		OfferDialog offer6;
		this.gui.add((offer6 = new KingOffer()).getContainer());
		offer6.getContainer().setPosition(CutsceneBase.centerPosition);
		offer6.getContainer().setVisible(false);
		offer6.getActionText().addLine("Has she?");
		offer6.getActionText().addLine("Anya, were you cheating?");
		offer6.enableAccept();
		OfferDialog offer7;
		this.gui.add((offer7 = new AnyaOffer()).getContainer());
		offer7.getContainer().setPosition(CutsceneBase.rightPosition);
		offer7.getContainer().setVisible(false);
		offer7.getActionText().addLine("Never, my king.");
		offer7.enableAccept();
		OfferDialog offer8;
		this.gui.add((offer8 = new KingOffer()).getContainer());
		offer8.getContainer().setPosition(CutsceneBase.centerPosition);
		offer8.getContainer().setVisible(false);
		offer8.getActionText().addLine("Vagius, do you have any");
		offer8.getActionText().addLine("proof or is it just a plain");
		offer8.getActionText().addLine("accusation because you can");
		offer8.getActionText().addLine("not take the fact that your");
		offer8.getActionText().addLine("candidate has been beaten by");
		offer8.getActionText().addLine("this young lady?");
		offer8.enableAccept();
		OfferDialog offer9;
		this.gui.add((offer9 = new NobleOffer()).getContainer());
		offer9.getContainer().setPosition(CutsceneBase.leftPosition);
		offer9.getContainer().setVisible(false);
		offer9.getActionText().addLine("Isn\'t that obvious my king?");
		offer9.getActionText().addLine("She is just a girl.");
		offer9.enableAccept();
		OfferDialog offer10;
		this.gui.add((offer10 = new KingOffer()).getContainer());
		offer10.getContainer().setPosition(CutsceneBase.centerPosition);
		offer10.getContainer().setVisible(false);
		offer10.getActionText().addLine("Ok... I take is as a \'no\'.");
		offer10.getActionText().addLine("Anya, I congratulate you.");
		offer10.getActionText().addLine("You have won the contest and");
		offer10.getActionText().addLine("you\'ll become me new blacksmith.");
		offer10.enableAccept();
		OfferDialog offer11;
		this.gui.add((offer11 = new AnyaOffer()).getContainer());
		offer11.getContainer().setPosition(CutsceneBase.rightPosition);
		offer11.getContainer().setVisible(false);
		offer11.getActionText().addLine("Thanks a lot, my lord.");
		offer11.enableAccept();
		// Events are registered in dialogue order under per-speaker names, with true passed for
		// each. Each cast only restates the concrete type the offer was created as.
		this.eventTimer.addEvent("cedricAction1", (SoldierOffer) offer1, true);
		this.eventTimer.addEvent("vagiusAction1", (NobleOffer) offer2, true);
		this.eventTimer.addEvent("anyaAction1", (AnyaOffer) offer3, true);
		this.eventTimer.addEvent("kingAction1", (KingOffer) offer4, true);
		this.eventTimer.addEvent("vagiusAction2", (NobleOffer) offer5, true);
		this.eventTimer.addEvent("kingAction2", (KingOffer) offer6, true);
		this.eventTimer.addEvent("anyaAction2", (AnyaOffer) offer7, true);
		this.eventTimer.addEvent("kingAction3", (KingOffer) offer8, true);
		this.eventTimer.addEvent("vagiusAction3", (NobleOffer) offer9, true);
		this.eventTimer.addEvent("kingAction4", (KingOffer) offer10, true);
		this.eventTimer.addEvent("anyaAction3", (AnyaOffer) offer11, true);
	}

	@Override
	protected final void updateViews(float worldTime) {
		// The base views update first, then the portrait's progress is set to the world time
		// passed in.
		super.updateViews(worldTime);
		this.portrait.setProgress(worldTime);
	}
}
