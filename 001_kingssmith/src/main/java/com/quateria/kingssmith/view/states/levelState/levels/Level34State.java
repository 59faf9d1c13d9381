/*
 * Configures level 3-4, where the enchanter has to be bought before enchanting can count.
 * setupExtras builds the winter board and then puts a construction button on the enchanter's site.
 * When the construction finishes, EnchanterBuiltListener detaches the button, calls buildEnchanter
 * and signals the EnchanterState controller. enchanterButton is shared with that listener, and
 * updateViews ticks it every frame.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.goal.counter.ProductCountGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.sprite.Enchanter;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.EnchanterView;
import com.quateria.kingssmith.view.goal.fulfill.FulfillGoalView;
import com.quateria.kingssmith.view.states.dialogue.EnchanterState;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionStage3;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

/**
 * Back from Mount Gyrd with the dust: the enchanter is bought and built, then 10 items must be
 * enchanted.
 */
public final class Level34State extends AbstractChapter3State {
	private ProductCountGoal enchantGoal;
	private FulfillGoalView enchantGoalView;
	/**
	 * Package-private so that EnchanterBuiltListener can remove it once it is bought.
	 */
	ConstructionButton enchanterButton;

	public Level34State() {
		super("Level3-4");
	}

	@Override
	protected int getPlayerCount() {
		return 15;
	}

	@Override
	protected int getStartingRound() {
		return 1200;
	}

	@Override
	protected int getMaxCards() {
		return 5;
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
	 * The dust brought back from Mount Gyrd.
	 */
	@Override
	protected int getStartingDust() {
		return 300;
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
		// Dust is opened here on top of the three items of Levels 3-1 and 3-2; it pays for the
		// construction below.
		market.addItem(MARKET_ITEM.DUST);
	}

	@Override
	protected void setupExtras() {
		// super runs first so the board and cardDeck exist, since buildEnchanter later draws its
		// route from cardDeck.
		super.setupExtras();

		enchanterButton = new ConstructionStage3(game);
		// The site (-221,154) matches the offset buildEnchanter gives the enchanter and the cover
		// drawn by addTutorialHint.
		enchanterButton.getContainer().setPosition(-221, 154, 1);
		gui.add(enchanterButton.getContainer());
		enchanterButton.setLabelText("/resources/textures/buildings/enchantericon.png");
		// The costs are 1000 population and 300 dust. With the 300 starting dust from
		// getStartingDust, the player starts with exactly the dust needed. refresh is called after
		// the label and both costs are set.
		enchanterButton.setPopulationCost(1000);
		enchanterButton.setDustCost(300);
		enchanterButton.refresh();
		enchanterButton.setProgress(5f);
		// When the construction finishes, EnchanterBuiltListener runs, and that is where
		// buildEnchanter gets called.
		enchanterButton.addListener(new EnchanterBuiltListener(this));
	}

	/**
	 * Builds the enchanter where its construction stood and gives it a route from the house.
	 */
	void buildEnchanter() {
		// Fills the inherited chapterData/chapterView pair, the same fields
		// BaseChapter4State.initCart fills in chapter 4.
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
		// The house route is added here because prepareCards in AbstractChapter3State only routes
		// to the smithy, the foundry and the jeweller.
		cardDeck.randomJitter().setPath(chapterData, new Vector3f(0, -30, 0));
	}

	@Override
	protected void initLevelContent() {
		// Counted from game events: each product reaching ENCHANTED status moves the count toward
		// 10.
		enchantGoal = new ProductCountGoal(PRODUCT_STATUS.ENCHANTED, 10);
		game.addListener(enchantGoal);
		cards.addGoal(enchantGoal);
		enchantGoalView = new FulfillGoalView(enchantGoal);
		enchantGoal.addCountListener(enchantGoalView);
		handView.addView(enchantGoalView);
	}

	@Override
	protected void prepareBoard() {
		// Stored as shopController and cast back to EnchanterState by EnchanterBuiltListener, so
		// this must stay an EnchanterState.
		shopController = new EnchanterState();
		shopController.addListener(new ProgressForwarder(this));
		shopController.setLevel(this);
		shopController.setGui(gui);
		shopController.play();
		shopController.pause();
	}

	@Override
	protected void updateViews(float delta) {
		super.updateViews(delta);
		// Still updated after the button is removed, as in the other construction levels.
		enchanterButton.update(delta);
	}
}
