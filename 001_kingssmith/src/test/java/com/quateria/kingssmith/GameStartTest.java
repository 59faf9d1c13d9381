package com.quateria.kingssmith;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.prefs.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jme.input.KeyInput;
import com.jme.input.MouseInput;
import com.jme.renderer.AbstractCamera;
import com.jme.renderer.Renderer;
import com.jme.system.DisplaySystem;
import com.jme.system.PreferencesGameSettings;
import com.jme.system.dummy.DummySystemProvider;
import com.jmex.audio.AudioSystem;
import com.jmex.game.StandardGame;
import com.jmex.game.state.GameStateManager;
import com.quateria.kingssmith.view.states.LoadingState;

import she.IniSettings;

public class GameStartTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void startLoadingEndsInTheMainMenu() throws Exception {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		// the dummy renderer has no camera; the states set up the renderer's one
		Field camera = Renderer.class.getDeclaredField("camera");
		camera.setAccessible(true);
		camera.set(DisplaySystem.getDisplaySystem().getRenderer(), new AbstractCamera() {
			public int getWidth() { return 800; }
			public int getHeight() { return 600; }
			public void apply() {}
			public void resize(int width, int height) {}
			public void onViewPortChange() {}
		});
		// no OpenAL without natives: the clips are loaded onto silent tracks
		Field audio = AudioSystem.class.getDeclaredField("system");
		audio.setAccessible(true);
		audio.set(null, new SilentAudio());
		MouseInput.setProvider(MouseInput.INPUT_AWT);
		KeyInput.setProvider(KeyInput.INPUT_AWT);
		System.setProperty("user.home", home.getRoot().getPath());
		// she.ini comes from the classpath, as on a first start
		IniSettings.init(true, Game.getDataDirectory());
		// given settings, StandardGame asks for none in its dialog
		Game.game = new StandardGame("King's Smith test", StandardGame.GameType.GRAPHICAL,
				new PreferencesGameSettings(Preferences.userRoot().node("kingssmith-test")));

		// what Game.main does once the game window is up
		GameStates gameStates = new GameStates();
		LoadingState loadingState = gameStates.getLoadingState();
		loadingState.setLoadingBatch(new LoadingTask(gameStates, loadingState));
		loadingState.activate();

		for (int i = 0; i < 600 && loadingState.isActive(); i++) {
			Thread.sleep(100);
		}
		assertTrue(GameStateManager.getInstance().getChild("MainMenuState").isActive());
	}
}
