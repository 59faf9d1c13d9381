/*
 * Camera input handler that asks the panel to clear the product on both left press and left
 * release. setHud must be called before any input arrives.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import she.jME.input.CameraInputAdapter;

public final class HudView extends CameraInputAdapter
{
    private ControlPanel panel;

    public HudView() {}

    public final void setHud(ControlPanel panel)
    {
        this.panel = panel;
    }

    protected final void onLeftPress(int x, int y)
    {
        this.panel.requestProductClear();
    }

    protected final void onLeftRelease(int x, int y)
    {
        this.panel.requestProductClear();
    }
}
