/*
 * Sets up one chapter-five level with fixed starting values, four market items and four resource
 * targets. Each target is a watcher that is registered as a card goal and shown through a goal
 * view in the hand. Once the board and content exist, onLevelReady creates a CompetitionIntroState
 * as the shop controller, starts it and pauses it at once. onStart builds a hidden noble dialog
 * and gives it to the event timer under the key "vagiusAction1".
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.resource.ResourceLevelWatcher;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.NobleOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalView;
import com.quateria.kingssmith.view.goal.ResourceGoalView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.CompetitionIntroState;

public final class Chapter5Level2State extends Chapter5LevelState {

	public Chapter5Level2State() {
		super("Level5-2");
	}
	
	@Override
	protected final int getPlayerCount() {
		return 23;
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
		return 0;
	}

	@Override
	protected final int getInitialCardCount() {
		return 3;
	}

	/**
	 * Four watcher and view pairs, assigned only in initLevelContent. Each watcher tracks one
	 * resource against a target: iron 1000, gold 500, gems 350 and dust 200.
	 */
	private ResourceLevelWatcher ironWatcher;
	private GoalView ironView;
	private ResourceLevelWatcher goldWatcher;
	private GoalView goldView;
	private ResourceLevelWatcher gemsWatcher;
	private GoalView gemsView;
	private ResourceLevelWatcher dustWatcher;
	private GoalView dustView;
	@Override
	protected final void initStartingResources() {
		market.addItem(MARKET_ITEM.IRON);
		market.addItem(MARKET_ITEM.GOLD);
		market.addItem(MARKET_ITEM.GEMS);
		market.addItem(MARKET_ITEM.DUST);
	}
	
	@Override
	protected final void prepareBoard() {
		// The parent call must come first, because both helpers call cardDeck.randomJitter(), and
		// the parent's prepareBoard is what assigns cardDeck.
		super.prepareBoard();
		createRailEntities();
		createTrailEntities();
	}
	
	@Override
	protected final void initLevelContent() {
		// Each block builds the watcher before its view, because the ResourceGoalView is
		// constructed around that watcher. The watcher goes to the card goals and the view to the
		// hand view.
		ironWatcher = new ResourceLevelWatcher(RESOURCE.IRON, 1000, game);
		ironView = new ResourceGoalView(ironWatcher);
		cards.addGoal(ironWatcher);
		handView.addView(ironView);
		
		goldWatcher = new ResourceLevelWatcher(RESOURCE.GOLD, 500, game);
		goldView = new ResourceGoalView(goldWatcher);
		cards.addGoal(goldWatcher);
		handView.addView(goldView);
		
		gemsWatcher = new ResourceLevelWatcher(RESOURCE.GEMS, 350, game);
		gemsView = new ResourceGoalView(gemsWatcher);
		cards.addGoal(gemsWatcher);
		handView.addView(gemsView);
		
		dustWatcher = new ResourceLevelWatcher(RESOURCE.DUST, 200, game);
		dustView = new ResourceGoalView(dustWatcher);
		cards.addGoal(dustWatcher);
		handView.addView(dustView);
	}

	@Override
	protected final void onLevelReady() {
		shopController = new CompetitionIntroState();
		shopController.addListener(new ProgressForwarder(this));
		// The level and GUI are attached before play() runs.
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		// Calling pause() straight after play() leaves the controller started but paused.
		shopController.pause();
	}
	
	@Override
	protected final void onStart() {
		OfferDialog dialog = new NobleOffer();
		gui.add(dialog.getContainer());
		dialog.getContainer().setPosition(CutsceneBase.centerPosition);
		dialog.getContainer().setVisible(false);
		dialog.getActionText().addLine("So, the end of the first round");
		dialog.getActionText().addLine("has come. To my surprise Anya");
		dialog.getActionText().addLine("will not be dropped this time,");
		dialog.getActionText().addLine("hehe...");
		dialog.getActionText().addLine("But Ramon, candidate of sir Hemond,");
		dialog.getActionText().addLine("was not able to gather enough");
		dialog.getActionText().addLine("resources and therefore he is out.");
		dialog.getActionText().addLine("See the rest tomorrow.");
		dialog.enableAccept();
		// The cast always succeeds because the dialog was created as a NobleOffer. The dialog
		// stays invisible, but it is already placed at the centre and has its accept option
		// enabled.
		eventTimer.addEvent("vagiusAction1", (NobleOffer) dialog, true);
	}
}
