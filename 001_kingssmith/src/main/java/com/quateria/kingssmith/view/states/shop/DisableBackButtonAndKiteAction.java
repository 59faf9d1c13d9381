/*
 * Script event that turns off the shop's back and kite buttons by writing to ShopState's
 * package-visible button fields.
 */
package com.quateria.kingssmith.view.states.shop;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class DisableBackButtonAndKiteAction extends ScriptEvent {
    private ShopState shopState;

    DisableBackButtonAndKiteAction(ShopState state) {
        super();
        shopState = state;
    }

    @Override
    protected void execute() {
        shopState.backButton.setEnabled(false);
        shopState.kiteButton.setEnabled(false);
    }

}
