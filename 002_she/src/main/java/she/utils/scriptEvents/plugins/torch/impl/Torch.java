/*
 * Plugin that shows two flames on opposite sides of a swinging center node. centerNode holds
 * torch1Node and torch2Node at plus and minus offset on y, and a SpatialRotator turns centerNode
 * between two rotations about z. A ParticleEmitter follows each torch node through Torch1Anchor
 * and Torch2Anchor. Activation places centerNode at the anchor's position under its parent node,
 * or without an anchor at the fallback position under the fallback parent, then starts the spinner
 * and both flames. Deactivation stops them and detaches the node. Each update advances the spinner
 * and both flames.
 */
package she.utils.scriptEvents.plugins.torch.impl;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialRotator;
import she.utils.scriptEvents.plugins.torch.TorchAnchor;

public final class Torch extends Plugin {
	private TorchAnchor anchor;

	Node torch1Node;
	Node torch2Node;

	private ParticleEmitter torch1Flame;
	private ParticleEmitter torch2Flame;

	private Node centerNode;
	private SpatialRotator spinner;

	private Pool lightSource;

	private float offset;

	private Node fallbackParent;
	/**
	 * Defaults to the origin; the setter stores a copy so that later changes to the caller's
	 * vector do not move the torch.
	 */
	private Vector3f fallbackPosition = new Vector3f();

	public Torch() {
		this(null);
	}

	public Torch(TorchAnchor anchor) {
		this.anchor = anchor;

		this.centerNode = new Node("CenterNode");
		this.torch1Node = new Node("Torch1Node");
		this.torch2Node = new Node("Torch2Node");

		this.centerNode.attachChild(this.torch1Node);
		this.centerNode.attachChild(this.torch2Node);

		this.torch1Flame = new ParticleEmitter(new Torch1Anchor(this));
		this.torch2Flame = new ParticleEmitter(new Torch2Anchor(this));

		this.spinner = new SpatialRotator(this.centerNode);
		// Two rotations about the z axis, keyed at 0.0 and 2.0 and repeated in WRAP mode; the
		// spinner stays inactive until the plugin is activated.
		this.spinner.setRotation(0.0f, new Quaternion().fromAngleAxis(1.6231562f, new Vector3f(0f, 0f, 1f)));
		this.spinner.setRotation(2.0f, new Quaternion().fromAngleAxis(-1.6406095f, new Vector3f(0f, 0f, 1f)));
		this.spinner.setRepeatMode(REPEAT_TYPE.WRAP);
		this.spinner.setActive(false);
	}

	public final void setFallbackParent(Node fallbackParent) {
		this.fallbackParent = fallbackParent;
	}

	public final void setFallbackPosition(Vector3f fallbackPosition) {
		this.fallbackPosition = fallbackPosition.clone();
	}

	public final void setLightSource(Pool lightSource) {
		this.lightSource = lightSource;
		// Both flames draw from the same pool.
		this.torch1Flame.setPool(this.lightSource);
		this.torch2Flame.setPool(this.lightSource);
	}

	public final void setOffset(float offset) {
		this.offset = offset;
		// Offset 0.5 puts torch1Node at y 0.5 and torch2Node at y -0.5 in centerNode space; the
		// geometric updates refresh their world transforms at once.
		this.torch1Node.setLocalTranslation(0, this.offset, 0);
		this.torch2Node.setLocalTranslation(0, -this.offset, 0);
		this.torch1Node.updateGeometricState(0.0f, true);
		this.torch2Node.updateGeometricState(0.0f, true);
	}

	@Override
	protected final void onActivate(boolean enabled) {
		if (enabled) {
			if (this.anchor != null) {
				this.centerNode.setLocalTranslation(this.anchor.getAnchorPosition());
				this.anchor.getParentNode().attachChild(this.centerNode);
			} else {
				// Without an anchor, setFallbackParent must have been called first, or the attach
				// below throws a NullPointerException.
				this.centerNode.setLocalTranslation(this.fallbackPosition);
				this.fallbackParent.attachChild(this.centerNode);
			}

			this.spinner.setActive(true);

			this.torch1Flame.setActive(true);
			this.torch2Flame.setActive(true);
		} else {
			this.torch1Flame.setActive(false);
			this.torch2Flame.setActive(false);

			this.spinner.setActive(false);
			this.spinner.start();

			if (this.anchor != null) {
				this.anchor.getParentNode().detachChild(this.centerNode);
			} else {
				this.fallbackParent.detachChild(this.centerNode);
			}
		}
	}

	@Override
	protected final void onUpdate(float tpf) {
		this.spinner.update(tpf);
		this.torch1Flame.update(tpf);
		this.torch2Flame.update(tpf);
	}
}
