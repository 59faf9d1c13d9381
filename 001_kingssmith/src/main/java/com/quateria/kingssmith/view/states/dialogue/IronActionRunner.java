package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;
import she.utils.scriptEvents.core.flow.WaitEvent;

/**
 * Releases the wait when the building's resources change.
 */
final class IronActionRunner extends BuildingListenerAdapter {
    private final WaitEvent waitAction;

    IronActionRunner(TutorialState state, WaitEvent waitAction) {
        this.waitAction = waitAction;
    }
    
    // Releases the wait once a positive amount of iron is added
    @Override
    public final void addResource(RESOURCE resource, int value) {
        // Zero or negative amounts, and resources other than iron, leave the script blocked.
        if (value > 0) {
            if (resource == RESOURCE.IRON) {
                this.waitAction.release();
            }
        }
    }
}
