/*
 * Anchors to the smithery view's root node at the zero position, with the node taken from the
 * GoldsmithScene it holds.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.torch.TorchAnchor;

/**
 * Provides the smithery view's root node with no offset.
 */
final class SceneRootProvider implements TorchAnchor {

    /**
     * The node is read from this scene on every call, not stored here.
     */
    private GoldsmithScene state;
    
    SceneRootProvider(GoldsmithScene state) {
        this.state = state;
    }
    
    @Override
    public final Node getParentNode() {
        return this.state.smitheryView.getView().getNode();
    }

    @Override
    public final Vector3f getAnchorPosition() {
        // This is a new zero vector on each call, so a caller that changes it affects no other
        // caller.
        return new Vector3f();
    }
}
