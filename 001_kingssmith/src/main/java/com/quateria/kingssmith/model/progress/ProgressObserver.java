/*
 * Receives each new stepped progress value from a controller.
 */
package com.quateria.kingssmith.model.progress;

public interface ProgressObserver {
	public void onProgress(final float prog);
}
