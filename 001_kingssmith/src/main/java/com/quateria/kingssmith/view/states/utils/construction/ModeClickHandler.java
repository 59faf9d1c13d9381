package com.quateria.kingssmith.view.states.utils.construction;

import she.jME.simpleGUI.components.ClickAdapter;

/**
 * Switches the construction into mode selection on any click.
 */
final class ModeClickHandler extends ClickAdapter {

    private ConstructionButton construction;

    ModeClickHandler(final ConstructionButton construction) {
        this.construction = construction;
    }

    @Override
    public final void onClick(int button, int actionType) {
        // The button and action type are ignored; every click selects the mode.
        construction.selectMode(true);
    }
}
