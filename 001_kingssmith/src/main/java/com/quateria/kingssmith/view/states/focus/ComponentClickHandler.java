/*
 * Click handler on a product view's main sprite that claims the click and tells every focus
 * listener that this view gained focus.
 */
package com.quateria.kingssmith.view.states.focus;

import com.quateria.kingssmith.view.product.ProductView2;

import java.util.List;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ComponentClickHandler extends ClickAdapter {

    private final ProductView2 component;
    private FocusManager manager;

    ComponentClickHandler(FocusManager manager, ProductView2 component) {
        this.manager = manager;
        this.component = component;
    }

    @Override
    public void onClick(int x, int y) {
        // Setting consumed keeps dispatchPending from sending onRelease for this press.
        manager.consumed = true;
        for (FocusListener listener : (List<FocusListener>) manager.listeners) {
            listener.onFocus(component);
        }
    }
}
