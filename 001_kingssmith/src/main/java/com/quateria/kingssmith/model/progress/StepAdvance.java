package com.quateria.kingssmith.model.progress;

import she.utils.scriptEvents.core.ScriptEvent;

final class StepAdvance extends ScriptEvent {
	
	private TimedStepProgress owner;
	
	StepAdvance(final TimedStepProgress owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected final void tick() {
		// Progress grows by one stepSize per event and is broadcast as the running total.
		owner.progressValue += owner.stepSize;
		owner.notifyObservers(owner.progressValue);
	}
}
