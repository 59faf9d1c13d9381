/*
 * Refreshes the iron wealth label whenever the building listener reports an addResource for IRON;
 * other resources are ignored.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;

final class IronChangeListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    IronChangeListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void addResource(RESOURCE r, int amount)
    {
        if(r == RESOURCE.IRON)
        {
            // Shows the model's current total rather than the amount argument, formatted like 12x.
            panel.ironWealthLabel.setText(panel.game.getResource(RESOURCE.IRON) + "x", 21, 21, 10f);
        }
    }
}
