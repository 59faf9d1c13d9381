package com.quateria.kingssmith.view.states.dialogue;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.node.NodeProvider;

final class StateNodeProvider implements NodeProvider {
	private TutorialState state;
	
	StateNodeProvider(TutorialState state) {
		this.state = state;
	}

	/**
	 * Looks up the world root node of the given state on each call, rather than caching it.
	 */
	public final Node getNode() {
		return state.stateUtils.getWorld().getRootNode();
	}

	/**
	 * Returns a new zero vector on each call, so a caller can change it without affecting other
	 * callers.
	 */
	public final Vector3f getOrigin() {
		return new Vector3f(); 
	}
}
