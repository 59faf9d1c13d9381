package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Leaves the given state and goes back to the main menu through the loading screen.
 */
final class PlayClickListener extends ClickAdapter {
    final BaseGameState parent;

    PlayClickListener(final BaseGameState parent) {
        this.parent = parent;
    }

    /**
     * Sets the menu task on the shared loading state, plays the click sound, then swaps states.
     * The state is deactivated before the loading screen is activated.
     */
    @Override
    public final void onClick(final int x, final int y) {
        final LoadingState loadingState = parent.app.getLoadingState();
        loadingState.setLoadingBatch(new MainMenuLoadTask(this, loadingState));
        SoundManager.getInstance().play("click");
        parent.deactivate();
        loadingState.activate();
    }
}
