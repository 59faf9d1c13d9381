/*
 * Callbacks for focusing a product view, activating through a watched panel, and releasing focus.
 */
package com.quateria.kingssmith.view.states.focus;

import com.quateria.kingssmith.view.product.ProductView2;

public interface FocusListener {

    public void onFocus(ProductView2 component);

    public void onActivate();

    public void onRelease();

}
