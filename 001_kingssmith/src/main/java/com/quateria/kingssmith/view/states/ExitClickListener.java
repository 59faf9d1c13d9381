/*
 * Handles the map's exit button: it plays the click sound, deactivates the map state, then
 * activates the application's main menu state.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ExitClickListener extends ClickAdapter{

        private MapState state;

        ExitClickListener(MapState mapState){
            super();
            state = mapState;
        }
        public void onClick(int mouseX, int mouseY) {
            SoundManager.getInstance().play("click");
            state.deactivate();
            state.app.getMainMenuState().activate();
        }
    }
