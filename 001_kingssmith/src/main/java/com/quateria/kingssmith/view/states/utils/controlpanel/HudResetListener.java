/*
 * Script callback that restarts the panel's income timer each time it is called.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import she.utils.scriptEvents.Callback;

final class HudResetListener implements Callback
{
    private ControlPanel panel;

    HudResetListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    public void call()
    {
        this.panel.incomeTimer.reset();
    }
}
