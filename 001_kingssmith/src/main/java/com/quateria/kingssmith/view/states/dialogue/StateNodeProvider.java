package com.quateria.kingssmith.view.states.dialogue;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.torch.TorchAnchor;

final class StateNodeProvider implements TorchAnchor {
	private TutorialState state;
	
	StateNodeProvider(TutorialState state) {
		this.state = state;
	}

	/**
	 * Looks up the node of the toolbar's iron buy image on each call, rather than caching it.
	 */
	public final Node getParentNode() {
		return state.stateUtils.getIronBuyImage().getNode();
	}

	/**
	 * Returns a new zero vector on each call, so a caller can change it without affecting other
	 * callers.
	 */
	public final Vector3f getAnchorPosition() {
		return new Vector3f(); 
	}
}
