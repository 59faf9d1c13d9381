package com.quateria.kingssmith.view.states.shop;

import she.utils.scriptEvents.base.ScriptAction;

/**
 * Turns the shop's back button on again; setBackButton must have run before this step.
 */
final class EnableBackButtonAction extends ScriptAction {
    private ShopState shopState;

    EnableBackButtonAction(ShopState state) {
        super();
        shopState = state;
    }

    @Override
    protected void perform() {
        shopState.backButton.setEnabled(true);
    }
}
