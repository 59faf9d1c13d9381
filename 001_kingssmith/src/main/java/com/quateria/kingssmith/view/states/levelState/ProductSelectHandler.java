/*
 * Click handler owned by a DragListener; a click sets its product as the toolbar's pending
 * product, reaching the level through the listener's level field.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.product.ProductView2;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ProductSelectHandler extends ClickAdapter {
	private DragListener owner;
	private final ProductView2 product;
	
	ProductSelectHandler(DragListener dragListener, ProductView2 p) {
		owner = dragListener;
		product = p;
	}
	
	@Override
	public final void onClick(int x, int y) {
		(owner.level.toolbar).setPendingProduct(product);
	}
}
