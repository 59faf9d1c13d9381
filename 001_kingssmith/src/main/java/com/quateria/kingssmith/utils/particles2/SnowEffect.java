/*
 * Supplies SeasonalEffect with one emitter drawing from the "snowParticles" pool, released at a
 * rate of 10 during each emitting phase.
 */
package com.quateria.kingssmith.utils.particles2;

import com.quateria.kingssmith.model.ParticleManager;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

/** Emmitter for snow. */
public final class SnowEffect extends SeasonalEffect { 
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces -----------
	
	@Override
	protected final void initEmitters() {
		// The superclass constructor invokes this before SnowEffect's own initialisation, which is
		// why the field has no initialiser.
		this.emitter = new ParticleEmitter();
		this.emitter.setPool(ParticleManager.getInstance().getPool("snowParticles")); 
	}

	@Override
	protected final List getEmitters() {
		List emitters = new ArrayList(1);
		emitters.add(this.emitter);
		
		return emitters;
	}
	
	@Override
	protected final int getEmitRate() {
		return 10;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private ParticleEmitter emitter;
}
