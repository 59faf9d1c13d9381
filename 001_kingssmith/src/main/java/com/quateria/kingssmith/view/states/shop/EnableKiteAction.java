/*
 * Script event that enables the shop's kite button, which must already be set through
 * setKiteButton().
 */
package com.quateria.kingssmith.view.states.shop;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class EnableKiteAction extends ScriptEvent {
    private ShopState shopState;

    EnableKiteAction(ShopState state) {
        super();
        shopState = state;
    }

    @Override
    protected void execute() {
        shopState.kiteButton.setEnabled(true);
    }
}
