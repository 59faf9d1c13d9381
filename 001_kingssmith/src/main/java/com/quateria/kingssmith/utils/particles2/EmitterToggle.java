/*
 * Timer callback of a SeasonalEffect. Each time the timer fires, it flips the effect's emitters
 * between quiet and emitting and sets how long the next phase lasts.
 */
package com.quateria.kingssmith.utils.particles2;

import java.util.Iterator;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

/**
 * Toggles the emitters on or off. 
 */
final class EmitterToggle implements Callback {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------	
	
	public final void call() {
		// Active means the emitters are emitting. Switching off drops every release rate to 0 and
		// waits baseRate before the next toggle.
		if (this.effect.active) { 
			for (Iterator<ParticleEmitter> i = this.effect.getEmitters().iterator(); i.hasNext(); ) {
				ParticleEmitter emitter = i.next();
				emitter.getCombustion().getController().setReleaseRate(0);
			}
			
			this.effect.active = false;
			this.effect.timer.setDuration(this.effect.baseRate);
			
		} else {
			for (Iterator<ParticleEmitter> i = this.effect.getEmitters().iterator(); i.hasNext(); ) {
				ParticleEmitter emitter = i.next();
				// Switching on uses the subclass's rate, for example 500 for SandEffect, and the
				// emitting phase then lasts for duration.
				emitter.getCombustion().getController().setReleaseRate(this.effect.getEmitRate());
			}
			
			this.effect.active = true;
			this.effect.timer.setDuration(this.effect.duration);
		}
	}


	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	EmitterToggle(SeasonalEffect effect) {
		this.effect = effect;

	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private SeasonalEffect effect;
}
