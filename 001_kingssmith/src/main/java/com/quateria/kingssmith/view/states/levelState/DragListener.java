package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.product.ProductView;
import com.quateria.kingssmith.view.thief.ThiefListener;
import com.quateria.kingssmith.view.thief.ThiefView;

import she.jME.simpleGUI.event.MouseListener;

/**
 * Holds only one drag listener. If a second product is stolen before the first is dropped, the
 * reference to the first listener is replaced.
 */
final class DragListener implements ThiefListener {
	final LevelStateBase level;
	private MouseListener dragNode;

	DragListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onProductDropped(ThiefView thiefView, ProductView product) {
		// the product's position is relative to the thief; add the thief's position
		float px = product.getStatus().getPositionX();
		float py = product.getStatus().getPositionY();
		float cx = thiefView.getThief().getStatus().getPositionX();
		float cy = thiefView.getThief().getStatus().getPositionY();
		// For example, a product at (4, -2) carried by a thief at (120, 60) lands at (124, 58).
		product.getStatus().setSize(px + cx, py + cy);
		product.getMainSprite().removeMouseListener(this.dragNode);
		// Cleared so that a later drop or reset does not act on a listener that is already
		// removed.
		this.dragNode = null;
		this.level.addProduct(product);
	}

	public final void onProductStolen(ThiefView thiefView) {
		ProductView product = thiefView.getProductView();
		this.dragNode = new ProductSelectHandler(this, product);
		product.getMainSprite().addMouseListener(this.dragNode);
	}

	public final void reset() {
		this.dragNode = null;
	}
}
