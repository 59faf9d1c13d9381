package com.quateria.kingssmith.view.states.dialogue;

import she.jME.simpleGUI.listeners.ClickAdapter;
import she.utils.scriptEvents.core.triggers.WaitForTrigger;

/**
 * Any click fires the given wait, whatever its position. The owner argument is not kept.
 */
final class ClickTrigger extends ClickAdapter {

	private final WaitForTrigger event;
	
	ClickTrigger(TutorialState owner, WaitForTrigger event) {
		
		this.event = event;
	}
	
	public final void onClick(int xPos, int yPos) {
	
		event.trigger();
	}
}
