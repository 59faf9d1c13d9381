package com.quateria.kingssmith.model.sprite;

import she.jME.audio.SoundManager;
import she.utils.scriptEvents.script.TriggerEvent;

final class FoundryWorkBegunHandler extends TriggerEvent {

	private Foundry		foundry;
	private final float duration;

	FoundryWorkBegunHandler(Foundry foundry, float duration) {
		this.foundry = foundry;
		this.duration = duration;
	}

	protected final void onTrigger() {
		// Keeps the sound handle so the foundry's finish step can stop this sound.
		foundry.workSound = SoundManager.getInstance().playSound("foundry");
		foundry.setActive(true);
		// Progress runs for the same time as the script's finish timer.
		foundry.startProgress(duration);
	}
}
