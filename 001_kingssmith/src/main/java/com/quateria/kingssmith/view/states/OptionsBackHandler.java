package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Leaves the options for the level that opened them, or for the main menu.
 */
final class OptionsBackHandler extends ClickAdapter {

    private OptionState owner;

    OptionsBackHandler(OptionState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int mx, int my) {
        SoundManager.getInstance().play("click");
        this.owner.close();
    }
}
