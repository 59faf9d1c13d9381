/*
 * Exit button on the main menu: plays the "click" sound, logs the exit to the "main" logger, then
 * ends the JVM with status 0.
 */
package com.quateria.kingssmith.view.states;

import java.util.logging.Logger;
import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ExitClickHandler extends ClickAdapter {

	ExitClickHandler(MainMenuState menu) {
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		SoundManager.getInstance().play("click");
		Logger.getLogger("main").info("Game ended from MainMenu Exit button.");
		// The log line comes first because System.exit does not return.
		System.exit(0);
	}
}
