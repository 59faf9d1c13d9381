/*
 * Colours each newly spawned leaf particle with one fixed opaque colour. The colour is set as both
 * start and end colour, so it does not change over the particle's life; LeavesEffect attaches this
 * tint to its second emitter.
 */
package com.quateria.kingssmith.utils.particles2;

import com.jme.renderer.ColorRGBA;

import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionListener;

/** 
 * Tints leaf particles flame colours. 
 */
final class FlameTint implements CombustionListener {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* -----------
	
	public final void onCombustionSpawned(Combustion p_particle) {
		// A fresh colour object is built on every spawn, whereas OrangeTint passes the shared
		// ColorRGBA.orange instance.
		ColorRGBA color = new ColorRGBA(1f, .7058824f, 0f, 1f);
		p_particle.getController().setStartColor(color);
		p_particle.getController().setEndColor(color);
	}		

	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------
	
	// Constructor(s).
	FlameTint(LeavesEffect outer) {
	}
}
