package com.quateria.kingssmith.view.common.events;

import com.quateria.kingssmith.view.product.ProductView2;

/**
 * Defines a listener for events on product views.
 * 
 * <ul>
 * <li>{@link #onSelected(ProductView2)}: a product view is selected.</li>
 * <li>{@link #onHover(ProductView2)}: a product view is hovered.</li>
 * <li>{@link #onExit(ProductView2)}: a hovered product view is left.</li>
 * </ul>
 */
public interface ViewListener {
	/**
	 * ViewEventBus calls each method once per registration, in registration order.
	 */
	void onSelected(ProductView2 view2);

	void onHover(ProductView2 view2);

	void onExit(ProductView2 view2);
}
