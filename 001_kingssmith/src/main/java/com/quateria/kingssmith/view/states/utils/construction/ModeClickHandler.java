package com.quateria.kingssmith.view.states.utils.construction;

import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Requests the purchase on any click; ConstructionButton.update carries it out.
 */
final class ModeClickHandler extends ClickAdapter {

    private ConstructionButton construction;

    ModeClickHandler(final ConstructionButton construction) {
        this.construction = construction;
    }

    @Override
    public final void onClick(int button, int actionType) {
        // The button and action type are ignored; every click requests the purchase.
        construction.buyRequested = true;
    }
}
