package com.quateria.kingssmith.utils.loading;

/**
 * An object that can be notified of a task's progress.
 */
public interface ProgressListener {
	/**
	 * Called on the reporting thread, which is the worker during LoadingTask.load.
	 */
	public void onProgress(float p_progress);
	public void onMessage(String p_message);
}
