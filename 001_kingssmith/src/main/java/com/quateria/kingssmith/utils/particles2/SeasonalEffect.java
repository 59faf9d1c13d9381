/*
 * Base for timed particle effects. Subclasses provide the emitters and a release rate, and a
 * repeating DelayTimer flips the emitters between quiet and emitting through EmitterToggle. start
 * activates every emitter at rate 0 and arms the timer for baseRate; each expiry then toggles the
 * state. The cycle is therefore quiet for baseRate, emitting for duration, and so on. update must
 * be called each frame to advance both the emitters and the timer, and setDuration and setBaseRate
 * should be called before start.
 */
package com.quateria.kingssmith.utils.particles2;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Base class for particle effects whose emitters are switched on and off by a timer.
 */
public abstract class SeasonalEffect implements ParticleEffect {

	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void attachTo(Node node) {
		for (Iterator<ParticleEmitter> i = this.getEmitters().iterator(); i.hasNext(); ) {
			i.next().setParentNode(node);
		}
	}
	
	public final void setDuration(int duration) {
		this.duration = duration;
	}
	
	public final void setBaseRate(int baseRate) {
		this.baseRate = baseRate;
	}
	
	public final void setPosition(Vector3f position) {
		for (Iterator<ParticleEmitter> i = this.getEmitters().iterator(); i.hasNext(); ) {
			ParticleEmitter emitter = i.next();
			emitter.setOffset(position);
		}
	}

	public final void start() {
		for (Iterator<ParticleEmitter> i = this.getEmitters().iterator(); i.hasNext(); ) {
			ParticleEmitter emitter = i.next();
			emitter.setActive(true);
			// The emitters run but release nothing until the first toggle.
			emitter.getCombustion().getController().setReleaseRate(0);
		}
		
		this.timer.setDuration(this.baseRate);
		this.timer.setActive(true);
	}
	
	public final void update(float p_tpf) {
		for (Iterator<ParticleEmitter> i = this.getEmitters().iterator(); i.hasNext(); ) {
			ParticleEmitter emitter = i.next();
			emitter.update(p_tpf);
		}
		
		this.timer.update(p_tpf);
	}

	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	public SeasonalEffect() {
		// Subclass field initialisers have not run yet at this point, so emitter fields assigned
		// here must have no initial values of their own.
		this.initEmitters();
		
		this.timer = new DelayTimer();
		// Repeating, so the toggle keeps firing for as long as the timer is active. For example,
		// baseRate 5 and duration 2 give 5 quiet, 2 emitting, 5 quiet, and so on.
		this.timer.setOneShot(false);
		this.timer.addCallback(new EmitterToggle(this));
		this.timer.setActive(false);
		
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	DelayTimer timer;
	boolean active = false;
	int baseRate;
	int duration;

	//------------------------------------------------------------------------
	// methods --------------------------------------------------------------
	
	// Methods to implement in subclasses
	protected abstract void initEmitters();
	protected abstract List getEmitters();
	protected abstract int getEmitRate();
}
