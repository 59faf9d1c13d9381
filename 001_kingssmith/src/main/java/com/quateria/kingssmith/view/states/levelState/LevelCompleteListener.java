/*
 * Callback registered on the level's script queue; when called it starts the level-complete
 * notice, switches the fireworks effect on and plays the fireworks and applause sounds.
 */
package com.quateria.kingssmith.view.states.levelState;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.Callback;

final class LevelCompleteListener implements Callback {
	private LevelStateBase owner;
	
	LevelCompleteListener(LevelStateBase level) {
		super();
		owner = level;
	}

	@Override
	public final void call() {
		owner.completeDialog.start();
		owner.cameraController.setActive(true);
		SoundManager.getInstance().play("fireworks");
		SoundManager.getInstance().play("applause");
	}
}
