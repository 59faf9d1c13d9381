/*
 * Sets a pop-up's price text from market price changes for one item, using the same rule as
 * BuyPriceListener. The cost is the new price times GoldParticleEmitter.bulkAmount(quantity). It
 * is shown as is when affordable, otherwise as money minus cost.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.market.MarketListenerAdapter;
import com.quateria.kingssmith.view.states.utils.popUp.PopUpView;

final class BuyPriceMarketListener extends MarketListenerAdapter
{
    private ControlPanel panel;
    private final MARKET_ITEM item;
    private final PopUpView popUp;
    private final int quantity;

    BuyPriceMarketListener(ControlPanel panel, MARKET_ITEM item, int quantity, PopUpView popUp)
    {
        this.panel = panel;
        this.item = item;
        this.quantity = quantity;
        this.popUp = popUp;
    }

    @Override
    public void onPriceChanged(MARKET_ITEM item, int newPrice)
    {
        // Items are compared by reference, and events for other items leave the text unchanged.
        if(item == this.item)
        {
            int totalPrice = newPrice * GoldParticleEmitter.bulkAmount(this.quantity);
            if(totalPrice <= panel.game.getMoney())
            {
                popUp.setText(totalPrice + "$");
            }
            else
            {
                // This value is always negative here, since this branch runs only when the cost
                // exceeds the money.
                popUp.setText((panel.game.getMoney() - totalPrice) + "$");
            }
        }
    }
}
