/*
 * Releases a dialogue script's blocked InstantScript from workshop events: any onProductSet call
 * triggers it, whichever workstation or product it reports.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.WorkshopListenerAdapter;
import com.quateria.kingssmith.model.sprite.Workstation;
import she.utils.scriptEvents.scripts.instant.InstantScript;

final class PurchaseActionRunner extends WorkshopListenerAdapter {
    private final InstantScript waitAction;

    PurchaseActionRunner(TutorialState state, InstantScript waitAction) {
        this.waitAction = waitAction;
    }
    
    @Override
    public final void onProductSet(Workstation sender, RepairableProduct product) {
        this.waitAction.trigger();
    }
}
