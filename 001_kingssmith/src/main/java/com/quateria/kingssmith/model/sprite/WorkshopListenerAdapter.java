/*
 * No-op ProductListener for subclassing; onItemsAttached and onOffsetChanged are final, while the
 * other three methods can be overridden.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.List;

public class WorkshopListenerAdapter implements ProductListener {

	public final void onItemsAttached(List items) {}

	public final void onOffsetChanged(float x, float y) {}

	public void update4(float f) {}

	public void onProductChanged() {}

    public void onProductSet(Workstation workstation, RepairableProduct product) {}
}
