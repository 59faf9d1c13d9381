package com.quateria.kingssmith.view.states;

import java.util.concurrent.Callable;

import she.jME.simpleGUI.SimpleGUI;

/**
 * Wraps hide() so it can be queued on GameTaskQueueManager.
 */
final class HideGuiTask implements Callable {
	private final SimpleGUI gui;
	
	HideGuiTask(SimpleGUI gui) {
		this.gui = gui;
	}
	
	public Object call() {
		gui.hide();
		return "";
	}
}
