package com.quateria.kingssmith.view.goal.effect;

import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.goal.GoalTarget;
import she.utils.scriptEvents.plugins.particlePlugins.effects.ParticleBurst;

/**
 * One-shot particle burst drawn from the shared "goalExplosion" pool.
 */
public final class GoalExplosionEffect {
    private ParticleBurst effect;


    public GoalExplosionEffect() {
        // Goal complete effects
        this.effect = new ParticleBurst();
        effect.setPool(ParticleManager.getInstance().getPool("goalExplosion"));
        // Lasts 2 s, past the 1.5 s removal delay in the goal views.
        effect.setDuration(2.0f);
        // Stays idle until activate is called.
        effect.setActive(false);
        effect.setCallback(new ExplosionEndCallback(this));
    }

    public final void followTarget(GoalTarget target) {
        // Takes the target's node position at call time, from initEffects.
        effect.setPosition(target.getNode().getPosition());
    }

    public final void activate() {
        effect.setActive(true);
    }


    public final void update(float timePerFrame) {
        effect.update(timePerFrame);
    }


}
