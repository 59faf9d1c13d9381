package she.utils.scriptEvents.plugins.torch;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

/**
 * Anchor for the torch plugin, providing the parent node and the position of the torch.
 */
public interface TorchAnchor {
	/**
	 * Returns the node which the torch is attached to.
	 *
	 * @return a node, cannot be null
	 */
	Node getParentNode();

	/**
	 * Returns the position of the torch, used as its local translation under the parent node.
	 *
	 * @return the position of the torch, cannot be null
	 */
	Vector3f getAnchorPosition();
}
