package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.caravan.CaravanListener;
import com.quateria.kingssmith.view.caravan.CaravanView;
import com.quateria.kingssmith.view.product.ProductView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import she.jME.simpleGUI.event.MouseListener;

/**
 * Moves products from an unloaded caravan into the level. One touch handler is kept per product so
 * that it can be detached once the product leaves the caravan.
 */
final class ItemHandler implements CaravanListener {
	final LevelStateBase level;
	private Map itemNodes;

	ItemHandler(LevelStateBase level) {
		this.level = level;
		itemNodes = new HashMap();
	}

	public final void onCaravanShown(CaravanView caravanView) {
		level.gui.attach(caravanView.getNode());
	}

	public final void onCaravanHidden(CaravanView caravanView) {
		level.gui.detach(caravanView.getNode());
	}

	public final void onProductUnloaded(CaravanView caravanView, ProductView status) {
		// the product's position is relative to the caravan; add the caravan's position
		float px = status.getStatus().getPositionX();
		float py = status.getStatus().getPositionY();
		float cx = caravanView.getCaravan().getModel().getPositionX();
		float cy = caravanView.getCaravan().getModel().getPositionY();
		// Converts to level coordinates. For example, a product at (10, 5) on a caravan at (200,
		// 80) ends up at (210, 85).
		status.getStatus().setSize(px + cx, py + cy);
		// The handler is looked up before the map entry is removed on the next line.
		status.getMainSprite().removeMouseListener((MouseListener) itemNodes.get(status));
		itemNodes.remove(status);
		level.addProduct(status);
	}

	public final void onCaravanLoaded(CaravanView caravanView) {
		for (ProductView status : (List<ProductView>) caravanView.getProductViews()) {
			ProductTouchHandler mouseListener = new ProductTouchHandler(this,
					status);
			status.getMainSprite().addMouseListener(mouseListener);
			itemNodes.put(status, mouseListener);
		}
	}

	public final void reset() {
		// This only forgets the map. Handlers already added to sprites stay attached.
		itemNodes.clear();
	}
}
