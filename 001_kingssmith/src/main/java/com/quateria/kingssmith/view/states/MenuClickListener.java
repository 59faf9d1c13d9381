/*
 * Opens the credits screen: it plays the click sound, deactivates the main menu, then activates
 * the application's credits state.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class MenuClickListener extends ClickAdapter{

        private MainMenuState menu;

        MenuClickListener(MainMenuState mainMenuState) {
            super();
            menu = mainMenuState;
        }

        @Override
        public void onClick(int x, int y) {
            SoundManager.getInstance().play("click");
            menu.deactivate();
            menu.app.getCreditsState().activate();
        }
    }
