/*
 * Refreshes the gems wealth label whenever the building listener reports an addResource for GEMS;
 * other resources are ignored.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;

final class GemsChangeListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    GemsChangeListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void addResource(RESOURCE r, int amount)
    {
        if(r == RESOURCE.GEMS)
        {
            // Shows the model's current total rather than the amount argument, formatted like 12x.
            panel.gemsWealthLabel.setText(panel.game.getResource(RESOURCE.GEMS) + "x", 21, 21, 10f);
        }
    }
}
