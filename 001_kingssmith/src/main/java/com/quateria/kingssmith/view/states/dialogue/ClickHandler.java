package com.quateria.kingssmith.view.states.dialogue;

import she.jME.simpleGUI.listeners.ClickAdapter;

/**
 * Dismisses the tutorial screen's hint on click.
 */
final class ClickHandler extends ClickAdapter {

    private TutorialState screen;
    
    ClickHandler(TutorialState screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onClick(int x, int y) {
        // The click position is ignored, so a click anywhere this handler receives dismisses the
        // hint.
        this.screen.clickHint.dismiss();
    }

}
