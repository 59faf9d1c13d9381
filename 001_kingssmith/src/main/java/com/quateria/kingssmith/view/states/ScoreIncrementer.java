/*
 * Click listener that raises the options' sound volume by one, then updates the sound label and
 * flags the settings as changed.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.effects.clicks.ClickListener;

final class ScoreIncrementer implements ClickListener {
	private OptionState owner;
	
	ScoreIncrementer(OptionState owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick() {
		// The cap is 100: at 100 the value stays while the label and change notice still run.
		if (owner.soundVolume < 100)
			owner.soundVolume++;
		owner.setSoundLabel(owner.soundVolume);
		owner.onSettingsChanged();
	}
}
