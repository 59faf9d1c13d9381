package com.quateria.kingssmith;

import com.jmex.game.StandardGame;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.view.common.container.ContainerHost;
import com.quateria.kingssmith.view.states.LoadingState;
import com.quateria.kingssmith.view.states.logo.LogoState;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import she.IniSettings;
import she.utils.os.OS;

public class Game {
	private static String version = "final_version-1.4.3_1.5";

	public static StandardGame game;

	// Held for the whole run: the LogManager keeps loggers only weakly, and a collected "main"
	// logger comes back without the level and the file handler that main gives it.
	private static final Logger mainLog = Logger.getLogger("main");

	/**
	 * Main method that starts the game
	 */
	public static void main(String args[]) {
		// Only this thread gets the handler. An uncaught exception here, including one from
		// setupLogFile, ends the process through CrashHandler.
		Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler());
		// The root logger is held at WARNING and only "main" is raised to ALL below, so library
		// messages under WARNING stay silent.
		Logger.getLogger("").setLevel(Level.WARNING);

		// Must run before the first "main" message so that the start line also reaches game.log.
		setupLogFile();

		Logger.getLogger("main").setLevel(Level.ALL);
		Logger.getLogger("main").info("Game started: " + version);

		IniSettings.init(true, getDataDirectory());

		game = new StandardGame("King's Smith");

		game.getSettings().setFramerate(60);
		game.getSettings().setWidth(IniSettings.getInstance().getResolutionX());
		game.getSettings().setHeight(IniSettings.getInstance().getResolutionY());
		game.getSettings().setFullscreen(IniSettings.getInstance().isFullscreen());
		game.getSettings().setDepth(32);

		game.start();

		Logger.getLogger("main").info("Operating system: " + ContainerHost.getOperatingSystem().toString());
		GameStates gameStates = new GameStates();

		// Create loading screen before everything else
		LoadingState loadingState = gameStates.getLoadingState();
		loadingState.setLoadingBatch(new LoadingTask(gameStates, loadingState));

		LogoState startState = gameStates.getLogoState();
		startState.setNextState(loadingState);
		startState.activate();
	}

	/**
	 * All game log is written to file
	 */
	private static void setupLogFile() {
		try {
			String prefixPath = System.getProperty("user.home");

			// The data directory starts with "/", so on Windows this gives home + "/Application
			// Data/BrightFoundry/KingsSmith", and on other systems home +
			// "/BrightFoundry/KingsSmith".
			File logPath = new File(prefixPath + getDataDirectory());

			if (!logPath.exists()) {
				logPath.mkdirs();
			}

			// Append mode keeps the log of earlier runs.
			FileHandler mainLog = new FileHandler(prefixPath + getDataDirectory() + "/game.log", true);
			mainLog.setFormatter(new SimpleFormatter());
			Logger.getLogger("main").addHandler(mainLog);
		} catch (Exception e) {
			// The method declares no checked exception, so any failure is wrapped and rethrown
			// unchecked, where the main thread's handler takes it.
			throw new AgricolaException("Main Logger could not be created", e);
		}
	}

	/**
	 * Gets the standard data path for current operating system
	 */
	public static String getDataDirectory() {
		String pack = "/BrightFoundry/KingsSmith";
		String prefix = "";

		if (ContainerHost.getOperatingSystem() == OS.MAC) {
			prefix = "/Documents";
		}

		if (ContainerHost.getOperatingSystem() == OS.WINDOWS) {
			prefix = "/Application Data";
		}

		return prefix + pack;
	}
}
