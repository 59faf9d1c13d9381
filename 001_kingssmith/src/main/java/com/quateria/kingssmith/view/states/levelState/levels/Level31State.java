/*
 * Configures level 3-1 on the winter board. The getters return fixed starting numbers, and
 * initStartingResources opens three market items. initLevelContent wires a single armour counter
 * into game, cards and handView. prepareBoard starts the Ragnar dialogue controller and sends its
 * progress back to this level.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.productfilter.OrnateScaleArmourCounter;
import com.quateria.kingssmith.view.goal.product.ScaleArmourGoal;
import com.quateria.kingssmith.view.states.dialogue.RagnarTrainingState;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

/**
 * First winter level: Ragnar wants all four stores filled with ornate scale armour, held at the
 * same time.
 */
public final class Level31State extends AbstractChapter3State {
	private OrnateScaleArmourCounter armourGoal;
	private ScaleArmourGoal armourGoalView;

	public Level31State() {
		super("Level3-1");
	}

	@Override
	protected int getPlayerCount() {
		return 12;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		// The chapter-3 board passes this value to the house as its worker limit.
		return 3;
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
	}

	@Override
	protected void initLevelContent() {
		// One ornate scale armour for each of the four store units.
		armourGoal = new OrnateScaleArmourCounter(game);
		armourGoal.setThreshold(4);
		// The counter is wired three ways: game feeds it events, cards holds it as a goal, and the
		// view hears its count changes.
		game.addListener(armourGoal);
		cards.addGoal(armourGoal);
		armourGoalView = new ScaleArmourGoal(armourGoal);
		armourGoal.addCountListener(armourGoalView);
		armourGoal.setPopulation(0);
		handView.addView(armourGoalView);
	}

	@Override
	protected void prepareBoard() {
		// ProgressForwarder is attached before play. Calling play and then pause at once leaves
		// the controller started but halted.
		shopController = new RagnarTrainingState();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}

}
