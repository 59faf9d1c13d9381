/*
 * Click handler that buys a fixed quantity of a resource. If the player's money covers the item's
 * price times the discounted unit count, it deducts that cost, adds the full quantity and plays
 * the buy sound. Otherwise the click does nothing, not even a sound.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.Container;
import she.jME.sound.SoundManager;

public final class BuyButton extends ClickAdapter
{
    private RESOURCE resource;
    private MARKET_ITEM item;
    private int quantity;
    private GameModel model;

    public BuyButton(Container parentContainer, MARKET_ITEM item, RESOURCE resource, int quantity, GameModel model)
    {
        this.item = item;
        this.quantity = quantity;
        this.resource = resource;
        this.model = model;
    }

    public final void onClick(int x, int y)
    {
        // Example: a price of 5 and a quantity of 10 cost 5 * 9 = 45 for 10 units.
        if(model.getMoney() >= item.getPrice() * GoldParticleEmitter.bulkAmount(this.quantity))
        {
            model.removeMoney(item.getPrice() * GoldParticleEmitter.bulkAmount(this.quantity));
            model.addResource(this.resource, this.quantity);
            SoundManager.getInstance().play("buy");
        }
    }
}
