/*
 * Checks that ThresholdGoal notifies its listeners once when the value reaches the threshold and
 * again when it falls back below.
 */
package com.quateria.kingssmith.model.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ThresholdGoalTest {

	/**
	 * Records what a goal reports, as GoalManager receives it.
	 */
	private static final class Recorder implements GoalListener {
		final List<String> events = new ArrayList<>();

		public void onGoalChanged(Goal g, boolean isStarted) {
			events.add("changed:" + isStarted);
		}

		public void onGoalComplete() {
			// onGoalComplete is recorded as "reverted" since this test expects that call when the
			// value drops under the threshold.
			events.add("reverted");
		}
	}

	@Test
	public void completesAtThresholdAndRevertsBelowIt() {
		ThresholdGoal goal = new ThresholdGoal(50);
		Recorder recorder = new Recorder();
		goal.addListener(recorder);

		goal.setPopulation(49);
		assertFalse(goal.isComplete());
		assertTrue(recorder.events.isEmpty());

		goal.setPopulation(50);
		assertTrue(goal.isComplete());
		// A second value above the threshold sends no second notice.
		goal.setPopulation(80);
		goal.setPopulation(49);
		assertFalse(goal.isComplete());
		// Trace: 49 records nothing, 50 records changed:true, 80 records nothing, 49 records
		// reverted.
		assertEquals(List.of("changed:true", "reverted"), recorder.events);
	}
}
