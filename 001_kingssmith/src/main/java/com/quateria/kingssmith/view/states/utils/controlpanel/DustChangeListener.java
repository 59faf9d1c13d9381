/*
 * Refreshes the dust wealth label whenever the building listener reports an addResource for DUST;
 * other resources are ignored.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;

final class DustChangeListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    DustChangeListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void addResource(RESOURCE r, int amount)
    {
        if(r == RESOURCE.DUST)
        {
            // Shows the model's current total rather than the amount argument, formatted like 12x.
            panel.powderWealthLabel.setText(panel.game.getResource(RESOURCE.DUST) + "x", 21, 21, 10f);
        }
    }
}
