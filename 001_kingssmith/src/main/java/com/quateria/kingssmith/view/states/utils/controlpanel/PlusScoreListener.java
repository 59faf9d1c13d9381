/*
 * Writes the setLevel amount into the income label with a plus sign, so 25 shows as +25$.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;

final class PlusScoreListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    PlusScoreListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void setLevel(int amount)
    {
        this.panel.incomeLabel.setText("+" + amount + "$", 15, 15, 7f);
    }
}
