/*
 * Runs when the goldsmith construction finishes: it removes the button from gui, re-adds the
 * foundry model to the game and shows the foundry view.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class GoldsmithIconListener implements ActionCallback {
    private Level2_1State owner;

    GoldsmithIconListener(Level2_1State owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.gui.detach(this.owner.goldsmithIcon.getContainer());
        this.owner.game.addBuilding(this.owner.resourceCounter);
        this.owner.resourceView.getView().setVisible(true);
    }
}
