/*
 * GUI callback that, when run, hides the main menu's player docking container; nothing in this
 * class shows it again.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.GuiCallback;

final class HideOverlayAction extends GuiCallback {

    private MainMenuState owner;

    HideOverlayAction(MainMenuState owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.playerDockingContainer.setVisible(false);
    }
}
