/*
 * First step of the enchanter script: it starts the enchanter sound and stores its handle for the
 * finish step, activates the sprite, and starts progress over the finish timer's duration.
 */
package com.quateria.kingssmith.model.sprite;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class EnchanterWorkBegunHandler extends ScriptEvent {

	private Enchanter		enchanter;
	private final float duration;

	EnchanterWorkBegunHandler(Enchanter enchanter, float duration) {
		this.enchanter = enchanter;
		this.duration = duration;
	}

	protected final void execute() {
		enchanter.workSound = SoundManager.getInstance().play("enchanter");
		enchanter.setActive(true);
		enchanter.startProgress(duration);
	}
}
