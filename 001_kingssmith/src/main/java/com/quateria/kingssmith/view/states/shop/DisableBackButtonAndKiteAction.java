package com.quateria.kingssmith.view.states.shop;

import she.utils.scriptEvents.base.ScriptAction;

/**
 * Locks both shop buttons; setBackButton and setKiteButton must have run before this step.
 */
final class DisableBackButtonAndKiteAction extends ScriptAction {
    private ShopState shopState;

    DisableBackButtonAndKiteAction(ShopState state) {
        super();
        shopState = state;
    }

    @Override
    protected void perform() {
        shopState.backButton.setEnabled(false);
        shopState.kiteButton.setEnabled(false);
    }

}
