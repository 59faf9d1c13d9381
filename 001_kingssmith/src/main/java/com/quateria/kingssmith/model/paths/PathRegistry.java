/*
 * Maps arbitrary keys to point arrays. Setting an existing key replaces its path, and asking for
 * an unknown key throws AgricolaException rather than returning null.
 */
package com.quateria.kingssmith.model.paths;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.exception.AgricolaException;

import java.util.HashMap;
import java.util.Map;

public final class PathRegistry {
	
	private Map paths;
	
	public PathRegistry() {
		super();
		paths = new HashMap();
	}

	public final void setPath(final Object key, final Vector3f... path) {
		paths.put(key, path);
	}
	
	public final Vector3f[] getPath(final Object key) {
		if (!paths.containsKey(key)) {
			throw new AgricolaException("Key " + key.toString()
					+ " was not found in PathManager");
		}
		return (Vector3f[]) paths.get(key);
	}
	
}
