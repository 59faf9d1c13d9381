package com.quateria.kingssmith.model.sprite;

import she.jME.audio.SoundManager;
import she.utils.scriptEvents.script.TriggerEvent;

final class EnchanterWorkBegunHandler extends TriggerEvent {

	private Enchanter		enchanter;
	private final float duration;

	EnchanterWorkBegunHandler(Enchanter enchanter, float duration) {
		this.enchanter = enchanter;
		this.duration = duration;
	}

	protected final void onTrigger() {
		// Keeps the sound handle so the finished handler can stop this sound.
		enchanter.workSound = SoundManager.getInstance().playSound("enchanter");
		enchanter.setActive(true);
		// Progress runs for the same time as the script's finish timer.
		enchanter.startProgress(duration);
	}
}
