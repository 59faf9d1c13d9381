/*
 * Sets up a level whose single goal is to bring a KingsHelmet to enchanted status, with an
 * Enchanter building on the board, and plays a six-step dialogue once the level is ready. The
 * helmet is made in initLevelContent and placed in initHud, so that order of calls matters. The
 * Enchanter made in setupExtras is then the path target for the card deck in prepareCards. On
 * leaving, the trophy room is pulsed and activated before it is returned as the next state.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.goal.StatusGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsHelmet;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.EskimoOffer;
import com.quateria.kingssmith.view.dialogue.KingOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.repair.HelmetRepairGoal;
import com.quateria.kingssmith.view.product.HelmetProductView;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.RagnarEnchantScene;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

public final class Level35State extends AbstractChapter3State {

	private StatusGoal statusGoal;
	private HelmetRepairGoal helmetRepairGoal;
	private KingsHelmet helmet;
	private HelmetProductView helmetView;
	
	public Level35State() {
		super("Level3-5");
	}

	@Override
	protected BaseGameState getNextState() {
		// The trophy room is changed here, as part of choosing the next state, so every call of
		// getNextState also pulses and activates it.
		getApp().getTrophyRoomState().pulseHelmet();
		getApp().getTrophyRoomState().activate();
		return getApp().getTrophyRoomState();
	}

	@Override
	protected int getPlayerCount() {			
		return 16;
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
		// Unlike Level33State, dust is offered on the market as well.
		market.addItem(MARKET_ITEM.DUST);
	}

	@Override
	protected void initLevelContent() {
		
		helmet = new KingsHelmet();
		// The goal compares the helmet's status with ENCHANTED; the repair view in the hand is
		// built on this goal rather than on the helmet.
		statusGoal = new StatusGoal(helmet, PRODUCT_STATUS.ENCHANTED);
		cards.addGoal(statusGoal);
		helmetRepairGoal = new HelmetRepairGoal(statusGoal, handView);
		handView.addView(helmetRepairGoal);
	}

	@Override
	protected void initHud() {
		super.initHud();
		// Uses the helmet made in initLevelContent; if initHud ran first, helmet would still be
		// null here.
		helmetView = new HelmetProductView(helmet);
		helmet.setPosition(0, 0);
		// The helmet is added both to the game model and, through its view, to the level.
		game.addProduct(helmet);
		addProduct(helmetView);
		
	}

	@Override
	protected void setupExtras() {
		super.setupExtras();
		
		// chapterData and chapterView are inherited fields. The view is tied to the game model and
		// the building is added to it. The state manager then watches the view both as a panel and
		// as a focus listener.
		chapterData = new Enchanter();
		chapterView = new EnchanterView(chapterData, true);
		chapterView.setModel(game);
		game.addBuilding(chapterData);
		buildingViews.add(chapterView);
		stateManager.watchPanel((BuildingDisplay) chapterView);
		stateManager.addListener((FocusListener) chapterView);

		chapterData.setOffset(-221, 154);
		chapterData.setAnchor(new Vector3f(0, -80, 0));
				
		gui.add(chapterView.getView());
		inputController.register(chapterView);
	}
	
	@Override
	protected void prepareCards() {
		super.prepareCards();
		// Needs chapterData from setupExtras: the deck, with random jitter, gets a path to the
		// Enchanter with offset (0, -30, 0).
		cardDeck.randomJitter().setPath(chapterData, new Vector3f(0, -30, 0));
	}
	
	@Override
	protected void prepareBoard() {
		// The scene is built by play() and set going by pause(); the level advances it each
		// frame.
		shopController = new RagnarEnchantScene();

		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		
		shopController.play();
		shopController.pause();
	}
	
	@Override
	protected void onLevelReady() {
		// Each of the six dialogues is added to the gui hidden, given its lines and enabled for
		// accept. The event timer entries at the end are the only references kept to them.
		final OfferDialog kingDialogue1 = new KingOffer();
		gui.add(kingDialogue1.getContainer());
		kingDialogue1.getContainer().setPosition(CutsceneBase.centerPosition);
		kingDialogue1.getContainer().setVisible(false);
		KingOffer kingOffer = (KingOffer) kingDialogue1;
		kingOffer.getActionText().addLine("Ragnar, you truly are a master");
		kingOffer.getActionText().addLine("blacksmith! That helmet you did");
		kingOffer.getActionText().addLine("is of outstanding quality!");
		kingOffer.enableAccept();

		final OfferDialog ragnarDialogue1 = new EskimoOffer();
		gui.add(ragnarDialogue1.getContainer());
		// The speaker on the left in these dialogues uses EskimoOffer; the king's dialogues sit in
		// the centre and Anya's on the right.
		ragnarDialogue1.getContainer().setPosition(CutsceneBase.leftPosition);
		ragnarDialogue1.getContainer().setVisible(false);
		EskimoOffer ragnarOffer = (EskimoOffer) ragnarDialogue1;	
		ragnarOffer.getActionText().addLine("I'm really glad you like it,");
		ragnarOffer.getActionText().addLine("my lord.");
		ragnarOffer.getActionText().addLine("But it is not my doing.");
		ragnarOffer.enableAccept();

		final OfferDialog kingDialogue2 = new KingOffer();
		gui.add(kingDialogue2.getContainer());
		kingDialogue2.getContainer().setPosition(CutsceneBase.centerPosition);
		kingDialogue2.getContainer().setVisible(false);
		KingOffer kingOffer2 = (KingOffer) kingDialogue2;
		kingOffer2.getActionText().addLine("What!?");
		kingOffer2.getActionText().addLine("So who did it if not you?");		
		kingOffer2.enableAccept();

		final OfferDialog ragnarDialogue2 = new EskimoOffer();
		gui.add(ragnarDialogue2.getContainer());
		ragnarDialogue2.getContainer().setPosition(CutsceneBase.leftPosition);
		ragnarDialogue2.getContainer().setVisible(false);
		EskimoOffer ragnarOffer2 = (EskimoOffer) ragnarDialogue2;	
		ragnarOffer2.getActionText().addLine("It was my most talented student,");
		ragnarOffer2.getActionText().addLine("Anya.");
		ragnarOffer2.enableAccept();
		
		final OfferDialog anyaDialogue = new AnyaOffer();
		gui.add(anyaDialogue.getContainer());
		anyaDialogue.getContainer().setPosition(CutsceneBase.rightPosition);
		anyaDialogue.getContainer().setVisible(false);
		AnyaOffer anyaOffer = (AnyaOffer) anyaDialogue;
		anyaOffer.getActionText().addLine("Greetings Lord.");
		anyaOffer.enableAccept();
		
		final OfferDialog kingDialogue3 = new KingOffer();
		gui.add(kingDialogue3.getContainer());
		kingDialogue3.getContainer().setPosition(CutsceneBase.centerPosition);
		kingDialogue3.getContainer().setVisible(false);
		KingOffer kingOffer3 = (KingOffer) kingDialogue3;	
		kingOffer3.getActionText().addLine("Hmm.. so young and such a talent.");
		kingOffer3.getActionText().addLine("Congratulation, you did a fine work.");
		kingOffer3.enableAccept();
			
		// Each dialogue is registered under its own event key, in the order the lines are spoken.
		eventTimer.addEvent("kingAction1", (KingOffer) kingDialogue1, true);
		eventTimer.addEvent("ragnarAction6", (EskimoOffer) ragnarDialogue1, true);
		eventTimer.addEvent("kingAction2", (KingOffer) kingDialogue2, true);
		eventTimer.addEvent("ragnarAction7", (EskimoOffer) ragnarDialogue2, true);
		eventTimer.addEvent("anyaAction5", (AnyaOffer) anyaDialogue, true);
		eventTimer.addEvent("kingAction3", (KingOffer) kingDialogue3, true);
	}

	
}
