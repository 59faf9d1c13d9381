package com.quateria.kingssmith.view.states.shop;

import she.utils.scriptEvents.base.ScriptAction;

/**
 * Turns on only the kite button; the back button stays disabled.
 */
final class EnableKiteAction extends ScriptAction {
    private ShopState shopState;

    EnableKiteAction(ShopState state) {
        super();
        shopState = state;
    }

    @Override
    protected void perform() {
        shopState.kiteButton.setEnabled(true);
    }
}
