package com.quateria.kingssmith.utils.animation;

import com.jme.math.Vector3f;

import she.utils.scriptEvents.plugins.Animator;
import she.utils.scriptEvents.plugins.targets.AnimatedTarget;
import she.utils.scriptEvents.tweens.Tween;
import she.utils.scriptEvents.tweens.ValueTween;

/** 
 * This animates the plugin across the x axis as well as
 * applying a height vector.
 */
public final class PathAnimator extends Animator {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	protected final void applyPath(boolean flag) {
		// Nothing is set up when the flag is false; target, speed, height and heightSpeed must be
		// set before it is true.
		if (flag) {
			// Get the length.
			Vector3f length = new Vector3f(this.target);
			// Only the target keeps its z, so target.z adds to the distance. Example: from (0,0)
			// to (3,4,0) gives 5.
			length.subtractLocal(this.plugin.getX(), this.plugin.getY(), 0);
			float l = length.length();
			
			this.xTween.setStart(this.plugin.getX());
			this.xTween.setEnd(this.target.x);
			// x and y share one duration so they arrive together: length 5 at speed 2 takes 2.5.
			// Speed 0 gives Infinity, or NaN when the length is 0 too.
			this.xTween.setDuration(l / this.speed);
			this.xTween.start();
			
			this.yTween.setStart(this.plugin.getY());
			this.yTween.setEnd(this.target.y);
			this.yTween.setDuration(l / this.speed);
			this.yTween.start();
			
			
			this.zTween.setStart(0);
			this.zTween.setEnd(this.height);
			// The rise is timed on its own: height 2 at heightSpeed 4 takes 0.5, whatever the path
			// length.
			this.zTween.setDuration(this.height  / this.heightSpeed);
			this.zTween.start();
		}
	}
	
	protected final void advance(float tpf) {
		this.xTween.update(tpf);
		// y's listener overwrites Y and z's listener adds to it, so y must update before z or the
		// height offset would be lost.
		this.yTween.update(tpf);
		this.zTween.update(tpf);
 	}

	
	//------------------------------------------------------------------------
	// methods (public) -----------------------------------------------------
	
	public final void setTarget(Vector3f target) {
		// Stores the reference, not a copy; later changes to the vector show up at the next
		// applyPath.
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
	public PathAnimator(AnimatedTarget plugin) {
		super();
		this.plugin = plugin;
		
		this.xTween = new Tween();
		this.xTween.addListener(new StepListener(this));
		this.xTween.addListener(new StopListener(this));
		
		this.yTween = new Tween();
		this.yTween.addListener(new SetListener(this));
		
		this.zTween = new ValueTween();
		this.zTween.addListener(new AdvanceListener(this));

		this.setRunning(false);
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	AnimatedTarget plugin;
	private Tween xTween;
	private Tween yTween;
	private ValueTween zTween;
	private Vector3f target;
	private float speed;
	private float height;
	private float heightSpeed;
}
