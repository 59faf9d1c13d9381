/*
 * Fires the given instant script on every click it receives; the owner state argument is not kept.
 */
package com.quateria.kingssmith.view.states.dialogue;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.utils.scriptEvents.scripts.instant.InstantScript;

final class ClickTrigger extends ClickAdapter {

	private final InstantScript event;
	
	ClickTrigger(TutorialState owner, InstantScript event) {
		
		this.event = event;
	}
	
	public final void onClick(int xPos, int yPos) {
	
		event.trigger();
	}
}
