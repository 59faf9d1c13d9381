/*
 * Reflects market price changes in the control panel. For IRON, GOLD, GEMS and DUST it writes the
 * new price into that item's price label, formatted like 12$, and activates that item's price
 * particles. Other items are ignored.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.market.MarketListenerAdapter;

final class MarketStockListener extends MarketListenerAdapter
{
    private ControlPanel panel;

    MarketStockListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onPriceChanged(MARKET_ITEM item, int newPrice)
    {
        // Each event matches at most one of these checks, so it touches only one label and one
        // particle effect.
        if(item == MARKET_ITEM.IRON)
        {
            panel.resourcePriceLabelIron.setText(newPrice + "$", 21, 21, 10f);
            panel.ironPriceParticles.setActive(true);
        }
        if(item == MARKET_ITEM.GOLD)
        {
            panel.resourcePriceLabelGold.setText(newPrice + "$", 21, 21, 10f);
            panel.goldPriceParticles.setActive(true);
        }
        if(item == MARKET_ITEM.GEMS)
        {
            panel.resourcePriceLabelGems.setText(newPrice + "$", 21, 21, 10f);
            panel.gemsPriceParticles.setActive(true);
        }
        if(item == MARKET_ITEM.DUST)
        {
            panel.resourcePriceLabelPowder.setText(newPrice + "$", 21, 21, 10f);
            panel.powderPriceParticles.setActive(true);
        }
    }
}
