/*
 * Click handler that lowers the option screen's soundVolume by one, stopping at 0, then refreshes
 * the label and reports the change.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.effects.clicks.ClickListener;

final class StepCallback implements ClickListener {
	private OptionState owner;

	StepCallback(OptionState parent) {
		owner = parent;
	}

	@Override
	public final void onClick() {
		if (owner.soundVolume > 0) {
			owner.soundVolume--;
		}
		// Runs even when the volume was already 0, so a click at 0 still updates the label and
		// calls onSettingsChanged.
		owner.setSoundLabel(owner.soundVolume);
		owner.onSettingsChanged();
	}
}
