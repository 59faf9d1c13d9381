/*
 * Hides the owning TutorialState's hudView when the script runs; its only state is the owner
 * passed in at construction.
 */
package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class HideHudEvent extends ScriptEvent {
    private TutorialState owner;
   
    HideHudEvent(TutorialState owner) {    	
        super();
        this.owner = owner;
    }

    @Override
    protected final void execute() {
        this.owner.hudView.setVisible(false);
    }
}
