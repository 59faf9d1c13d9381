package com.quateria.kingssmith.view.states;

import java.util.concurrent.Callable;

/**
 * Wraps the loading label's setText() so it can be queued on GameTaskQueueManager.
 */
final class SetMessageTask implements Callable {
	private final LoadingState screen;
	private final String message;
	
	SetMessageTask(LoadingState screen, String message) {
		this.screen = screen;
		this.message = message;
	}
	
	public Object call() {
		screen.loadingLabel.setText(message);
		return "";
	}
}
