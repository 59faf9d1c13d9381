package com.quateria.kingssmith.view.goal.effect;

import she.utils.scriptEvents.Callback;

/**
 * Constructor ignores its parent; kept only to satisfy setCallback.
 */
final class ExplosionEndCallback implements Callback {

    // Nothing to do when the explosion ends
    @Override
    public final void call() {
    }

    ExplosionEndCallback(GoalExplosionEffect parent) {
    }

}
