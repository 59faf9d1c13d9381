/*
 * Turns fraction updates into delayed, randomly timed progress steps. setFraction queues zero to
 * two steps, each behind a random delay. setProgress advances the queue, and each StepAdvance that
 * runs raises progressValue by stepSize, with queued steps capped by maxTicks.
 */
package com.quateria.kingssmith.model.progress;

import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/** Time-based progress controller that steps over time. */
public final class TimedStepProgress extends ProgressNotifier {
	
	private she.utils.scriptEvents.scripts.ScriptQueue timer;
	private int minSteps = 1;
	private int maxSteps = 20;
	private int stepCount = 25;
	private float limit = 0.9f;
	float stepSize;
	private int currentTick = 0;
	private int maxTicks;
	float progressValue = 0f;
	
	public TimedStepProgress() {
		timer = new she.utils.scriptEvents.scripts.ScriptQueue();
		timer.setActive(true);
		// setStepCount must run first, because stepSize starts at 0 and setLimit divides by it.
		setStepCount(25);
		setLimit(0.9f);
	}
	
	public final void setStepCount(final int steps) {
		stepCount = steps;
		stepSize = 1f / stepCount;
		// Example: 10 steps and a limit of 0.9 give a stepSize of 0.1 and maxTicks of 9, so
		// progress tops out at 0.9.
		maxTicks = (int)Math.round(limit / stepSize);
	}
	
	public final void setLimit(final float newLimit) {
		limit = newLimit;
		maxTicks = (int)Math.round(limit / stepSize);
	}
	
	public final void resetMinSteps(final int val) {
		minSteps = 1;
	}
	
	public final void resetMaxSteps(final int val) {
		maxSteps = 12;
	}
	
	public final void setFraction(final float val) {
		if (val <= 0.33f) {
			scheduleStep();
			if (RandomSource.nextBoolean()) {
				scheduleStep();
			}
		} else if (val <= 0.66f) {
			scheduleStep();
		} else {
			if (RandomSource.nextBoolean()) {
				scheduleStep();
			}
		}
	}
	
	private void scheduleStep() {
		// currentTick counts steps queued rather than steps run, and it is never reset.
		if (currentTick >= maxTicks) {
			return;
		} else {
			currentTick++;
		}
		final int delayTime = RandomSource.nextInt(maxSteps - minSteps + 1) + minSteps;
		timer.addEvent("timer", new DelayTimer(delayTime), true);
		timer.addEvent("addStep", new StepAdvance(this), true);
	}
	
	public final void setProgress(final float val) {
		timer.update(val);
	}
}
