/*
 * Main menu click handler: it plays the "click" sound, deactivates the menu, then activates the
 * app's option state.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ExitClickHandler2 extends ClickAdapter {

    private MainMenuState owner;

    ExitClickHandler2(MainMenuState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int mx, int my) {
        SoundManager.getInstance().play("click");
        this.owner.deactivate();
        this.owner.app.getOptionState().activate();
    }
}
