/*
 * Supplies SeasonalEffect with one emitter drawing from the "summerParticles" pool. Its release
 * rate of 2 is the lowest of the seasonal effects shown.
 */
package com.quateria.kingssmith.utils.particles2;

import com.quateria.kingssmith.model.ParticleManager;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

/** Emitter for summer particles. */
public final class SummerEffect extends SeasonalEffect { 
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces -----------
	
	@Override
	protected final void initEmitters() {
		// Init emitter.
		this.emitter = new ParticleEmitter();
		this.emitter.setPool(ParticleManager.getInstance().getPool("summerParticles")); 
	}

	@Override
	protected final List getEmitters() {
		// A new one-element list is built on every call, so the superclass can iterate it freely
		// while attaching, positioning, starting and updating.
		List emitters = new ArrayList(1);
		emitters.add(this.emitter);
		
		return emitters;
	}
	
	@Override
	protected final int getEmitRate() {
		return 2;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private ParticleEmitter emitter;
}
