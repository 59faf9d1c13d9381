/*
 * Holds a current speed and incline as a 2D position, with X as speed and Y as incline, and pushes
 * each change to registered MotionListeners in order. It also builds two CurveMover tracks, enter
 * and exit, over point arrays walked at the set pace. Paths and pace must be set before reset,
 * which creates the tracks that the getters return.
 */
package com.quateria.kingssmith.model.motion.speed;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.exception.AgricolaException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.plugins.position.Position2D;
import she.utils.scriptEvents.plugins.position.curve.CurveMover;

public final class MotionPath implements Position2D {
	
	private List listeners;
	private float speed;
	private float incline;
	private Vector3f[] enterPath;
	private Vector3f[] exitPath;
	private CurveMover enterTrack;
	private CurveMover exitTrack;
	private float pace;
	
	public MotionPath() {
		super();
		listeners = new ArrayList();
	}
	
	public final void addListener(MotionListener listener) {
		listeners.add(listener);
	}
	
	public final void setEnterPath(Vector3f... path) {
		this.enterPath = path;
	}
	
	public final void setExitPath(Vector3f... path) {
		this.exitPath = path;
	}

	public final void setPace(float pace) {
		this.pace = pace;
	}

	public final void reset() {
		// without an exit path, the enter path is walked in reverse
		if(exitPath == null) {
			if(enterPath == null) {
				// Thrown only when neither path has been set.
				throw new AgricolaException("Enter path was not set!");
			}
			// Points [A, B, C] become [C, B, A]. The copy stays in exitPath, so later resets reuse
			// it even if the enter path changes.
			exitPath = new Vector3f[enterPath.length];
			for(int i = 0; i < enterPath.length; i++) {
				exitPath[i] = enterPath[enterPath.length - 1 - i];
			}
		}
		// Each reset replaces both movers, so callers must fetch the tracks again afterwards.
		enterTrack = new CurveMover(this);
		enterTrack.setPoints(enterPath);
		enterTrack.setSpeed(pace);
		
		exitTrack = new CurveMover(this);
		exitTrack.setPoints(exitPath);
		exitTrack.setSpeed(pace);
	}
	
	public final CurveMover getEnterTrack() {
		return enterTrack;
	}

	public final CurveMover getExitTrack() {
		return exitTrack;
	}
	
	/**
	 * Keeps the current incline and replaces only the speed.
	 */
	public final void setX(float speed) {
		update(speed, incline);
	}
	
	public final void setY(float incline) {
		update(speed, incline);
	}
	
	public final void update(float speed, float incline) {
		this.speed = speed;
		this.incline = incline;
		
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			MotionListener listener = (MotionListener) it.next();
			listener.onChanged(speed, incline);
		}
	}
	
	public final float getX() {
		return speed;
	}
	
	public final float getY() {
		return incline;
	}
	
}
