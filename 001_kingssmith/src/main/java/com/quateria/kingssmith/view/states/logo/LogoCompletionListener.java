/*
 * Callback that hands control from a logo state to the next state, deactivating the logo state
 * first and then activating the host state.
 */
package com.quateria.kingssmith.view.states.logo;

import com.quateria.kingssmith.view.states.BaseGameState;

import she.utils.scriptEvents.Callback;

final class LogoCompletionListener implements Callback {
	private LogoState logoState;
	private final BaseGameState stateHost;

	LogoCompletionListener(LogoState state, BaseGameState host) {
		this.logoState = state;
		this.stateHost = host;
	}

	public final void call() {
		this.logoState.deactivate();
		this.stateHost.activate();
	}
}
