/*
 * Refreshes the gold wealth label whenever the building listener reports an addResource for GOLD;
 * other resources are ignored.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;

final class GoldChangeListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    GoldChangeListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void addResource(RESOURCE r, int amount)
    {
        if (r == RESOURCE.GOLD)
        {
            // Shows the model's current total rather than the amount argument, formatted like 12x.
            this.panel.goldWealthLabel.setText(this.panel.game.getResource(RESOURCE.GOLD) + "x", 21, 21, 10f);
        }
    }
}
