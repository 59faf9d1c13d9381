/*
 * Fires one firework each time the effect's repeating timer expires. It moves the emitter to a
 * random point inside the borders, activates it and rearms the timer with a new random delay.
 * After burstLimit bursts it stops the timer and the effect and runs every registered callback.
 */
package com.quateria.kingssmith.utils.fireworks;

import com.jme.math.Vector3f;

import she.utils.RandomSource;
import she.utils.scriptEvents.Callback;

final class BurstTimer implements Callback {

    private FireworksEffect effect;

    BurstTimer(FireworksEffect _effect) {
        this.effect = _effect;
    }

    public final void call() {
        FireworksEffect _effect = this.effect;

        // nextInt(right - left + 1) makes both borders reachable: left -5 and right 5 give
        // nextInt(11), so x falls in -5 to 5.
        _effect.emitter.setOffset(new Vector3f(_effect.left
                                             + RandomSource.random.nextInt(
                                                            _effect.right
                                                                - _effect.left
                                                                + 1),
                                           _effect.bottom
                                             + RandomSource.random.nextInt(
                                                            _effect.top
                                                              - _effect.bottom
                                                              + 1),
                                           0));
        _effect.emitter.setActive(true);

        this.effect.burstCount++;

        this.effect.burstSystem.setDuration(this.effect.randomDelay());

        // Counting before the check yields exactly burstLimit bursts, e.g. 3 for a limit of 3.
        if (this.effect.burstCount >= this.effect.burstLimit) {
            this.effect.burstSystem.setActive(false);
            this.effect.setActive(false);
            for (Object listener : this.effect.listeners) {
                ((Callback) listener).call();
            }
        }
    }
}
