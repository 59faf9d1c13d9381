package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.behaviors.listeners.StepListener;

final class StepCallback implements StepListener {
	private OptionState owner;

	StepCallback(OptionState parent) {
		owner = parent;
	}

	@Override
	public final void onStep() {
		// Lowers the volume by one, never below zero, then refreshes the label and applies the new
		// level.
		if (owner.soundVolume > 0) {
			owner.soundVolume--;
		}
		OptionState.updateSoundLabel(owner, owner.soundVolume);
		OptionState.applySound(owner);
	}
}
