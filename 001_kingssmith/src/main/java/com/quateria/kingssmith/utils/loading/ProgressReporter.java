package com.quateria.kingssmith.utils.loading;

/**
 * An object that can report for some task or another on it's progress.
 */
public interface ProgressReporter {
	/**
	 * LoadingTask passes each call unchanged to all its registered listeners.
	 */
	public void reportProgress(float progress);
	public void reportMessage(String message);
	public void addListener(ProgressListener listener);
}
