package com.quateria.kingssmith.model.progress;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TimedStepProgressTest {

	private final List<Float> reported = new ArrayList<Float>();

	@Test
	public void aQueuedStepAdvancesOnceItsDelayTimerHasRunOut() {
		TimedStepProgress progress = new TimedStepProgress();
		progress.addObserver(new ProgressObserver() {
			public void onProgress(float prog) {
				reported.add(prog);
			}
		});
		// one step, behind a delay timer of 1 to 20 seconds
		progress.setFraction(0.5f);

		progress.setProgress(0.5f);
		assertEquals(0, reported.size());
		// the timer runs out; the step behind it runs with the next update
		progress.setProgress(20f);
		progress.setProgress(0f);
		assertEquals("[0.04]", reported.toString());
		progress.setProgress(20f);
		assertEquals(1, reported.size());
	}
}
