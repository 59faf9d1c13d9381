/*
 * Hands a product carried by a thief over to the level. When a thief arrives, a
 * ProductSelectHandler is attached to its product's sprite and kept in dragNode. On purchase, that
 * handler is removed, the product's position is converted to level coordinates, and the product is
 * added to the level.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.product.ProductView2;
import com.quateria.kingssmith.view.thief.ThiefListener;
import com.quateria.kingssmith.view.thief.ThiefView;

import she.jME.simpleGUI.widgets.GuiEventListener;

final class DragListener implements ThiefListener {
	final LevelStateBase level;
	private GuiEventListener dragNode;

	DragListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onThiefPurchased(ThiefView thiefView, ProductView2 product) {
		// the product's position is relative to the thief; add the thief's position
		float px = product.getStatus().getPositionX();
		float py = product.getStatus().getPositionY();
		float cx = thiefView.getContainer().getPosition().x;
		float cy = thiefView.getContainer().getPosition().y;
		product.getStatus().setPosition(px + cx, py + cy);
		// This must run before dragNode is cleared; otherwise the handler would stay attached to
		// the sprite.
		product.getMainSprite().removeListener(this.dragNode);
		this.dragNode = null;
		this.level.addProduct(product);
	}

	public final void onThiefArrived(ThiefView thiefView) {
		ProductView2 product = thiefView.getProductView();
		this.dragNode = new ProductSelectHandler(this, product);
		product.getMainSprite().addListener(this.dragNode);
	}

	public final void onThiefLeft() {
		this.dragNode = null;
	}
}
