package com.quateria.kingssmith.view.states;

import java.util.concurrent.Callable;

/**
 * Wraps the loading bar's setProgress() so it can be queued on GameTaskQueueManager.
 */
final class SetProgressTask implements Callable {
	private final LoadingState screen;
	private final float progress;
	
	SetProgressTask(LoadingState screen, float progress) {
		this.screen = screen;
		this.progress = progress;
	}
	
	public Object call() {
		screen.progressBar.setProgress(progress);
		return "";
	}
}
