/*
 * Base for progress controllers that keeps a list of observers and passes each progress value,
 * through notifyObservers, to every observer in the order they were added.
 */
package com.quateria.kingssmith.model.progress;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgressNotifier implements ProgressController {
	
	private List observers = new ArrayList();
	
	public final void addObserver(final ProgressObserver observer) {
		observers.add(observer);
	}
	
	protected final void notifyObservers(final float progress) {
		final int count = observers.size();
		for (int o = 0; o < count; o++) {
			((ProgressObserver)observers.get(o)).onProgress(progress);
		}
	}
}
