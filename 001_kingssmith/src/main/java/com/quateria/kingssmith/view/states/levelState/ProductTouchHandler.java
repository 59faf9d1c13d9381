/*
 * Click handler owned by an ItemHandler; a click sets its product as the toolbar's pending
 * product, reaching the level through the handler's level field.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.product.ProductView2;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ProductTouchHandler extends ClickAdapter {
	private ItemHandler owner;
	private final ProductView2 product;
	
	ProductTouchHandler(ItemHandler itemHandler, ProductView2 p) {
		owner = itemHandler;
		product = p;
	}
	
	@Override
	public final void onClick(int x, int y) {
		owner.level.toolbar.setPendingProduct(product);
	}
}
