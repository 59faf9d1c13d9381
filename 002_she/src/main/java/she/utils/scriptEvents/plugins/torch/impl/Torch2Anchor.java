/*
 * Attach point that puts the second flame at the origin of torch2Node, read live from the torch,
 * and returns a fresh zero offset on every call.
 */
package she.utils.scriptEvents.plugins.torch.impl;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.AttachPoint;

final class Torch2Anchor implements AttachPoint {
	private Torch torch;

	Torch2Anchor(Torch torch) {
		this.torch = torch;
	}

	public final Vector3f getOffset() {
		return new Vector3f();
	}

	public final Node getNode() {
		return this.torch.torch2Node;
	}
}
