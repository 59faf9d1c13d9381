/*
 * Keeps a buy button's image in step with market prices. When the watched item's price changes, it
 * multiplies the new price by the discounted unit count from GoldParticleEmitter.bulkAmount. It
 * then shows one of two texture keys, depending on whether the player's money covers that cost.
 * BuyAffordabilityTextListener runs the same test from setWorkers notifications.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.market.MarketListenerAdapter;

import she.jME.simpleGUI.widgets.GuiImage;

final class BuyAffordabilityListener extends MarketListenerAdapter
{
    private ControlPanel panel;
    private final MARKET_ITEM item;
    private final GuiImage image;
    private final String affordableText;
    private final String unaffordableText;
    private final int quantity;

    BuyAffordabilityListener(ControlPanel panel, MARKET_ITEM item, int quantity, GuiImage image, String affordable, String unaffordable)
    {
        this.panel = panel;
        this.item = item;
        this.quantity = quantity;
        this.image = image;
        affordableText = affordable;
        unaffordableText = unaffordable;
    }

    @Override
    public void onPriceChanged(MARKET_ITEM item, int newPrice)
    {
        if(item == this.item)
        {
            // Example: a new price of 8 and a quantity of 20 give 8 * 17 = 136.
            int totalPrice = newPrice * GoldParticleEmitter.bulkAmount(this.quantity);
            // Equal counts as affordable, so money of exactly 136 shows the affordable texture.
            if(totalPrice <= panel.game.getMoney())
            {
                image.showTexture(affordableText);
            }
            else
            {
                image.showTexture(unaffordableText);
            }
        }
    }
}
