package com.quateria.kingssmith.view.store;

import com.quateria.kingssmith.view.common.events.EventfulView;

/**
 * A place at the edge of the level that takes finished products for an order.
 */
public interface StorePlace extends EventfulView {

	/**
	 * Advances the place's movement by the frame time.
	 */
	void setProgress(float tpf);

	/**
	 * Moves the place out of the level and hides it there.
	 */
	void hide();
}
