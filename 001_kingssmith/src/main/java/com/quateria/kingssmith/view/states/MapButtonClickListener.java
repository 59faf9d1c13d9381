/*
 * Click handler for the play button: it queues a FindMapTask on the app's loading state, plays the
 * "click" sound, deactivates the main menu and activates the loading state.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Handles a click event on the map button.
 */
final class MapButtonClickListener extends ClickAdapter {
    final MainMenuState owner;

    MapButtonClickListener(final MainMenuState mainmenustate) {
        owner = mainmenustate;
        
    }

    @Override
	public final void onClick(final int j, final int k) {
    	final LoadingState creativeController = owner.app.getLoadingState();
        creativeController.setLoadingBatch(new FindMapTask(this, creativeController));
        SoundManager.getInstance().play("click");
        owner.deactivate();
        creativeController.activate();
    }
}
