/*
 * Turns on a wealth display when the market adds an item. GOLD, GEMS and DUST each enable their
 * own display, and any other item, IRON included, changes nothing. Displays are only enabled here,
 * never disabled.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.market.MarketListenerAdapter;

final class MarketResourceListener extends MarketListenerAdapter
{
    private ControlPanel panel;

    MarketResourceListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onItemAdded(MARKET_ITEM item)
    {
        if(item == MARKET_ITEM.GOLD)
        {
            panel.setGoldWealthEnabled(true);
        }
        if(item == MARKET_ITEM.GEMS)
        {
            panel.setGemsWealthEnabled(true);
        }
        if(item == MARKET_ITEM.DUST)
        {
            panel.setPowderWealthEnabled(true);
        }
    }
}
