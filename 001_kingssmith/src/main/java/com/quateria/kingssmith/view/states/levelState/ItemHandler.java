/*
 * Keeps a caravan's container in the level GUI and moves its products into the level. The
 * container is shown on reset and detached when opened. On closing, each product sprite gets a
 * ProductTouchHandler, which is recorded in itemNodes. When a product is added, its handler is
 * looked up, removed and forgotten before the product joins the level.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.caravan.CaravanListener;
import com.quateria.kingssmith.view.caravan.CaravanView;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import she.jME.simpleGUI.widgets.GuiEventListener;

final class ItemHandler implements CaravanListener {
	final LevelStateBase level;
	/**
	 * Maps each caravan product view to the touch handler on its sprite, so that exact instance
	 * can be removed later.
	 */
	private Map itemNodes;

	ItemHandler(LevelStateBase level) {
		this.level = level;
		itemNodes = new HashMap();
	}

	public final void onReset(CaravanView caravanView) {
		level.gui.add(caravanView.getContainer());
	}

	public final void onOpened(CaravanView caravanView) {
		level.gui.detach(caravanView.getContainer());
	}

	public final void onProductAdded(CaravanView caravanView, ProductView2 status) {
		// the product's position is relative to the caravan; add the caravan's position
		float px = status.getStatus().getPositionX();
		float py = status.getStatus().getPositionY();
		float cx = caravanView.getContainer().getPosition().x;
		float cy = caravanView.getContainer().getPosition().y;
		status.getStatus().setPosition(px + cx, py + cy);
		status.getMainSprite().removeListener((GuiEventListener) itemNodes.get(status));
		itemNodes.remove(status);
		level.addProduct(status);
	}

	public final void onClosing(CaravanView caravanView) {
		for (ProductView2 status : (List<ProductView2>) caravanView.getProductViews()) {
			ProductTouchHandler mouseListener = new ProductTouchHandler(this,
					status);
			status.getMainSprite().addListener(mouseListener);
			itemNodes.put(status, mouseListener);
		}
	}

	public final void onClear() {
		itemNodes.clear();
	}
}
