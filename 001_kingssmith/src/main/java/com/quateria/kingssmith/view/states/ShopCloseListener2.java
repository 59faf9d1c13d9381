package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;

/**
 * Shop button listener that stops all shop sound effects before cleaning up the GUI nodes.
 */
final class ShopCloseListener2 implements ShopButtonListener {

    private ShopState owner;

    ShopCloseListener2(ShopState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.stopAllSFX();
        this.owner.cleanUpGuiNodes(true);
    }
}
