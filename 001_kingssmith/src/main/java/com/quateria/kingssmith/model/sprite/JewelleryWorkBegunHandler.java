/*
 * First step of the jeweller script: it starts the jewellery sound and stores its handle for the
 * finish step, activates the sprite, and starts progress over the finish timer's duration.
 */
package com.quateria.kingssmith.model.sprite;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class JewelleryWorkBegunHandler extends ScriptEvent {

	private Jeweller		jeweller;
	private final float duration;

	JewelleryWorkBegunHandler(Jeweller jeweller, float duration) {
		this.jeweller = jeweller;
		this.duration = duration;
	}

	protected final void execute() {
		jeweller.workSound = SoundManager.getInstance().play("jewelery");
		jeweller.setActive(true);
		jeweller.startProgress(duration);
	}
}
