/*
 * First step of the foundry script: it starts the foundry sound and stores its handle on the
 * foundry, activates the sprite, and starts progress over the finish timer's duration.
 */
package com.quateria.kingssmith.model.sprite;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class FoundryWorkBegunHandler extends ScriptEvent {

	private Foundry		foundry;
	private final float duration;

	FoundryWorkBegunHandler(Foundry foundry, float duration) {
		this.foundry = foundry;
		this.duration = duration;
	}

	protected final void execute() {
		foundry.workSound = SoundManager.getInstance().play("foundry");
		foundry.setActive(true);
		foundry.startProgress(duration);
	}
}
