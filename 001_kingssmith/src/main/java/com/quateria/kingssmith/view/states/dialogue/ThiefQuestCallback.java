package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.goal.ThiefQuestListener;
import she.utils.scriptEvents.core.waiting.WaitEvent;

final class ThiefQuestCallback implements ThiefQuestListener {

	private final WaitEvent waitAction;
	
	ThiefQuestCallback(TutorialState owner, WaitEvent waitAction) {
		this.waitAction = waitAction;
	}
	
	/**
	 * Finishing the wait event lets the script events queued behind it proceed.
	 */
	public final void onTrigger() {
		waitAction.finish();
	}
}
