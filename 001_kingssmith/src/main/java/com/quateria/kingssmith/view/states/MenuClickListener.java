package com.quateria.kingssmith.view.states;

import she.jME.audio.SoundManager;
import she.jME.simpleGUI.elements.ClickAdapter;

final class MenuClickListener extends ClickAdapter{

        private MainMenuState menu;

        MenuClickListener(MainMenuState mainMenuState) {
            super();
            menu = mainMenuState;
        }

        /**
         * Plays the click sound. The main menu is then deactivated before the sub menu is
         * activated.
         */
        @Override
        public void onClick(int x, int y) {
            SoundManager.getInstance().playSound("click");
            menu.deactivate();
            menu.app.getSubMenuState().activate();
        }
    }
