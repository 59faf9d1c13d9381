package com.quateria.kingssmith.view.goal.effect;

import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.goal.GoalView;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;

/**
 * One-shot particle burst drawn from the shared "goalExplosion" pool.
 */
public final class GoalExplosionEffect {
    private TimedCombustionPlugin effect;


    public GoalExplosionEffect() {
        // Goal complete effects
        this.effect = new TimedCombustionPlugin();
        effect.setPool(ParticleManager.getInstance().getPool("goalExplosion"));
        // Lasts 2 s, past the 1.5 s removal delay in the goal views.
        effect.setDuration(2.0f);
        // Stays idle until activate is called.
        effect.setActive(false);
        effect.addCallback(new ExplosionEndCallback(this));
    }

    public final void followTarget(GoalView target) {
        // Bursts on the target's own node, so it stays on the target when the goal views move.
        effect.setParentNode(target.getElement().getNode());
    }

    public final void activate() {
        effect.setActive(true);
    }


    public final void update(float timePerFrame) {
        effect.update(timePerFrame);
    }


}
