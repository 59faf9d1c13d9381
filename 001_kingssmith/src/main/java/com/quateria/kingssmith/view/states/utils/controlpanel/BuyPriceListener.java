/*
 * Updates a pop-up's price text on each setWorkers notification. It shows the bulk cost when the
 * player can pay it, and otherwise the shortfall, which comes out negative.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.view.states.utils.popUp.PopUpView;

final class BuyPriceListener extends BuildingListenerAdapter
{
    private ControlPanel panel;
    private final MARKET_ITEM item;
    private final PopUpView popUp;
    private final int quantity;

    BuyPriceListener(ControlPanel panel, MARKET_ITEM item, int quantity, PopUpView popUp)
    {
        this.panel = panel;
        this.item = item;
        this.quantity = quantity;
        this.popUp = popUp;
    }

    @Override
    public void setWorkers(int amount)
    {
        int totalPrice = item.getPrice() * GoldParticleEmitter.bulkAmount(this.quantity);
        if(totalPrice <= panel.game.getMoney())
        {
            popUp.setText(totalPrice + "$");
        }
        else
        {
            // Example: money of 100 and a cost of 136 give the text -36$.
            popUp.setText((panel.game.getMoney() - totalPrice) + "$");
        }
    }
}
