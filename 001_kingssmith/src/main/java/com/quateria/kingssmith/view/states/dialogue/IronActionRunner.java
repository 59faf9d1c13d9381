/*
 * Releases a dialogue script's blocked InstantScript from building events, by triggering it inside
 * the addResource callback when iron arrives.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;
import she.utils.scriptEvents.scripts.instant.InstantScript;

final class IronActionRunner extends BuildingListenerAdapter {
    private final InstantScript waitAction;

    IronActionRunner(TutorialState state, InstantScript waitAction) {
        this.waitAction = waitAction;
    }
    
    // Releases the wait once a positive amount of iron is added
    @Override
    public final void addResource(RESOURCE resource, int value) {
        // Zero or negative amounts, and every resource other than IRON, leave the wait blocked.
        if (value > 0) {
            if (resource == RESOURCE.IRON) {
                this.waitAction.trigger();
            }
        }
    }
}
