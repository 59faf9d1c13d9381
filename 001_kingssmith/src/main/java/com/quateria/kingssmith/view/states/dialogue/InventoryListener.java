package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.caravan.CaravanStateListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

/**
 * Follows the tutorial's caravan: its arrival ends the wait for the first caravan, and an item
 * bought from it ends the repeating caravan queue.
 */
final class InventoryListener implements CaravanStateListener
{
	private TutorialState owner;

	InventoryListener(TutorialState owner)
	{
		this.owner = owner;
	}

	public final void onWait()
	{
		owner.caravanEvents.trigger();
	}

	public final void onUnitRemoved(RepairableProduct product, int order)
	{
		owner.caravanQueue.getInstant().trigger();
	}

	public final void onStart2() {}

	public final void onArrive() {}

	public final void onLeave() {}
}
