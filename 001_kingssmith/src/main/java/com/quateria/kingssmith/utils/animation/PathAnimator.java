/*
 * Moves a Position2D plugin in a straight line toward a target while lifting it by a height
 * offset, using three linear timelines. Activating the animator restarts all three from the
 * plugin's current position, and onUpdate then advances them each frame in x, y, z order.
 * StepListener writes x and SetListener writes y, while AdvanceListener adds the height on top of
 * y. StopListener sits on the x timeline; it deactivates the animator and calls finish. Target,
 * speed, height and heightSpeed must be set before activation.
 */
package com.quateria.kingssmith.utils.animation;

import com.jme.math.Vector3f;

import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.position.Position2D;
import she.utils.scriptEvents.timeline.LinearTimeline;

/** 
 * This animates the plugin across the x axis as well as
 * applying a height vector.
 */
public final class PathAnimator extends Plugin {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	protected final void onActivate(boolean flag) {
		if (flag) {
			// Get the length.
			Vector3f length = new Vector3f(this.target);
			length.subtractLocal(this.plugin.getX(), this.plugin.getY(), 0);
			float l = length.length();
			
			this.xTween.setStart(this.plugin.getX());
			this.xTween.setEnd(this.target.x);
			// Both axes share one duration so they arrive together. For example, moving from (0,0)
			// to (3,4) at speed 2 gives length 5 and duration 2.5.
			this.xTween.setDuration(l / this.speed);
			this.xTween.reset();
			
			this.yTween.setStart(this.plugin.getY());
			this.yTween.setEnd(this.target.y);
			this.yTween.setDuration(l / this.speed);
			this.yTween.reset();
			
			
			this.zTween.setStart(0);
			this.zTween.setEnd(this.height);
			// The height rises from 0 at its own rate: height 2 at heightSpeed 4 takes 0.5.
			this.zTween.setDuration(this.height  / this.heightSpeed);
			this.zTween.reset();
		}
	}
	
	protected final void onUpdate(float tpf) {
		this.xTween.update(tpf);
		// y must update before z, because SetListener overwrites y and the height offset is then
		// added onto it.
		this.yTween.update(tpf);
		this.zTween.update(tpf);
 	}

	
	//------------------------------------------------------------------------
	// methods (public) -----------------------------------------------------
	
	public final void setTarget(Vector3f target) {
		this.target = target;
	}
	
	public final void setSpeed(float speed) {
		this.speed = speed;
	}
	
	public final void setHeight(float height) {
		this.height = height;
	}
	
	public final void setHeightSpeed(float h_speed) {
		this.heightSpeed = h_speed;
	}
	
	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	public PathAnimator(Position2D plugin) {
		super();
		this.plugin = plugin;
		
		this.xTween = new LinearTimeline();
		this.xTween.addUpdater(new StepListener(this));
		this.xTween.addCallback(new StopListener(this));
		
		this.yTween = new LinearTimeline();
		this.yTween.addUpdater(new SetListener(this));
		
		this.zTween = new LinearTimeline();
		this.zTween.addUpdater(new AdvanceListener(this));

		this.setActive(false);
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	Position2D plugin;
	private LinearTimeline xTween;
	private LinearTimeline yTween;
	private LinearTimeline zTween;
	private Vector3f target;
	private float speed;
	private float height;
	private float heightSpeed;
}
