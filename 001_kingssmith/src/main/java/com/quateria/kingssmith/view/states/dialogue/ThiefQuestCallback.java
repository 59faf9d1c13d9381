/*
 * ThiefQuestListener that, on each onThiefQuest() call, triggers the InstantScript handed to its
 * constructor, much as completeWaitingForThief() triggers thiefWait.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.goal.ThiefQuestListener;
import she.utils.scriptEvents.scripts.instant.InstantScript;

final class ThiefQuestCallback implements ThiefQuestListener {

	private final InstantScript waitAction;
	
	ThiefQuestCallback(TutorialState owner, InstantScript waitAction) {
		this.waitAction = waitAction;
	}
	
	public final void onThiefQuest() {
		waitAction.trigger();
	}
}
