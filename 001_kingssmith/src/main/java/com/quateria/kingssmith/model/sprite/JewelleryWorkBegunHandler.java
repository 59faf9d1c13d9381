package com.quateria.kingssmith.model.sprite;

import she.jME.audio.SoundManager;
import she.utils.scriptEvents.script.TriggerEvent;

final class JewelleryWorkBegunHandler extends TriggerEvent {

	private Jeweller		jeweller;
	private final float duration;

	JewelleryWorkBegunHandler(Jeweller jeweller, float duration) {
		this.jeweller = jeweller;
		this.duration = duration;
	}

	protected final void onTrigger() {
		// Keeps the sound handle so the finished handler can stop this sound.
		jeweller.workSound = SoundManager.getInstance().playSound("jewelery");
		jeweller.setActive(true);
		// Progress runs for the same time as the script's finish timer.
		jeweller.startProgress(duration);
	}
}
