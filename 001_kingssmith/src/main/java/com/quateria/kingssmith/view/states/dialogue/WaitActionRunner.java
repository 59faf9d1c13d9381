package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.store.StoreUnitAdapter;
import she.utils.scriptEvents.core.flow.WaitEvent;

/**
 * Resumes the blocked script whenever a store unit reports that it was released.
 */
final class WaitActionRunner extends StoreUnitAdapter {
    private final WaitEvent waitAction;

    WaitActionRunner(TutorialState state, WaitEvent waitAction) {
        this.waitAction = waitAction;
    }

    @Override
    public final void onReleased() {
        waitAction.release();
    }
}
