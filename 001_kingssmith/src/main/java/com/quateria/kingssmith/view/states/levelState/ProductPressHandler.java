/*
 * Click handler that addProduct attaches to each product sprite. A click sets the product as the
 * toolbar's pending product and begins a grab; onConfirm ends the grab for the same product.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.product.ProductView2;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ProductPressHandler extends ClickAdapter {
	private LevelStateBase owner;
	private final ProductView2 product;
	
	ProductPressHandler(LevelStateBase level, ProductView2 p) {
		owner = level;
		product = p;
	}
	
	@Override
	public final void onClick(int x, int y) {
		owner.toolbar.setPendingProduct(product);
		owner.inputController.onGrabBegin(product);
	}
	
	@Override
	public final void onConfirm() {
		owner.inputController.onGrabEnd(product);
	}
}
