/*
 * Queued event that adds one stepSize to its owner's progressValue and sends the new total to the
 * owner's observers.
 */
package com.quateria.kingssmith.model.progress;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class StepAdvance extends ScriptEvent {
	
	private TimedStepProgress owner;
	
	StepAdvance(final TimedStepProgress owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected final void execute() {
		owner.progressValue += owner.stepSize;
		owner.notifyObservers(owner.progressValue);
	}
}
