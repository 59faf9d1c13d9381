package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Gives the customers back to the owning TutorialState when the script reaches this event.
 */
final class ResumeAction extends ScriptEvent {
	
	private TutorialState owner;
	
	ResumeAction(TutorialState state) { 
		
		this.owner = state;
	}
	
	protected final void execute() {
		
		// Counterpart of disabling the controls; nothing here checks their current state.
		this.owner.customerManager.setActive(true);
	}
}
