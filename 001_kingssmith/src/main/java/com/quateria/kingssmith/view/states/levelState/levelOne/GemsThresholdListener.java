package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.view.states.dialogue.ThiefDialogState2;

/**
 * Reacts to gem additions and fires the thief dialog once the gem total passes 26.
 */
final class GemsThresholdListener extends BuildingListenerAdapter {

    private Level14State owner;

    GemsThresholdListener(Level14State owner) {
        this.owner = owner;
    }

    @Override
    public void addResource(final RESOURCE r, final int amount) {
        // Compares the stored gem total, not the added amount: 27 passes, 26 does not. Skipped
        // once owner.repairPending is true.
        if (!this.owner.repairPending && r == RESOURCE.GEMS && this.owner.game.getResource(RESOURCE.GEMS) > 26) {
            this.owner.repairPending = true;
            ((ThiefDialogState2) this.owner.shopController).completeWaitingForThief();
        }
    }
}
