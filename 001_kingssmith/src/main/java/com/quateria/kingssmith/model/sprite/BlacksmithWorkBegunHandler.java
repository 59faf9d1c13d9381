package com.quateria.kingssmith.model.sprite;

import she.jME.audio.SoundManager;
import she.utils.scriptEvents.script.TriggerEvent;

final class BlacksmithWorkBegunHandler extends TriggerEvent {

	private Blacksmith		blacksmith;
	private final float duration;

	BlacksmithWorkBegunHandler(Blacksmith blacksmith, float duration) {
		this.blacksmith = blacksmith;
		this.duration = duration;
	}

	protected final void onTrigger() {
		// Keeps the sound handle so the finished handler can stop this sound.
		blacksmith.workSound = SoundManager.getInstance().playSound("blacksmith");
		blacksmith.setActive(true);
		// Progress runs for the same time as the script's finish timer.
		blacksmith.startProgress(duration);
	}
}
