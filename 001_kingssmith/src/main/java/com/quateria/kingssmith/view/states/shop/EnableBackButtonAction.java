/*
 * Script event that turns the shop's back button on again; setBackButton() must have been called
 * before it runs.
 */
package com.quateria.kingssmith.view.states.shop;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class EnableBackButtonAction extends ScriptEvent {
    private ShopState shopState;

    EnableBackButtonAction(ShopState state) {
        super();
        shopState = state;
    }

    @Override
    protected void execute() {
        shopState.backButton.setEnabled(true);
    }
}
