/*
 * First step of the blacksmith script: it starts the blacksmith sound and stores its handle for
 * the finish step to stop, activates the sprite, and starts progress over the finish timer's
 * duration.
 */
package com.quateria.kingssmith.model.sprite;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class BlacksmithWorkBegunHandler extends ScriptEvent {

	private Blacksmith		blacksmith;
	private final float duration;

	BlacksmithWorkBegunHandler(Blacksmith blacksmith, float duration) {
		this.blacksmith = blacksmith;
		this.duration = duration;
	}

	protected final void execute() {
		blacksmith.workSound = SoundManager.getInstance().play("blacksmith");
		blacksmith.setActive(true);
		blacksmith.startProgress(duration);
	}
}
