/*
 * Shop button listener that replays the shop state's tutorial sequence; when no tutorial is set,
 * the click does nothing.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;

final class ShopButtonAction implements ShopButtonListener {
	
	private ShopState owner;
	
	ShopButtonAction(ShopState owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		if (owner.tutorial != null) {
			owner.tutorial.playSequence();
		}
	}
	
}
