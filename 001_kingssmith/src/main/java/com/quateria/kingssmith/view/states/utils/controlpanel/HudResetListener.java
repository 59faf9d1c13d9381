package com.quateria.kingssmith.view.states.utils.controlpanel;

import she.utils.scriptEvents.TimerCallback;

/**
 * Timer callback that resets the panel's income display.
 */
final class HudResetListener implements TimerCallback
{
    private ControlPanel panel;

    HudResetListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    public void execute()
    {
        ControlPanel.resetIncome(this.panel);
    }
}
