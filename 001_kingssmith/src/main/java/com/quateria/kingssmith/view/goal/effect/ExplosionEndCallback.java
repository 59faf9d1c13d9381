package com.quateria.kingssmith.view.goal.effect;

import she.utils.scriptEvents.TimerCallback;

/**
 * Constructor ignores its parent; kept only to satisfy setCallback.
 */
final class ExplosionEndCallback implements TimerCallback {

    // Nothing to do when the explosion ends
    @Override
    public final void onComplete() {
    }

    ExplosionEndCallback(GoalExplosionEffect parent) {
    }

}
