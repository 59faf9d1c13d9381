/*
 * Runs a fireworks show as a Timeline: update advances the particle emitter and a repeating delay
 * timer, and each timer expiry triggers BurstTimer, which fires the emitter at a random point
 * inside the borders. setActive(true) resets the burst count and arms the timer with a random
 * delay. Once burstLimit bursts have fired, BurstTimer stops the timer, clears the active flag and
 * notifies the callbacks. Set the borders, burst limit, launch delay and attachTo before
 * activation, because BurstTimer and CombustionColorizer read the package-private fields directly.
 */
package com.quateria.kingssmith.utils.fireworks;

import com.jme.renderer.ColorRGBA;
import com.jme.scene.Node;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.ParticleManager;

import java.util.ArrayList;
import java.util.List;

import she.utils.RandomSource;
import she.utils.scriptEvents.Timeline;
import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.plugins.particlePlugins.spawner.SpawnerPlugin;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class FireworksEffect implements Timeline {

	int top;
	int left;
	int bottom;
	int right;

	DelayTimer burstSystem;
	int burstCount;
	int burstLimit;
	private float launchDelay;
	List listeners = new ArrayList();
	SpawnerPlugin emitter;
	private boolean active = false;
	ColorRGBA colors[];

    public FireworksEffect() {
        /* Set members to default values */
        this.colors = new ColorRGBA[] {
            ColorRGBA.yellow, ColorRGBA.green, ColorRGBA.red, ColorRGBA.blue,
                ColorRGBA.cyan, ColorRGBA.magenta
        };

        /* Init emitter */
        this.emitter = new SpawnerPlugin                        (10);
        this.emitter.setPool(ParticleManager.getInstance().getPool("fireworksParticles"));
        this.emitter.setDuration(3.0F);
        this.emitter.setListener(new CombustionColorizer      (this));

        /* Init update timer */
        this.burstSystem = new DelayTimer();
        // The timer repeats; BurstTimer sets a fresh duration after each expiry, and the timer
        // stays inactive until setActive(true).
        this.burstSystem.setOneShot(false);


        this.burstSystem.addCallback(new BurstTimer(this));
        this.burstSystem.setActive(false);
    }

    public final void attachTo(Node node) {
        this.emitter.setParentNode(node);
    }

	public final void setBurstLimit(int _burstLimit) {
        this.burstLimit = _burstLimit;
    }

	public final void setLaunchDelay(float _launchDelay) {
		this.launchDelay = _launchDelay;
	}

	/**
	 * Equal borders are allowed. Left greater than right, or bottom greater than top, would make
	 * BurstTimer's nextInt bound zero or negative, so those are rejected after the fields are
	 * assigned.
	 */
	public final void setBorders(int _top, int _bottom, int _left, int _right) {
        this.top = _top;
        this.bottom = _bottom;
        this.left = _left;
        this.right = _right;

		if (this.left > this.right)
			throw new AgricolaException(
			                              "Left border is greater then right border. Left: "
				                              + this.left + ", Right: "
				                              + this.right);

		if (this.bottom > this.top)
			throw new AgricolaException(
			                             "Bottom border is greater then top border. Bottom: "
				                              + this.bottom + ", Top: "
				                              + this.top);
	}

    final float randomDelay() {
        // Yields launchDelay * (1 - r) for r in [0, 1), so the delay lies in (0, launchDelay];
        // launchDelay 2 and r 0.25 give 1.5.
        return RandomSource.random.nextFloat()
            * (0.0f - this.launchDelay) + this.launchDelay;
	}

    public final void update(float delta) {
        this.emitter.update(delta);
        this.burstSystem.update(delta);
    }

	public final void addCallback(Callback listener) {
		this.listeners.add(listener);
	}

	public final void clearCallbacks() {
		this.listeners.clear();
	}

	public final void setActive(boolean _active) {
        // A call with the current value does nothing; false only clears the flag, and BurstTimer
        // stops the timer itself.
        if (this.active == _active) {
            return;
        }

        this.active = _active;

        if (_active) {
            this.burstCount = 0;
            this.burstSystem.setDuration(this.randomDelay());
            this.burstSystem.setActive(true);
        }
	}
}
