/*
 * Receives the new speed and incline whenever a MotionPath changes them.
 */
package com.quateria.kingssmith.model.motion.speed;

public interface MotionListener {
	void onChanged(float speed, float incline);
}
