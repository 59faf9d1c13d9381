/*
 * Shows a background for three seconds, then switches to the state given through setNextState().
 */
package com.quateria.kingssmith.view.states.logo;

import com.quateria.kingssmith.view.states.BackgroundState;
import com.quateria.kingssmith.view.states.BaseGameState;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class LogoState extends BackgroundState {
	private DelayTimer logoTimer;

	public LogoState() {
		super("Logo State");
	}

	@Override
	protected final void setupScene() {
		super.setupScene();
		
		this.logoTimer = new DelayTimer(3.0f);
		this.logoTimer.setOneShot(true);
		// The timer is created inactive, so the countdown starts only once requestRefresh() runs.
		this.logoTimer.setActive(false);
	}
	
	public final void setNextState(BaseGameState nextState) {
		// Needs setupScene() to have run first, since logoTimer is null before it.
		this.logoTimer.addCallback(new LogoCompletionListener(this, nextState));
	}
	
	@Override
	protected final void requestRefresh() {
		super.requestRefresh();

		logoTimer.setActive(true);
	}
	
	@Override
    public void update(float tpf) {
		super.update(tpf);
		
		// The timer advances only here, by the frame time passed to update().
		logoTimer.update(tpf);
	}
}
