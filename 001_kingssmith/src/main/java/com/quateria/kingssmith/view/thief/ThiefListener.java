/*
 * Callbacks ThiefView fires when its thief arrives with a product, completes a purchase, or
 * leaves.
 */
package com.quateria.kingssmith.view.thief;

import com.quateria.kingssmith.view.product.ProductView2;

public interface ThiefListener {
	public void onThiefArrived(final ThiefView thiefView);

	public void onThiefPurchased(final ThiefView thiefView, final ProductView2 productView);

	public void onThiefLeft();
}
