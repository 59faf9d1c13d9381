package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Leaves the shop and returns to the map.
 */
final class BackClickListener extends ClickAdapter {

    private ShopState owner;

    BackClickListener(ShopState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int mx, int my) {
        SoundManager.getInstance().play("click");
        // Deactivated first, so the two states are never both active; this also saves any
        // purchase made during the visit.
        this.owner.deactivate();
        this.owner.app.getMapState().activate();
    }
}
