/*
 * Back button handler for the credits screen: it deactivates the credits state first, then
 * activates the main menu state from the same app.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class BackButtonHandler extends ClickAdapter {

    private CreditsState owner;

    BackButtonHandler(CreditsState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int mx, int my) {
        this.owner.deactivate();
        this.owner.app.getMainMenuState().activate();
    }
}
