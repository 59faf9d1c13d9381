/*
 * Supplies SeasonalEffect with a single emitter drawing from the "sandParticles" pool. It releases
 * at 500 while emitting, the highest rate among the seasonal effects here.
 */
package com.quateria.kingssmith.utils.particles2;

import com.quateria.kingssmith.model.ParticleManager;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

/** Emmitter for sand. */
public final class SandEffect extends SeasonalEffect { 
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces -----------
	
	@Override
	protected final void initEmitters() {
		// This runs inside the superclass constructor, before this class's own field
		// initialisation, so the field deliberately has no initialiser.
		this.emitter = new ParticleEmitter();
		this.emitter.setPool(ParticleManager.getInstance().getPool("sandParticles")); 
	}

	@Override
	protected final List getEmitters() {
		List emitters = new ArrayList(1);
		emitters.add(this.emitter);
		
		return emitters;
	}
	
	@Override
	protected final int getEmitRate() {
		return 500;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private ParticleEmitter emitter;
}
