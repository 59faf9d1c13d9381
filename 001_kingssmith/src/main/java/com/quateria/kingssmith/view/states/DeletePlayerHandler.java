/*
 * Reacts to the delete-player dialog. Cancel only hides the menu scene, while confirm first calls
 * MainMenuState.deletePlayer on the player dock container and then hides the scene.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.deleteplayer.DeletePlayerListener;

final class DeletePlayerHandler implements DeletePlayerListener{

        private MainMenuState menu;

        DeletePlayerHandler(MainMenuState state){
            menu = state;
        }
        public void onCancel() {
            menu.scene.hide();
        }

        public void onConfirm() {
            MainMenuState.deletePlayer(menu, menu.playerDockingContainer);
            menu.scene.hide();
        }
    }
