package com.quateria.kingssmith.view.states.utils.construction;

import she.utils.scriptEvents.Callback;

/**
 * Timer callback that ends a construction purchase when its script event fires.
 */
final class ScriptEventListener implements Callback {

    private ConstructionButton construction;

    ScriptEventListener(final ConstructionButton construction) {
        this.construction = construction;
    }
    
    @Override
    public final void call() {
        // The particles are released before the listeners hear of the finished purchase.
        construction.releaseParticles();
        construction.notifyListeners();
    }
}
