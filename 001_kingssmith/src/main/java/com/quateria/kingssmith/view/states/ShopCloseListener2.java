package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;

/**
 * Shop button listener that marks the bought product blueprint, then marks the save as needed.
 */
final class ShopCloseListener2 implements ShopButtonListener {

    private ShopState owner;

    ShopCloseListener2(ShopState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.onProductBought();
        this.owner.markSaveNeeded();
    }
}
