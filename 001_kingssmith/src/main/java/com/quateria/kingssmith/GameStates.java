/*
 * Creates game states on demand, attaches each to the engine's GameStateManager and gives it this
 * object through setApp, so a state can reach the others through the same getters. The menu,
 * loading, map, shop, option, trophy room, credits and logo states are built once and kept for as
 * long as this object lives. The diary and every level state sit behind a SoftReference instead.
 * If the collector clears one, the next getter call builds a fresh instance, links it and attaches
 * it; if the old one is still there but detached, the getter attaches it again.
 */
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
 * Game.main makes one instance and passes it to LoadingTask, and every state built here gets the
 * same instance through setApp.
 */
public final class GameStates {
	/**
	 * Set once by the constructor; every getter and both the attach and detach methods go through
	 * this manager.
	 */
	private GameStateManager stateManager;

	/**
	 * Strong references: once built, each of these states lives as long as this object. Its getter
	 * returns it without checking hasChild, so after detachState it stays detached until
	 * attachState is called.
	 */
	private MainMenuState mainMenuState;
	private LoadingState loadingState;
	private MapState mapState;
	private ShopState shopState;
	private OptionState optionState;
	private TrophyRoomState trophyRoomState;
	private CreditsState creditsState;
	/**
	 * Typed as LogoState, but getLogoState stores a LogoTestState in it.
	 */
	private LogoState logoState;

	// Held softly; recreated and attached again once collected
	private Reference diaryState;

	/**
	 * These follow the same soft rule as diaryState. Each field is a raw Reference, so its
	 * getter casts get() to the type it constructs. The cast and the constructor in a getter must
	 * stay in step.
	 */
	private Reference level11State;
	private Reference level12State;
	private Reference level3State;
	private Reference level14State;
	private Reference level5State;
	private Reference level16State;
	private Reference levelXState;

	/**
	 * Fields for the chapter2 package states; each is null until its getter first runs.
	 */
	private Reference level2_1State;
	private Reference level2_2State;
	private Reference level23State;
	private Reference level24State;
	private Reference level2_5State;
	private Reference level2XState;

	private Reference level31State;
	private Reference level32State;
	private Reference level33State;
	private Reference level34State;
	private Reference level35State;

	private Reference level3XState;
	private Reference level41State;
	private Reference level42State;
	private Reference level43State;
	private Reference level44State;
	private Reference level45State;
	private Reference level4XState;

	private Reference level51State;
	private Reference chapter5Level2State;
	private Reference level53State;
	private Reference level54;
	private Reference level55State;
	private Reference level5XState;

	/**
	 * create() runs before getInstance(), so stateManager is the manager it set up; every getter
	 * depends on this field being non-null.
	 */
	public GameStates() {
		GameStateManager.create();
		stateManager = GameStateManager.getInstance();
	}

	/**
	 * Leaves this object's field in place. A soft getter sees the missing child and, while the
	 * state is still in memory, attaches it again on its next call; a strong getter returns it
	 * still detached.
	 */
	public final void detachState(BaseGameState state) {
		stateManager.detachChild(state);
	}

	/**
	 * The way back for a strong state removed with detachState, since its getter never reattaches
	 * it.
	 */
	public final void attachState(BaseGameState state) {
		stateManager.attachChild(state);
	}

	/**
	 * Here the new state is attached before setApp, the reverse of the soft getters below;
	 * LoadingTask activates this state once loading has finished.
	 */
	public final MainMenuState getMainMenuState() {
		if (mainMenuState == null) {
			mainMenuState = new MainMenuState();
			stateManager.attachChild(mainMenuState);
			mainMenuState.setApp(this);
		}
		return mainMenuState;
	}

	/**
	 * Game.main asks for this state first, gives it a LoadingTask batch, and has the logo state
	 * switch to it.
	 */
	public final LoadingState getLoadingState() {
		if (loadingState == null) {
			loadingState = new LoadingState();
			stateManager.attachChild(loadingState);
			loadingState.setApp(this);
		}
		return loadingState;
	}

	/**
	 * The listener reaches only the constructor on the first call. If getMapState() has already
	 * built the map, this returns that state and the listener is never passed on.
	 */
	public final MapState getMapState(ProgressListener listener) {
		if (mapState == null) {
			mapState = new MapState(listener);
			stateManager.attachChild(mapState);
			mapState.setApp(this);
		}
		return mapState;
	}

	/**
	 * Shares mapState with the listener overload, so whichever overload runs first fixes how the
	 * map is built. A map built here has no listener even if getMapState(listener) is called
	 * later.
	 */
	public final MapState getMapState() {
		if (mapState == null) {
			mapState = new MapState();
			stateManager.attachChild(mapState);
			mapState.setApp(this);
		}
		return mapState;
	}

	/**
	 * The listener matters only on first construction, as in getMapState(listener).
	 */
	public final ShopState getShopState(ProgressListener listener) {
		// Example: calling getShopState() and then getShopState(l) returns the shop from the first
		// call, and l is never handed to it.
		if (shopState == null) {
			shopState = new ShopState(listener);
			stateManager.attachChild(shopState);
			shopState.setApp(this);
		}
		return shopState;
	}

	/**
	 * Builds the shop through the no-argument constructor when no shop exists yet.
	 */
	public final ShopState getShopState() {
		if (shopState == null) {
			shopState = new ShopState();
			stateManager.attachChild(shopState);
			shopState.setApp(this);
		}
		return shopState;
	}

	/**
	 * Built on the first call and reused afterwards; no later call changes which OptionState is
	 * returned.
	 */
	public final OptionState getOptionState() {
		if (optionState == null) {
			optionState = new OptionState();
			stateManager.attachChild(optionState);
			optionState.setApp(this);
		}
		return optionState;
	}

	/**
	 * Same build-once path as the menu: construct, attach, then setApp.
	 */
	public final TrophyRoomState getTrophyRoomState() {
		if (trophyRoomState == null) {
			trophyRoomState = new TrophyRoomState();
			stateManager.attachChild(trophyRoomState);
			trophyRoomState.setApp(this);
		}
		return trophyRoomState;
	}

	/**
	 * Returns the same CreditsState on every call after the first.
	 */
	public final CreditsState getCreditsState() {
		if (creditsState == null) {
			creditsState = new CreditsState();
			stateManager.attachChild(creditsState);
			creditsState.setApp(this);
		}
		return creditsState;
	}

	/**
	 * Builds a LogoTestState, not a plain LogoState, and returns it through the LogoState type;
	 * Game.main activates it and sets the loading state as its next state.
	 */
	public final LogoState getLogoState() {
		if (logoState == null) {
			logoState = new LogoTestState();
			stateManager.attachChild(logoState);
			logoState.setApp(this);
		}
		return logoState;
	}

	/**
	 * Trace: on the first call diaryState is null, so a DiaryState is built, wrapped, linked and
	 * attached. On a later call with the object still in memory, it is attached again only if
	 * hasChild is false. Once the collector has cleared the reference, get() returns null and the
	 * first branch builds a new DiaryState, so anything the old one held is gone.
	 */
	public final DiaryState getDiaryState() {
		if (diaryState == null || diaryState.get() == null) {
			diaryState = new SoftReference(new DiaryState());
			((DiaryState) diaryState.get()).setApp(this);
			stateManager.attachChild((GameState) diaryState.get());
		} else {
			// hasChild keeps a state that is still attached from being added to the manager a
			// second time.
			if (!stateManager.hasChild((GameState) diaryState.get())) {
				stateManager.attachChild((GameState) diaryState.get());
			}
		}
		return (DiaryState) diaryState.get();
	}

	/**
	 * Each level getter links the new state through a LevelStateBase cast before attaching it, so
	 * a level class that does not extend LevelStateBase fails here with a ClassCastException.
	 */
	public final Level11State getLevel11State() {
		// The null test covers the first call; the get() test covers a reference the collector has
		// cleared.
		if (level11State == null || level11State.get() == null) {
			// A cleared reference is replaced by a new SoftReference rather than refilled, since a
			// SoftReference cannot be given a new referent.
			level11State = new SoftReference(new Level11State());
			((LevelStateBase) level11State.get()).setApp(this);
			stateManager.attachChild((GameState) level11State.get());
		} else {
			// A level removed with detachState but not yet collected comes back as the same
			// object, keeping its fields.
			if (!stateManager.hasChild((GameState) level11State.get())) {
				stateManager.attachChild((GameState) level11State.get());
			}
		}
		return (Level11State) level11State.get();
	}

	/**
	 * Two calls in a row return the same object and attach it once: the second call finds get()
	 * non-null and hasChild true, so it only returns.
	 */
	public final Level12State getLevel12State() {
		if (level12State == null || level12State.get() == null) {
			level12State = new SoftReference(new Level12State());
			((LevelStateBase) level12State.get()).setApp(this);
			stateManager.attachChild((GameState) level12State.get());
		} else {
			if (!stateManager.hasChild((GameState) level12State.get())) {
				stateManager.attachChild((GameState) level12State.get());
			}
		}
		return (Level12State) level12State.get();
	}

	/**
	 * setApp runs before attaching, as in every soft getter, so the state already holds this
	 * object when the manager first sees it.
	 */
	public final Level3State getLevel3State() {
		if (level3State == null || level3State.get() == null) {
			level3State = new SoftReference(new Level3State());
			((LevelStateBase) level3State.get()).setApp(this);
			stateManager.attachChild((GameState) level3State.get());
		} else {
			if (!stateManager.hasChild((GameState) level3State.get())) {
				stateManager.attachChild((GameState) level3State.get());
			}
		}
		return (Level3State) level3State.get();
	}

	/**
	 * If this level is detached and then collected, the next call builds a new Level14State
	 * instead of reattaching, so values set on the old instance do not carry over.
	 */
	public final Level14State getLevel14State() {
		if (level14State == null || level14State.get() == null) {
			level14State = new SoftReference(new Level14State());
			((LevelStateBase) level14State.get()).setApp(this);
			stateManager.attachChild((GameState) level14State.get());
		} else {
			if (!stateManager.hasChild((GameState) level14State.get())) {
				stateManager.attachChild((GameState) level14State.get());
			}
		}
		return (Level14State) level14State.get();
	}

	/**
	 * A caller that keeps the returned object holds it strongly, so the soft reference cannot be
	 * cleared while that caller's reference lives.
	 */
	public final Level5State getLevel5State() {
		if (level5State == null || level5State.get() == null) {
			level5State = new SoftReference(new Level5State());
			((LevelStateBase) level5State.get()).setApp(this);
			stateManager.attachChild((GameState) level5State.get());
		} else {
			if (!stateManager.hasChild((GameState) level5State.get())) {
				stateManager.attachChild((GameState) level5State.get());
			}
		}
		return (Level5State) level5State.get();
	}

	/**
	 * The else branch never calls setApp again; a reattached state keeps the link it got when it
	 * was built.
	 */
	public final Level16State getLevel16State() {
		if (level16State == null || level16State.get() == null) {
			level16State = new SoftReference(new Level16State());
			((LevelStateBase) level16State.get()).setApp(this);
			stateManager.attachChild((GameState) level16State.get());
		} else {
			if (!stateManager.hasChild((GameState) level16State.get())) {
				stateManager.attachChild((GameState) level16State.get());
			}
		}
		return (Level16State) level16State.get();
	}

	/**
	 * Nothing in these getters detaches another level; every level attached here stays a child of
	 * the manager until detachState is called for it.
	 */
	public final LevelXState getLevelXState() {
		if (levelXState == null || levelXState.get() == null) {
			levelXState = new SoftReference(new LevelXState());
			((LevelStateBase) levelXState.get()).setApp(this);
			stateManager.attachChild((GameState) levelXState.get());
		} else {
			if (!stateManager.hasChild((GameState) levelXState.get())) {
				stateManager.attachChild((GameState) levelXState.get());
			}
		}
		return (LevelXState) levelXState.get();
	}

	/**
	 * Getters from here to getLevel2XState build classes from the chapter2 package and repeat the
	 * pattern above; only the field, the constructed class and the final cast differ.
	 */
	public final Level2_1State getLevel2_1State() {
		if (level2_1State == null || level2_1State.get() == null) {
			level2_1State = new SoftReference(new Level2_1State());
			((LevelStateBase) level2_1State.get()).setApp(this);
			stateManager.attachChild((GameState) level2_1State.get());
		} else {
			if (!stateManager.hasChild((GameState) level2_1State.get())) {
				stateManager.attachChild((GameState) level2_1State.get());
			}
		}
		return (Level2_1State) level2_1State.get();
	}

	public final Level2_2State getLevel2_2State() {
		if (level2_2State == null || level2_2State.get() == null) {
			level2_2State = new SoftReference(new Level2_2State());
			((LevelStateBase) level2_2State.get()).setApp(this);
			stateManager.attachChild((GameState) level2_2State.get());
		} else {
			if (!stateManager.hasChild((GameState) level2_2State.get())) {
				stateManager.attachChild((GameState) level2_2State.get());
			}
		}
		return (Level2_2State) level2_2State.get();
	}

	/**
	 * Each of these getters may construct a new state, so a call can be costly the first time and
	 * again after any collection.
	 */
	public final Level23State getLevel23State() {
		if (level23State == null || level23State.get() == null) {
			level23State = new SoftReference(new Level23State());
			((LevelStateBase) level23State.get()).setApp(this);
			stateManager.attachChild((GameState) level23State.get());
		} else {
			if (!stateManager.hasChild((GameState) level23State.get())) {
				stateManager.attachChild((GameState) level23State.get());
			}
		}
		return (Level23State) level23State.get();
	}

	public final Level24State getLevel24State() {
		if (level24State == null || level24State.get() == null) {
			level24State = new SoftReference(new Level24State());
			((LevelStateBase) level24State.get()).setApp(this);
			stateManager.attachChild((GameState) level24State.get());
		} else {
			if (!stateManager.hasChild((GameState) level24State.get())) {
				stateManager.attachChild((GameState) level24State.get());
			}
		}
		return (Level24State) level24State.get();
	}

	public final Level2_5State getLevel2_5State() {
		if (level2_5State == null || level2_5State.get() == null) {
			level2_5State = new SoftReference(new Level2_5State());
			((LevelStateBase) level2_5State.get()).setApp(this);
			stateManager.attachChild((GameState) level2_5State.get());
		} else {
			if (!stateManager.hasChild((GameState) level2_5State.get())) {
				stateManager.attachChild((GameState) level2_5State.get());
			}
		}
		return (Level2_5State) level2_5State.get();
	}

	/**
	 * Returns a state that is attached to the manager, whichever branch ran.
	 */
	public final Level2XState getLevel2XState() {
		if (level2XState == null || level2XState.get() == null) {
			level2XState = new SoftReference(new Level2XState());
			((LevelStateBase) level2XState.get()).setApp(this);
			stateManager.attachChild((GameState) level2XState.get());
		} else {
			if (!stateManager.hasChild((GameState) level2XState.get())) {
				stateManager.attachChild((GameState) level2XState.get());
			}
		}
		return (Level2XState) level2XState.get();
	}

	/**
	 * Building a level only constructs, links and attaches it; activating the returned state is
	 * left to the caller.
	 */
	public final Level31State getLevel31State() {
		if (level31State == null || level31State.get() == null) {
			level31State = new SoftReference(new Level31State());
			((LevelStateBase) level31State.get()).setApp(this);
			stateManager.attachChild((GameState) level31State.get());
		} else {
			if (!stateManager.hasChild((GameState) level31State.get())) {
				stateManager.attachChild((GameState) level31State.get());
			}
		}
		return (Level31State) level31State.get();
	}

	/**
	 * getLevel32State and getLevel31State use separate fields, so both levels can be held and
	 * attached at once.
	 */
	public final Level32State getLevel32State() {
		if (level32State == null || level32State.get() == null) {
			level32State = new SoftReference(new Level32State());
			((LevelStateBase) level32State.get()).setApp(this);
			stateManager.attachChild((GameState) level32State.get());
		} else {
			if (!stateManager.hasChild((GameState) level32State.get())) {
				stateManager.attachChild((GameState) level32State.get());
			}
		}
		return (Level32State) level32State.get();
	}

	public final Level33State getLevel33State() {
		if (level33State == null || level33State.get() == null) {
			level33State = new SoftReference(new Level33State());
			((LevelStateBase) level33State.get()).setApp(this);
			stateManager.attachChild((GameState) level33State.get());
		} else {
			if (!stateManager.hasChild((GameState) level33State.get())) {
				stateManager.attachChild((GameState) level33State.get());
			}
		}
		return (Level33State) level33State.get();
	}

	/**
	 * The soft reference lets memory be reclaimed from a detached level; the cost is a full
	 * rebuild on the next call.
	 */
	public final Level34State getLevel34State() {
		if (level34State == null || level34State.get() == null) {
			level34State = new SoftReference(new Level34State());
			((LevelStateBase) level34State.get()).setApp(this);
			stateManager.attachChild((GameState) level34State.get());
		} else {
			if (!stateManager.hasChild((GameState) level34State.get())) {
				stateManager.attachChild((GameState) level34State.get());
			}
		}
		return (Level34State) level34State.get();
	}

	public final Level35State getLevel35State() {
		if (level35State == null || level35State.get() == null) {
			level35State = new SoftReference(new Level35State());
			((LevelStateBase) level35State.get()).setApp(this);
			stateManager.attachChild((GameState) level35State.get());
		} else {
			if (!stateManager.hasChild((GameState) level35State.get())) {
				stateManager.attachChild((GameState) level35State.get());
			}
		}
		return (Level35State) level35State.get();
	}

	public final Level3XState getLevel3XState() {
		if (level3XState == null || level3XState.get() == null) {
			level3XState = new SoftReference(new Level3XState());
			((LevelStateBase) level3XState.get()).setApp(this);
			stateManager.attachChild((GameState) level3XState.get());
		} else {
			if (!stateManager.hasChild((GameState) level3XState.get())) {
				stateManager.attachChild((GameState) level3XState.get());
			}
		}
		return (Level3XState) level3XState.get();
	}

	/**
	 * Getters from here to getLevel4XState build classes from the levels2 package; the pattern is
	 * unchanged.
	 */
	public final Level41State getLevel41State() {
		if (level41State == null || level41State.get() == null) {
			level41State = new SoftReference(new Level41State());
			((LevelStateBase) level41State.get()).setApp(this);
			stateManager.attachChild((GameState) level41State.get());
		} else {
			if (!stateManager.hasChild((GameState) level41State.get())) {
				stateManager.attachChild((GameState) level41State.get());
			}
		}
		return (Level41State) level41State.get();
	}

	public final Level42State getLevel42State() {
		if (level42State == null || level42State.get() == null) {
			level42State = new SoftReference(new Level42State());
			((LevelStateBase) level42State.get()).setApp(this);
			stateManager.attachChild((GameState) level42State.get());
		} else {
			if (!stateManager.hasChild((GameState) level42State.get())) {
				stateManager.attachChild((GameState) level42State.get());
			}
		}
		return (Level42State) level42State.get();
	}

	/**
	 * Worked case: level43State is set, get() is non-null and hasChild is false after detachState,
	 * so there is one attachChild call, no new object and no setApp.
	 */
	public final Level43State getLevel43State() {
		if (level43State == null || level43State.get() == null) {
			level43State = new SoftReference(new Level43State());
			((LevelStateBase) level43State.get()).setApp(this);
			stateManager.attachChild((GameState) level43State.get());
		} else {
			if (!stateManager.hasChild((GameState) level43State.get())) {
				stateManager.attachChild((GameState) level43State.get());
			}
		}
		return (Level43State) level43State.get();
	}

	public final Level44State getLevel44State() {
		if (level44State == null || level44State.get() == null) {
			level44State = new SoftReference(new Level44State());
			((LevelStateBase) level44State.get()).setApp(this);
			stateManager.attachChild((GameState) level44State.get());
		} else {
			if (!stateManager.hasChild((GameState) level44State.get())) {
				stateManager.attachChild((GameState) level44State.get());
			}
		}
		return (Level44State) level44State.get();
	}

	public final Level45State getLevel45State() {
		if (level45State == null || level45State.get() == null) {
			level45State = new SoftReference(new Level45State());
			((LevelStateBase) level45State.get()).setApp(this);
			stateManager.attachChild((GameState) level45State.get());
		} else {
			if (!stateManager.hasChild((GameState) level45State.get())) {
				stateManager.attachChild((GameState) level45State.get());
			}
		}
		return (Level45State) level45State.get();
	}

	public final Level4XState getLevel4XState() {
		if (level4XState == null || level4XState.get() == null) {
			level4XState = new SoftReference(new Level4XState());
			((LevelStateBase) level4XState.get()).setApp(this);
			stateManager.attachChild((GameState) level4XState.get());
		} else {
			if (!stateManager.hasChild((GameState) level4XState.get())) {
				stateManager.attachChild((GameState) level4XState.get());
			}
		}
		return (Level4XState) level4XState.get();
	}

	/**
	 * Getters from here to the end build classes from the levelFive package.
	 */
	public final Level51State getLevel51State() {
		if (level51State == null || level51State.get() == null) {
			level51State = new SoftReference(new Level51State());
			((LevelStateBase) level51State.get()).setApp(this);
			stateManager.attachChild((GameState) level51State.get());
		} else {
			if (!stateManager.hasChild((GameState) level51State.get())) {
				stateManager.attachChild((GameState) level51State.get());
			}
		}
		return (Level51State) level51State.get();
	}

	/**
	 * Field, constructor and cast here all use the Chapter5Level2 name; changing the class means
	 * changing all three.
	 */
	public final Chapter5Level2State getChapter5Level2State() {
		if (chapter5Level2State == null || chapter5Level2State.get() == null) {
			chapter5Level2State = new SoftReference(new Chapter5Level2State());
			((LevelStateBase) chapter5Level2State.get()).setApp(this);
			stateManager.attachChild((GameState) chapter5Level2State.get());
		} else {
			if (!stateManager.hasChild((GameState) chapter5Level2State.get())) {
				stateManager.attachChild((GameState) chapter5Level2State.get());
			}
		}
		return (Chapter5Level2State) chapter5Level2State.get();
	}

	/**
	 * Worked case: level53State has been cleared, so a new Level53State is built, setApp(this) and
	 * attachChild run, and then the cast returns it.
	 */
	public final Level53State getLevel53State() {
		if (level53State == null || level53State.get() == null) {
			level53State = new SoftReference(new Level53State());
			((LevelStateBase) level53State.get()).setApp(this);
			stateManager.attachChild((GameState) level53State.get());
		} else {
			if (!stateManager.hasChild((GameState) level53State.get())) {
				stateManager.attachChild((GameState) level53State.get());
			}
		}
		return (Level53State) level53State.get();
	}

	/**
	 * The one level getter without the State suffix; Level54 is still set up through the
	 * LevelStateBase cast, so it must extend that class like the others.
	 */
	public final Level54 getLevel54() {
		if (level54 == null || level54.get() == null) {
			level54 = new SoftReference(new Level54());
			((LevelStateBase) level54.get()).setApp(this);
			stateManager.attachChild((GameState) level54.get());
		} else {
			if (!stateManager.hasChild((GameState) level54.get())) {
				stateManager.attachChild((GameState) level54.get());
			}
		}
		return (Level54) level54.get();
	}

	/**
	 * Returns the same object as long as the previous one is still reachable; which object is
	 * returned can change only after the reference is cleared.
	 */
	public final Level55State getLevel55State() {
		if (level55State == null || level55State.get() == null) {
			level55State = new SoftReference(new Level55State());
			((LevelStateBase) level55State.get()).setApp(this);
			stateManager.attachChild((GameState) level55State.get());
		} else {
			if (!stateManager.hasChild((GameState) level55State.get())) {
				stateManager.attachChild((GameState) level55State.get());
			}
		}
		return (Level55State) level55State.get();
	}

	/**
	 * Last of the soft getters; a new level needs its own Reference field and a getter built the
	 * same way.
	 */
	public final Level5XState getLevel5XState() {
		if (level5XState == null || level5XState.get() == null) {
			level5XState = new SoftReference(new Level5XState());
			((LevelStateBase) level5XState.get()).setApp(this);
			stateManager.attachChild((GameState) level5XState.get());
		} else {
			if (!stateManager.hasChild((GameState) level5XState.get())) {
				stateManager.attachChild((GameState) level5XState.get());
			}
		}
		return (Level5XState) level5XState.get();
	}

}
