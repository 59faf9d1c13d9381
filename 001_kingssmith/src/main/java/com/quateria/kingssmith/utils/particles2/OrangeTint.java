/*
 * Colours each newly spawned leaf particle orange, using the same colour for start and end so it
 * stays constant. LeavesEffect attaches this tint to its first emitter.
 */
package com.quateria.kingssmith.utils.particles2;

import com.jme.renderer.ColorRGBA;

import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionListener;

/**
 * Tints leaf particles go the color orange.
 */
final class OrangeTint implements CombustionListener {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------	

	public final void onCombustionSpawned(Combustion p_particle) {
		// The library's single ColorRGBA.orange instance is handed to every controller.
		ColorRGBA color = ColorRGBA.orange;
		p_particle.getController().setStartColor(color);
		p_particle.getController().setEndColor(color);
	}	
	
	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	OrangeTint(LeavesEffect outer) {

	}
}
