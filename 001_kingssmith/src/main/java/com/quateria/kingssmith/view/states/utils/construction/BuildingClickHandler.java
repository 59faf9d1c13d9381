package com.quateria.kingssmith.view.states.utils.construction;

import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Clicking an unbought building starts the buy pulse, shows the buy button and marks it pressed,
 * so the update of this frame keeps it shown.
 */
final class BuildingClickHandler extends ClickAdapter {

    private ConstructionButton construction;

    BuildingClickHandler(final ConstructionButton construction) {
        this.construction = construction;
    }

    @Override
    public final void onClick(int button, int actionType) {
        // Once bought is true, clicks do nothing.
        if (!construction.bought) {
            // Restarting before activating makes the pulse begin from the start each time.
            construction.buyButtonPulse.start();
            construction.buyButtonPulse.setActive(true);

            construction.buyButton.setVisible(true);

            construction.pressed = true;
        }
    }
}
