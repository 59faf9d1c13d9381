package com.quateria.kingssmith.view.states.dialogue;

import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Ends the tutorial's sword-info step on a click on the sword.
 */
final class ClickHandler extends ClickAdapter {

    private TutorialState screen;
    
    ClickHandler(TutorialState screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onClick(int x, int y) {
        // The click position is ignored, so any click this handler receives ends the
        // step.
        this.screen.stopCaravanEvents.trigger();
    }

}
