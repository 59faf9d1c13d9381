/*
 * Drives the income display from building-listener events. setCapacity restarts the income timer
 * and turns on the gold particles. setSpeed passes its value on as the timer's new duration.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.quateria.kingssmith.model.BuildingListenerAdapter;

final class HudAnimationListener extends BuildingListenerAdapter
{
    private ControlPanel panel;

    HudAnimationListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void setCapacity(int buildingId)
    {
        panel.incomeTimer.reset();
        panel.goldGeneratedParticles.setActive(true);
    }

    @Override
    public void setSpeed(float difficulty)
    {
        this.panel.incomeTimer.changeDuration(difficulty);
    }
}
