/*
 * Click listener that raises the options' music volume by one, then updates the music label and
 * flags the settings as changed.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.effects.clicks.ClickListener;

final class LevelIncrementer implements ClickListener {
	private OptionState owner;
	
	LevelIncrementer(OptionState owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick() {
		// The cap is 100: at 99 one click gives 100, and at 100 the value stays while the label
		// and change notice still run.
		if (owner.musicVolume < 100)
			owner.musicVolume++;
		owner.setMusicLabel(owner.musicVolume);
		owner.onSettingsChanged();
	}
}
