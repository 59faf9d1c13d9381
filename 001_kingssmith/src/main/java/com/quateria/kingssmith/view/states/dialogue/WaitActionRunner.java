package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.store.StoreUnitAdapter;
import she.utils.scriptEvents.scripts.instant.InstantScript;

/**
 * Resumes the blocked script whenever a store unit reports that it was occupied.
 */
final class WaitActionRunner extends StoreUnitAdapter {
    private final InstantScript waitAction;

    WaitActionRunner(TutorialState state, InstantScript waitAction) {
        this.waitAction = waitAction;
    }

    @Override
    public final void onOccupied() {
        waitAction.trigger();
    }
}
