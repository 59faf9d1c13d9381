package com.quateria.kingssmith.view.states.utils.message;

/**
 * Told when a notice has ended.
 */
public interface EndedListener {
	void onEnded();
}
