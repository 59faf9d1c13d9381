/*
 * Level 5-X is a bonus-statue level. Its board holds a four-step UpgradeSequence of statue images
 * that is updated every frame, and an ActivationTrigger goal with its BonusStatueGoal view sits in
 * the hand. The shop controller is an AnyaRichardScene, built and paused in onLevelReady, and the
 * market gets the same four basic items as the other chapter-5 levels.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.goal.bonus.BonusStatueGoal;
import com.quateria.kingssmith.view.states.dialogue.AnyaRichardScene;
import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequence;

public final class Level5XState extends Chapter5LevelState {

	/**
	 * Built in prepareBoard; updateViews uses it without a null check, so prepareBoard must run
	 * first.
	 */
	private UpgradeSequence statueSequence;

	ActivationTrigger statueProducer;
	private BonusStatueGoal bonusStatueView;

	public Level5XState() {
		super("Level5-X");
	}

	@Override
	protected int getPlayerCount() {
		return -5;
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
		return 30;
	}

	@Override
	protected int getStartingGold() {
		return 40;
	}

	@Override
	protected int getStartingIron() {
		return 50;
	}

	@Override
	protected int getStartingFood() {
		return 500;
	}

	@Override
	protected int getStartingDust() {
		return 20;
	}

	@Override
	protected int getInitialCardCount() {
		return 6;
	}

	@Override
	protected void onLevelReady() {
		shopController = new AnyaRichardScene();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(this.gui);
		shopController.play();
		shopController.pause();
	}

	@Override
	protected void prepareBoard() {
		super.prepareBoard();

		createRailEntities();
		createTrailEntities();

		// Each statue image is drawn at 0.4 of 181 by 249, which gives 72.4 by 99.6.
		float scale = 0.4f;
		statueSequence = new UpgradeSequence(game);
		// The first number after the size climbs 12000, 25000, 40000 and 80000 over the four
		// statues, while the other four values vary per step.
		statueSequence.addItem("/resources/textures/misc/bonusStatue/statue1.png", scale * 181f,
				scale * 249f, 12000, 1200, 0, 0, 0);
		statueSequence.addItem("/resources/textures/misc/bonusStatue/statue2.png", scale * 181f,
				scale * 249f, 25000, 0, 800, 0, 0);
		statueSequence.addItem("/resources/textures/misc/bonusStatue/statue3.png", scale * 181f,
				scale * 249f, 40000, 0, 0, 500, 400);
		statueSequence.addItem("/resources/textures/misc/bonusStatue/statue4.png", scale * 181f,
				scale * 249f, 80000, 0, 0, 0, 0);
		// start(), setGui, resetPosition and restart run in this order before
		// RoundCompleteListener is attached.
		statueSequence.start();
		statueSequence.setGui(gui);
		statueSequence.resetPosition(0.0f, 0.0f, 0.0f);
		statueSequence.restart();
		statueSequence.addListener(new RoundCompleteListener(this));
	}

	@Override
	public void updateViews(float progress) {
		super.updateViews(progress);
		statueSequence.update(progress);
	}

	@Override
	protected void initLevelContent() {
		statueProducer = new ActivationTrigger();
		bonusStatueView = new BonusStatueGoal(statueProducer, handView);
		// The trigger joins the card goals but, unlike the other goals in this level, is not
		// registered as a game listener.
		cards.addGoal(statueProducer);
		handView.addView(bonusStatueView);
	}

	@Override
	protected void initStartingResources() {
		market.addItem(MARKET_ITEM.IRON);
		market.addItem(MARKET_ITEM.GOLD);
		market.addItem(MARKET_ITEM.GEMS);
		market.addItem(MARKET_ITEM.DUST);
	}

}
