/*
 * Counts matching products reported by a ProductTracker and turns that count into stepped
 * progress. Each matching report raises the count and sends the clamped fraction to every
 * ProgressHandler and to a TimedStepProgress, which queues randomly delayed steps. Per-frame
 * update calls drive those steps, and each step returns through onProgress to the handlers. The
 * goal completes once the count reaches the target and then stays completed.
 */
package com.quateria.kingssmith.model.progress;

import com.quateria.kingssmith.model.goal.AbstractGoal;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.model.tracking.ProductTrackerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ProgressTracker extends AbstractGoal implements ProgressObserver, ProductTrackerListener {
	
	private int target;
	private int count = 0;
	private ProgressController controller;
	private ProductTracker source;
	private List listeners = new ArrayList();
	
	public ProgressTracker(final ProductTracker source, final int target) {
		this.source = source;
		this.source.addListener(this);
		this.target = target;
		// The step count equals the target, so each step adds 1/target. The 0.95 limit caps
		// stepped progress near 95%.
		controller = new TimedStepProgress();
		controller.addObserver(this);
		((TimedStepProgress)controller).setStepCount(this.target);
		((TimedStepProgress)controller).setLimit(0.95f);
		((TimedStepProgress)controller).resetMinSteps(1);
		((TimedStepProgress)controller).resetMaxSteps(12);
	}
	
	protected abstract boolean matches(final RepairableProduct rp);
	
	public final void addListener(final ProgressHandler newL) {
		listeners.add(newL);
	}
	
	public final int getTarget() {
		return target;
	}
	
	@Override
	public final void update(final float f) {
		super.update(f);
		controller.setProgress(f);
	}
	
	@Override
	public final void setWorkerState(final RepairableProduct wProd, final int totalWorking) {
		// Each matching call counts once, so a product reported twice counts twice.
		if (matches(wProd)) {
			count++;
			// Example: a target of 50 and a count of 10 give 0.2. The clamp keeps the value at 1
			// once the count passes the target.
			float frameF = Math.min(1f, (float)count / (float)target);
			frameF = Math.max(0, frameF);
			final Iterator iterator = listeners.iterator();
			while (iterator.hasNext()) {
				final ProgressHandler next = (ProgressHandler)iterator.next();
				next.setFraction(frameF);
			}
			controller.setFraction(frameF);
			// Completion fires only once; later matches still update the fraction.
			if (!completed) {
				if (count >= target) {
					completed = true;
					notifyListeners(false);
				}
			}
		}
	}
	
	@Override
	public final void onProgress(final float fraction) {
		final float f = fraction;
		final Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			final ProgressHandler next = (ProgressHandler)iterator.next();
			next.setProgress(f);
		}
	}

}
