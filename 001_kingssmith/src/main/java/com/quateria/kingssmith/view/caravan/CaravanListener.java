package com.quateria.kingssmith.view.caravan;

import com.quateria.kingssmith.view.product.ProductView2;

/**
 * Listener interface to react to events relating to the current caravan.
 */
public interface CaravanListener {

	/**
	 * onClear gets no view; the other calls receive the current caravan view.
	 */
	void onClear();

	void onReset(CaravanView view);

	void onProductAdded(CaravanView view, ProductView2 view2);

	void onOpened(CaravanView view);

	void onClosing(CaravanView view);

}
