/*
 * Contract for a particle effect: attach it to a scene node, position it, set its timing, start
 * it, then update it every frame.
 */
package com.quateria.kingssmith.utils.particles2;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

/**
 * A vfx interface for particle effects.
 */
public interface ParticleEffect {
	public void attachTo(Node node);
	public void setPosition(Vector3f position); 
	public void setDuration(int duration);
	public void setBaseRate(int duration);
	public void start();
	public void update(float p_tpf);
}
