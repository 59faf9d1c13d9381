package com.quateria.kingssmith;

import com.jmex.game.state.GameState;
import com.jmex.game.state.GameStateManager;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.view.states.BaseGameState;
import com.quateria.kingssmith.view.states.CreditsState;
import com.quateria.kingssmith.view.states.DiaryState;
import com.quateria.kingssmith.view.states.LoadingState;
import com.quateria.kingssmith.view.states.MainMenuState;
import com.quateria.kingssmith.view.states.MapState;
import com.quateria.kingssmith.view.states.OptionState;
import com.quateria.kingssmith.view.states.ShopState;
import com.quateria.kingssmith.view.states.TrophyRoomState;
import com.quateria.kingssmith.view.states.logo.LogoState;
import com.quateria.kingssmith.view.states.logo.LogoTestState;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level11State;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level12State;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level14State;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level16State;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level3State;
import com.quateria.kingssmith.view.states.levelState.levelOne.Level5State;
import com.quateria.kingssmith.view.states.levelState.levelOne.LevelXState;
import com.quateria.kingssmith.view.states.levelState.levels.Level31State;
import com.quateria.kingssmith.view.states.levelState.levels.Level32State;
import com.quateria.kingssmith.view.states.levelState.levels.Level33State;
import com.quateria.kingssmith.view.states.levelState.levels.Level34State;
import com.quateria.kingssmith.view.states.levelState.levels.Level35State;
import com.quateria.kingssmith.view.states.levelState.levels.Level3XState;
import com.quateria.kingssmith.view.states.levelState.chapter2.Level23State;
import com.quateria.kingssmith.view.states.levelState.chapter2.Level24State;
import com.quateria.kingssmith.view.states.levelState.chapter2.Level2_1State;
import com.quateria.kingssmith.view.states.levelState.chapter2.Level2_2State;
import com.quateria.kingssmith.view.states.levelState.chapter2.Level2_5State;
import com.quateria.kingssmith.view.states.levelState.chapter2.Level2XState;
import com.quateria.kingssmith.view.states.levelState.levels2.Level41State;
import com.quateria.kingssmith.view.states.levelState.levels2.Level42State;
import com.quateria.kingssmith.view.states.levelState.levels2.Level43State;
import com.quateria.kingssmith.view.states.levelState.levels2.Level44State;
import com.quateria.kingssmith.view.states.levelState.levels2.Level45State;
import com.quateria.kingssmith.view.states.levelState.levels2.Level4XState;
import com.quateria.kingssmith.view.states.levelState.levelFive.Chapter5Level2State;
import com.quateria.kingssmith.view.states.levelState.levelFive.Level51State;
import com.quateria.kingssmith.view.states.levelState.levelFive.Level53State;
import com.quateria.kingssmith.view.states.levelState.levelFive.Level54;
import com.quateria.kingssmith.view.states.levelState.levelFive.Level55State;
import com.quateria.kingssmith.view.states.levelState.levelFive.Level5XState;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * Creates each game state on first request, attaches it to the single GameStateManager and passes
 * this object in through setApp. The plain fields below are held strongly for the life of this
 * object. The Reference fields are held softly and can be rebuilt.
 */
public final class GameStates {
	private GameStateManager stateManager;

	/**
	 * Strongly held screens are built once and are never released or rebuilt here.
	 */
	private MainMenuState settingsMenu;
	private LoadingState menuScreen;
	private MapState gameScreen;
	private ShopState mapScreen;
	private OptionState shopScreen;
	private TrophyRoomState hireScreen;
	private CreditsState cartScreen;
	private LogoState startScreen;

	// Held softly; recreated and attached again once collected
	private Reference loadingScreen;

	/**
	 * These follow the same soft rule as loadingScreen. Each field is a raw Reference, so its
	 * getter casts get() to the type it constructs. The cast and the constructor in a getter must
	 * stay in step.
	 */
	private Reference levelStart;
	private Reference levelPause;
	private Reference levelResults;
	private Reference levelUpgrade;
	private Reference levelSummary;
	private Reference levelBonus;
	private Reference levelReward;

	private Reference workshop;
	private Reference inventory;
	private Reference customers;
	private Reference orders;
	private Reference finances;
	private Reference upgrades;

	private Reference staffRoom;
	private Reference hiring;
	private Reference training;
	private Reference breaks;
	private Reference awards;

	private Reference machines;
	private Reference shelves;
	private Reference displays;
	private Reference rooms;
	private Reference decor;
	private Reference walls;
	private Reference floors;

	private Reference recipes;
	private Reference ingredients;
	private Reference tools;
	private Reference crafts;
	private Reference trades;
	private Reference sales;

	/**
	 * create() comes first so that getInstance() returns the manager just made.
	 */
	public GameStates() {
		GameStateManager.create();
		stateManager = GameStateManager.getInstance();
	}

	/**
	 * Once a softly held state is detached and nothing else refers to it, the collector may clear
	 * it. Its getter then builds a new one.
	 */
	public final void detachState(BaseGameState state) {
		stateManager.detachChild(state);
	}

	/**
	 * Unlike the soft getters, this does not check hasChild first.
	 */
	public final void attachState(BaseGameState state) {
		stateManager.attachChild(state);
	}

	/**
	 * Strong-getter pattern: attach on the first call, then setApp. Later calls return the same
	 * instance without attaching again, so a screen detached through detachState stays detached.
	 */
	public final MainMenuState getSettingsMenu() {
		if (settingsMenu == null) {
			settingsMenu = new MainMenuState();
			stateManager.attachChild(settingsMenu);
			settingsMenu.setApp(this);
		}
		return settingsMenu;
	}

	public final LoadingState getMenuScreen() {
		if (menuScreen == null) {
			menuScreen = new LoadingState();
			stateManager.attachChild(menuScreen);
			menuScreen.setApp(this);
		}
		return menuScreen;
	}

	/**
	 * The listener is used only when the state is first built. If the state already exists, this
	 * returns it unchanged and the listener is ignored.
	 */
	public final MapState getGameScreen(ProgressListener listener) {
		if (gameScreen == null) {
			gameScreen = new MapState(listener);
			stateManager.attachChild(gameScreen);
			gameScreen.setApp(this);
		}
		return gameScreen;
	}

	/**
	 * Whichever overload runs first decides how the single instance is built, with or without a
	 * listener.
	 */
	public final MapState getGameScreen() {
		if (gameScreen == null) {
			gameScreen = new MapState();
			stateManager.attachChild(gameScreen);
			gameScreen.setApp(this);
		}
		return gameScreen;
	}

	/**
	 * The listener matters only on first construction, as in getGameScreen(listener).
	 */
	public final ShopState getMapScreen(ProgressListener listener) {
		if (mapScreen == null) {
			mapScreen = new ShopState(listener);
			stateManager.attachChild(mapScreen);
			mapScreen.setApp(this);
		}
		return mapScreen;
	}

	public final ShopState getMapScreen() {
		if (mapScreen == null) {
			mapScreen = new ShopState();
			stateManager.attachChild(mapScreen);
			mapScreen.setApp(this);
		}
		return mapScreen;
	}

	public final OptionState getShopScreen() {
		if (shopScreen == null) {
			shopScreen = new OptionState();
			stateManager.attachChild(shopScreen);
			shopScreen.setApp(this);
		}
		return shopScreen;
	}

	public final TrophyRoomState getHireScreen() {
		if (hireScreen == null) {
			hireScreen = new TrophyRoomState();
			stateManager.attachChild(hireScreen);
			hireScreen.setApp(this);
		}
		return hireScreen;
	}

	public final CreditsState getCartScreen() {
		if (cartScreen == null) {
			cartScreen = new CreditsState();
			stateManager.attachChild(cartScreen);
			cartScreen.setApp(this);
		}
		return cartScreen;
	}

	/**
	 * Builds a LogoTestState, and callers see it only as a LogoState.
	 */
	public final LogoState getStartScreen() {
		if (startScreen == null) {
			startScreen = new LogoTestState();
			stateManager.attachChild(startScreen);
			startScreen.setApp(this);
		}
		return startScreen;
	}

	/**
	 * Soft-getter pattern: build a new state when none exists, otherwise attach the existing one
	 * again if the manager no longer holds it. The hasChild check keeps a state from being
	 * attached twice. Here setApp runs before attach, the reverse of the strongly held screens.
	 */
	public final DiaryState getLoadingScreen() {
		// The reference is null only before the first call. get() returns null once the collector
		// has cleared it.
		if (loadingScreen == null || loadingScreen.get() == null) {
			loadingScreen = new SoftReference(new DiaryState());
			((DiaryState) loadingScreen.get()).setApp(this);
			stateManager.attachChild((GameState) loadingScreen.get());
		} else {
			// This branch is reached when the state still exists but was detached, for example
			// through detachState.
			if (!stateManager.hasChild((GameState) loadingScreen.get())) {
				stateManager.attachChild((GameState) loadingScreen.get());
			}
		}
		return (DiaryState) loadingScreen.get();
	}

	/**
	 * Level states use the same soft pattern. A rebuilt instance starts fresh, so nothing stored
	 * on a cleared one survives.
	 */
	public final Level11State getLevelStart() {
		if (levelStart == null || levelStart.get() == null) {
			levelStart = new SoftReference(new Level11State());
			((LevelStateBase) levelStart.get()).setApp(this);
			stateManager.attachChild((GameState) levelStart.get());
		} else {
			if (!stateManager.hasChild((GameState) levelStart.get())) {
				stateManager.attachChild((GameState) levelStart.get());
			}
		}
		return (Level11State) levelStart.get();
	}

	public final Level12State getLevelPause() {
		if (levelPause == null || levelPause.get() == null) {
			levelPause = new SoftReference(new Level12State());
			((LevelStateBase) levelPause.get()).setApp(this);
			stateManager.attachChild((GameState) levelPause.get());
		} else {
			if (!stateManager.hasChild((GameState) levelPause.get())) {
				stateManager.attachChild((GameState) levelPause.get());
			}
		}
		return (Level12State) levelPause.get();
	}

	public final Level3State getLevelResults() {
		if (levelResults == null || levelResults.get() == null) {
			levelResults = new SoftReference(new Level3State());
			((LevelStateBase) levelResults.get()).setApp(this);
			stateManager.attachChild((GameState) levelResults.get());
		} else {
			if (!stateManager.hasChild((GameState) levelResults.get())) {
				stateManager.attachChild((GameState) levelResults.get());
			}
		}
		return (Level3State) levelResults.get();
	}

	public final Level14State getLevelUpgrade() {
		if (levelUpgrade == null || levelUpgrade.get() == null) {
			levelUpgrade = new SoftReference(new Level14State());
			((LevelStateBase) levelUpgrade.get()).setApp(this);
			stateManager.attachChild((GameState) levelUpgrade.get());
		} else {
			if (!stateManager.hasChild((GameState) levelUpgrade.get())) {
				stateManager.attachChild((GameState) levelUpgrade.get());
			}
		}
		return (Level14State) levelUpgrade.get();
	}

	public final Level5State getLevelSummary() {
		if (levelSummary == null || levelSummary.get() == null) {
			levelSummary = new SoftReference(new Level5State());
			((LevelStateBase) levelSummary.get()).setApp(this);
			stateManager.attachChild((GameState) levelSummary.get());
		} else {
			if (!stateManager.hasChild((GameState) levelSummary.get())) {
				stateManager.attachChild((GameState) levelSummary.get());
			}
		}
		return (Level5State) levelSummary.get();
	}

	public final Level16State getLevelBonus() {
		if (levelBonus == null || levelBonus.get() == null) {
			levelBonus = new SoftReference(new Level16State());
			((LevelStateBase) levelBonus.get()).setApp(this);
			stateManager.attachChild((GameState) levelBonus.get());
		} else {
			if (!stateManager.hasChild((GameState) levelBonus.get())) {
				stateManager.attachChild((GameState) levelBonus.get());
			}
		}
		return (Level16State) levelBonus.get();
	}

	public final LevelXState getLevelReward() {
		if (levelReward == null || levelReward.get() == null) {
			levelReward = new SoftReference(new LevelXState());
			((LevelStateBase) levelReward.get()).setApp(this);
			stateManager.attachChild((GameState) levelReward.get());
		} else {
			if (!stateManager.hasChild((GameState) levelReward.get())) {
				stateManager.attachChild((GameState) levelReward.get());
			}
		}
		return (LevelXState) levelReward.get();
	}

	public final Level2_1State getWorkshop() {
		if (workshop == null || workshop.get() == null) {
			workshop = new SoftReference(new Level2_1State());
			((LevelStateBase) workshop.get()).setApp(this);
			stateManager.attachChild((GameState) workshop.get());
		} else {
			if (!stateManager.hasChild((GameState) workshop.get())) {
				stateManager.attachChild((GameState) workshop.get());
			}
		}
		return (Level2_1State) workshop.get();
	}

	public final Level2_2State getInventory() {
		if (inventory == null || inventory.get() == null) {
			inventory = new SoftReference(new Level2_2State());
			((LevelStateBase) inventory.get()).setApp(this);
			stateManager.attachChild((GameState) inventory.get());
		} else {
			if (!stateManager.hasChild((GameState) inventory.get())) {
				stateManager.attachChild((GameState) inventory.get());
			}
		}
		return (Level2_2State) inventory.get();
	}

	public final Level23State getCustomers() {
		if (customers == null || customers.get() == null) {
			customers = new SoftReference(new Level23State());
			((LevelStateBase) customers.get()).setApp(this);
			stateManager.attachChild((GameState) customers.get());
		} else {
			if (!stateManager.hasChild((GameState) customers.get())) {
				stateManager.attachChild((GameState) customers.get());
			}
		}
		return (Level23State) customers.get();
	}

	public final Level24State getOrders() {
		if (orders == null || orders.get() == null) {
			orders = new SoftReference(new Level24State());
			((LevelStateBase) orders.get()).setApp(this);
			stateManager.attachChild((GameState) orders.get());
		} else {
			if (!stateManager.hasChild((GameState) orders.get())) {
				stateManager.attachChild((GameState) orders.get());
			}
		}
		return (Level24State) orders.get();
	}

	public final Level2_5State getFinances() {
		if (finances == null || finances.get() == null) {
			finances = new SoftReference(new Level2_5State());
			((LevelStateBase) finances.get()).setApp(this);
			stateManager.attachChild((GameState) finances.get());
		} else {
			if (!stateManager.hasChild((GameState) finances.get())) {
				stateManager.attachChild((GameState) finances.get());
			}
		}
		return (Level2_5State) finances.get();
	}

	public final Level2XState getUpgrades() {
		if (upgrades == null || upgrades.get() == null) {
			upgrades = new SoftReference(new Level2XState());
			((LevelStateBase) upgrades.get()).setApp(this);
			stateManager.attachChild((GameState) upgrades.get());
		} else {
			if (!stateManager.hasChild((GameState) upgrades.get())) {
				stateManager.attachChild((GameState) upgrades.get());
			}
		}
		return (Level2XState) upgrades.get();
	}

	public final Level31State getStaffRoom() {
		if (staffRoom == null || staffRoom.get() == null) {
			staffRoom = new SoftReference(new Level31State());
			((LevelStateBase) staffRoom.get()).setApp(this);
			stateManager.attachChild((GameState) staffRoom.get());
		} else {
			if (!stateManager.hasChild((GameState) staffRoom.get())) {
				stateManager.attachChild((GameState) staffRoom.get());
			}
		}
		return (Level31State) staffRoom.get();
	}

	public final Level32State getHiring() {
		if (hiring == null || hiring.get() == null) {
			hiring = new SoftReference(new Level32State());
			((LevelStateBase) hiring.get()).setApp(this);
			stateManager.attachChild((GameState) hiring.get());
		} else {
			if (!stateManager.hasChild((GameState) hiring.get())) {
				stateManager.attachChild((GameState) hiring.get());
			}
		}
		return (Level32State) hiring.get();
	}

	public final Level33State getTraining() {
		if (training == null || training.get() == null) {
			training = new SoftReference(new Level33State());
			((LevelStateBase) training.get()).setApp(this);
			stateManager.attachChild((GameState) training.get());
		} else {
			if (!stateManager.hasChild((GameState) training.get())) {
				stateManager.attachChild((GameState) training.get());
			}
		}
		return (Level33State) training.get();
	}

	public final Level34State getBreaks() {
		if (breaks == null || breaks.get() == null) {
			breaks = new SoftReference(new Level34State());
			((LevelStateBase) breaks.get()).setApp(this);
			stateManager.attachChild((GameState) breaks.get());
		} else {
			if (!stateManager.hasChild((GameState) breaks.get())) {
				stateManager.attachChild((GameState) breaks.get());
			}
		}
		return (Level34State) breaks.get();
	}

	public final Level35State getAwards() {
		if (awards == null || awards.get() == null) {
			awards = new SoftReference(new Level35State());
			((LevelStateBase) awards.get()).setApp(this);
			stateManager.attachChild((GameState) awards.get());
		} else {
			if (!stateManager.hasChild((GameState) awards.get())) {
				stateManager.attachChild((GameState) awards.get());
			}
		}
		return (Level35State) awards.get();
	}

	public final Level3XState getMachines() {
		if (machines == null || machines.get() == null) {
			machines = new SoftReference(new Level3XState());
			((LevelStateBase) machines.get()).setApp(this);
			stateManager.attachChild((GameState) machines.get());
		} else {
			if (!stateManager.hasChild((GameState) machines.get())) {
				stateManager.attachChild((GameState) machines.get());
			}
		}
		return (Level3XState) machines.get();
	}

	public final Level41State getShelves() {
		if (shelves == null || shelves.get() == null) {
			shelves = new SoftReference(new Level41State());
			((LevelStateBase) shelves.get()).setApp(this);
			stateManager.attachChild((GameState) shelves.get());
		} else {
			if (!stateManager.hasChild((GameState) shelves.get())) {
				stateManager.attachChild((GameState) shelves.get());
			}
		}
		return (Level41State) shelves.get();
	}

	public final Level42State getDisplays() {
		if (displays == null || displays.get() == null) {
			displays = new SoftReference(new Level42State());
			((LevelStateBase) displays.get()).setApp(this);
			stateManager.attachChild((GameState) displays.get());
		} else {
			if (!stateManager.hasChild((GameState) displays.get())) {
				stateManager.attachChild((GameState) displays.get());
			}
		}
		return (Level42State) displays.get();
	}

	public final Level43State getRooms() {
		if (rooms == null || rooms.get() == null) {
			rooms = new SoftReference(new Level43State());
			((LevelStateBase) rooms.get()).setApp(this);
			stateManager.attachChild((GameState) rooms.get());
		} else {
			if (!stateManager.hasChild((GameState) rooms.get())) {
				stateManager.attachChild((GameState) rooms.get());
			}
		}
		return (Level43State) rooms.get();
	}

	public final Level44State getDecor() {
		if (decor == null || decor.get() == null) {
			decor = new SoftReference(new Level44State());
			((LevelStateBase) decor.get()).setApp(this);
			stateManager.attachChild((GameState) decor.get());
		} else {
			if (!stateManager.hasChild((GameState) decor.get())) {
				stateManager.attachChild((GameState) decor.get());
			}
		}
		return (Level44State) decor.get();
	}

	public final Level45State getWalls() {
		if (walls == null || walls.get() == null) {
			walls = new SoftReference(new Level45State());
			((LevelStateBase) walls.get()).setApp(this);
			stateManager.attachChild((GameState) walls.get());
		} else {
			if (!stateManager.hasChild((GameState) walls.get())) {
				stateManager.attachChild((GameState) walls.get());
			}
		}
		return (Level45State) walls.get();
	}

	public final Level4XState getFloors() {
		if (floors == null || floors.get() == null) {
			floors = new SoftReference(new Level4XState());
			((LevelStateBase) floors.get()).setApp(this);
			stateManager.attachChild((GameState) floors.get());
		} else {
			if (!stateManager.hasChild((GameState) floors.get())) {
				stateManager.attachChild((GameState) floors.get());
			}
		}
		return (Level4XState) floors.get();
	}

	public final Level51State getRecipes() {
		if (recipes == null || recipes.get() == null) {
			recipes = new SoftReference(new Level51State());
			((LevelStateBase) recipes.get()).setApp(this);
			stateManager.attachChild((GameState) recipes.get());
		} else {
			if (!stateManager.hasChild((GameState) recipes.get())) {
				stateManager.attachChild((GameState) recipes.get());
			}
		}
		return (Level51State) recipes.get();
	}

	public final Chapter5Level2State getIngredients() {
		if (ingredients == null || ingredients.get() == null) {
			ingredients = new SoftReference(new Chapter5Level2State());
			((LevelStateBase) ingredients.get()).setApp(this);
			stateManager.attachChild((GameState) ingredients.get());
		} else {
			if (!stateManager.hasChild((GameState) ingredients.get())) {
				stateManager.attachChild((GameState) ingredients.get());
			}
		}
		return (Chapter5Level2State) ingredients.get();
	}

	public final Level53State getTools() {
		if (tools == null || tools.get() == null) {
			tools = new SoftReference(new Level53State());
			((LevelStateBase) tools.get()).setApp(this);
			stateManager.attachChild((GameState) tools.get());
		} else {
			if (!stateManager.hasChild((GameState) tools.get())) {
				stateManager.attachChild((GameState) tools.get());
			}
		}
		return (Level53State) tools.get();
	}

	public final Level54 getCrafts() {
		if (crafts == null || crafts.get() == null) {
			crafts = new SoftReference(new Level54());
			((LevelStateBase) crafts.get()).setApp(this);
			stateManager.attachChild((GameState) crafts.get());
		} else {
			if (!stateManager.hasChild((GameState) crafts.get())) {
				stateManager.attachChild((GameState) crafts.get());
			}
		}
		return (Level54) crafts.get();
	}

	public final Level55State getTrades() {
		if (trades == null || trades.get() == null) {
			trades = new SoftReference(new Level55State());
			((LevelStateBase) trades.get()).setApp(this);
			stateManager.attachChild((GameState) trades.get());
		} else {
			if (!stateManager.hasChild((GameState) trades.get())) {
				stateManager.attachChild((GameState) trades.get());
			}
		}
		return (Level55State) trades.get();
	}

	public final Level5XState getSales() {
		if (sales == null || sales.get() == null) {
			sales = new SoftReference(new Level5XState());
			((LevelStateBase) sales.get()).setApp(this);
			stateManager.attachChild((GameState) sales.get());
		} else {
			if (!stateManager.hasChild((GameState) sales.get())) {
				stateManager.attachChild((GameState) sales.get());
			}
		}
		return (Level5XState) sales.get();
	}

}
