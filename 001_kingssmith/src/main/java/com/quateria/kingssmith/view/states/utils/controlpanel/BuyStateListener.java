/*
 * Contract with two callbacks, onBuy and onClose, for listeners of buy state.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

public interface BuyStateListener
{
    void onBuy();
    void onClose();
}
