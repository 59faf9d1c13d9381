/*
 * Runs the same affordability test as BuyAffordabilityListener, but on each setWorkers
 * notification from the building listener, and the amount argument is ignored. The price is read
 * from the item itself. The cost is that price times GoldParticleEmitter.bulkAmount(quantity), and
 * the image switches between the affordable and unaffordable texture keys.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.market.MARKET_ITEM;

import she.jME.simpleGUI.widgets.GuiImage;

final class BuyAffordabilityTextListener extends BuildingListenerAdapter
{
    private ControlPanel panel;
    private final MARKET_ITEM item;
    private final GuiImage image;
    private final String affordableText;
    private final String unaffordableText;
    private final int quantity;

    BuyAffordabilityTextListener(ControlPanel panel, MARKET_ITEM item, int quantity, GuiImage image, String affordable, String unaffordable)
    {
        this.panel = panel;
        this.item = item;
        this.quantity = quantity;
        this.image = image;
        affordableText = affordable;
        unaffordableText = unaffordable;
    }

    @Override
    public void setWorkers(int amount)
    {
        // A quantity of 1 gets no discount, so the cost is just the price.
        int totalPrice = item.getPrice() * GoldParticleEmitter.bulkAmount(this.quantity);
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
