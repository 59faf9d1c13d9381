package com.quateria.kingssmith.view.states.utils.construction;

import she.utils.scriptEvents.TimerCallback;

/**
 * Timer callback that ends a construction purchase when its script event fires.
 */
final class ScriptEventListener implements TimerCallback {

    private ConstructionButton construction;

    ScriptEventListener(final ConstructionButton construction) {
        this.construction = construction;
    }
    
    @Override
    public final void onScriptEvent() {
        // The button returns to its normal state before the purchase is finalised.
        construction.normalState();
        construction.finaliseBuy();
    }
}
