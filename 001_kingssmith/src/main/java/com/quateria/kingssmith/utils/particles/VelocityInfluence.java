/*
 * A particle influence that nudges each particle's velocity along a fixed force by a random
 * fraction of strength per frame, and rarely rescales its x and y speed.
 */
package com.quateria.kingssmith.utils.particles;

import com.jme.math.Vector3f;
import com.jmex.effects.particles.Particle;
import com.jmex.effects.particles.ParticleInfluence;
import com.jmex.effects.particles.ParticleSystem;

import she.utils.RandomSource;

public final class VelocityInfluence extends ParticleInfluence {

	private Vector3f force;
	private float strength;
	private float scaleChance;

    public VelocityInfluence(float strength, Vector3f force) {
        this(strength, force, 0.001f);
    }

	private VelocityInfluence(float strength, Vector3f force, float scaleChance) {
		this.strength = strength;
		this.force = force;
		this.scaleChance = scaleChance;
	}

    public final void prepare(ParticleSystem system) {
        // nothing to do here
    }

    public final void apply(float tpf, Particle particle, int index) {

        float s = RandomSource.random.nextFloat() * this.strength;
        // Adds force * s * tpf to the velocity: strength 2, r 0.5 and tpf 0.02 give 0.02 times
        // force.
        particle.getVelocity().scaleAdd(s * tpf, this.force,
                                        particle.getVelocity());

        // With the default chance of 0.001 per call, x and y are each scaled by an independent
        // factor in [0.5, 1.5); z stays unchanged.
        if (RandomSource.random.nextFloat() < this.scaleChance) {
            particle.getVelocity().x *= 0.5f + RandomSource.random.nextFloat();
            particle.getVelocity().y *= 0.5f + RandomSource.random.nextFloat();
        }
	}
}
