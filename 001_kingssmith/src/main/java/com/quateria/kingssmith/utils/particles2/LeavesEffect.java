/*
 * Supplies SeasonalEffect with two leaf emitters that draw from the same "leavesParticles" pool.
 * One tints its particles orange and the other flame-coloured, and the shared timer switches both
 * on at a release rate of 3.
 */
package com.quateria.kingssmith.utils.particles2;

import com.quateria.kingssmith.model.ParticleManager;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

/** Emitters for leaves. */
public final class LeavesEffect extends SeasonalEffect { 
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces -----------
	
	@Override
	protected final void initEmitters() {
		// Called from the SeasonalEffect constructor, so these fields must keep no initialiser of
		// their own or they would be reset afterwards.
		this.emitterA = new ParticleEmitter();
		this.emitterA.setPool(ParticleManager.getInstance().getPool("leavesParticles"));
		this.emitterA.setListener(new OrangeTint(this));
	  
		this.emitterB = new ParticleEmitter();
		this.emitterB.setPool(ParticleManager.getInstance().getPool("leavesParticles"));
		this.emitterB.setListener(new FlameTint(this));
	}

	@Override
	protected final List getEmitters() {
		// Returns a new list per call holding both emitters; attaching, positioning, starting and
		// updating all walk it.
		List emitters = new ArrayList(1);
		emitters.add(this.emitterA);
		emitters.add(this.emitterB);
		
		return emitters;
	}
	
	@Override
	protected final int getEmitRate() {
		return 3;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private ParticleEmitter emitterA;
	private ParticleEmitter emitterB;
}
