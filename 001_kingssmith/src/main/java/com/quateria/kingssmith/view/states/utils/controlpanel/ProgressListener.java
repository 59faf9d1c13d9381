/*
 * Timeline updater that mirrors progress on the income bar, capped at 1, so a value of 1.3 still
 * shows a full bar.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import she.utils.scriptEvents.timeline.Updater;

final class ProgressListener implements Updater
{
    private ControlPanel panel;

    ProgressListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    public void update(float progress)
    {
        this.panel.incomeProgressBar.setProgress(Math.min(1, progress));
    }
}
