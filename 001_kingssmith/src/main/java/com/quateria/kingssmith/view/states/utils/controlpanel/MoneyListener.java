/*
 * Refreshes the money label, formatted like $250, on each setWorkers notification. On setCapacity
 * it calls start on the gold pulse and then activates it.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;

final class MoneyListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    MoneyListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void setWorkers(int amount)
    {
        this.panel.goldLabel.setText("$" + this.panel.game.getMoney(), 42, 42, 20f);
    }

    @Override
    public void setCapacity(int buildingId)
    {
        this.panel.goldPulseTransformer.start();
        this.panel.goldPulseTransformer.setActive(true);
    }
}
