/*
 * Shop-button callback that refreshes the shop's upgrade buttons and then flags the shop as
 * needing a save.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;

final class ShopCallback implements ShopButtonListener {
	
	private ShopState owner;

	ShopCallback(ShopState parent) {
		owner = parent;
	}
	@Override
	public final void onClick() {
		owner.refreshUpgradeButtons();
		owner.markSaveNeeded();
	}

}
