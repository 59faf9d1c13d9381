/*
 * Stand-in written for this project for outside code that jME 2.0-S1 lacks: she's CurveFollower builds
 * a com.jme.curve.CatmullRomCurve, which later jME 2 versions have and 2.0-S1 does not. A curve that
 * passes through its control points (uniform Catmull-Rom), t in [0,1] across the whole curve.
 */
package com.jme.curve;

import java.nio.FloatBuffer;

import com.jme.intersection.CollisionResults;
import com.jme.intersection.PickResults;
import com.jme.math.Matrix3f;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.jme.util.geom.BufferUtils;

public class CatmullRomCurve extends Curve {
	public CatmullRomCurve(String name, Vector3f[] controlPoints) {
		super(name, controlPoints);
	}

	public Vector3f getPoint(float time) {
		return getPoint(time, new Vector3f());
	}

	/** The point at time t (clamped to [0,1]); t = 0 is the first control point, t = 1 the last. */
	public Vector3f getPoint(float time, Vector3f store) {
		FloatBuffer buf = getVertexBuffer();
		int n = buf.limit() / 3;
		float s = Math.max(0f, Math.min(1f, time)) * (n - 1);
		int i = Math.min((int) s, n - 2);
		float u = s - i;
		Vector3f[] p = new Vector3f[4]; // points i-1 .. i+2, the end points repeated past the ends
		for (int k = 0; k < 4; k++) {
			p[k] = new Vector3f();
			BufferUtils.populateFromBuffer(p[k], buf, Math.max(0, Math.min(n - 1, i - 1 + k)));
		}
		// 0.5 * (2 p1 + (p2 - p0) u + (2 p0 - 5 p1 + 4 p2 - p3) u^2 + (3 p1 - p0 - 3 p2 + p3) u^3)
		float a = 0.5f * (-u + 2 * u * u - u * u * u);
		float b = 0.5f * (2 - 5 * u * u + 3 * u * u * u);
		float c = 0.5f * (u + 4 * u * u - 3 * u * u * u);
		float d = 0.5f * (-u * u + u * u * u);
		return store.set(p[0].multLocal(a).addLocal(p[1].multLocal(b)).addLocal(p[2].multLocal(c)).addLocal(p[3].multLocal(d)));
	}

	public Matrix3f getOrientation(float time, float precision) {
		return getOrientation(time, precision, Vector3f.UNIT_Y);
	}

	/** Local z along the tangent at time, y as close to up as the tangent allows. */
	public Matrix3f getOrientation(float time, float precision, Vector3f up) {
		Vector3f ahead;
		Vector3f behind;
		if (time + precision <= 1f) {
			behind = getPoint(time);
			ahead = getPoint(time + precision);
		} else {
			behind = getPoint(time - precision);
			ahead = getPoint(time);
		}
		Vector3f z = ahead.subtractLocal(behind);
		Matrix3f m = new Matrix3f();
		if (z.lengthSquared() < 1e-12f) {
			return m; // no tangent where the curve stands still: identity
		}
		z.normalizeLocal();
		Vector3f x = up.cross(z);
		if (x.lengthSquared() < 1e-12f) {
			x = (Math.abs(z.x) < 0.9f ? Vector3f.UNIT_X : Vector3f.UNIT_Y).cross(z);
		}
		x.normalizeLocal();
		m.fromAxes(x, z.cross(x), z);
		return m;
	}

	/** A curve has no triangles: nothing to collide with or pick. */
	public void findCollisions(Spatial scene, CollisionResults results) {
	}

	public boolean hasCollision(Spatial scene, boolean checkTriangles) {
		return false;
	}

	public void findPick(Ray ray, PickResults results) {
	}
}
