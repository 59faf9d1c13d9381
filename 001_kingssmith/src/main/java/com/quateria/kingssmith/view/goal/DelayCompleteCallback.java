/*
 * Invoked by the view's sequencer: it stops the sequencer, rewinds the delay timer for the next
 * click and notifies every ThiefQuestListener.
 */
package com.quateria.kingssmith.view.goal;

import she.utils.scriptEvents.Callback;

final class DelayCompleteCallback implements Callback {
	private BaseView view;

	DelayCompleteCallback(BaseView view) {
		this.view = view;
	}

	public final void call() {
		this.view.sequencer.setActive(false);
		this.view.delayTimer.reset();
		
		for (Object l : view.listeners) 
		{
			((ThiefQuestListener)l).onThiefQuest();
		}
 
	}
}
