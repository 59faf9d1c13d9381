/*
 * Tells the timed particle plugin where to emit: at a fixed offset of (-30, -35, 0) from the sale
 * label's container node. The node is fetched on each call, so emission follows the label as it
 * moves.
 */
package com.quateria.kingssmith.view.states.utils.sale;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.particlePlugins.timed.Placement;

final class SaleParticleSource implements Placement
{	
	private SaleController owner;
	
	SaleParticleSource(SaleController controller)
	{
		owner = controller;
	}
	
	@Override
	public Vector3f getOffset()
	{
		return new Vector3f(-30, -35, 0);
	}

	@Override
	public Node getNode()
	{
		return owner.view.getContainer().getNode();
	}
}
