package com.quateria.kingssmith.view.states.utils.clouds;

import java.util.Iterator;

import she.utils.scriptEvents.Callback;

/**
 * Called when the Cloud Mover animation has completed one cycle across the
 * play area.
 */
final class CloudMoverHandler implements Callback {

    private CloudLayer cloudLayer;

    /**
     *
     * @param layer the layer
     */
    CloudMoverHandler(final CloudLayer layer) {
        this.cloudLayer = layer;
    }

    /**
     * The mover is disabled before listeners run. A listener that calls start(), as CloudBackdrop
     * does, re-enables it, whereas disabling afterwards would stop the loop.
     */
    public void call() {

        this.cloudLayer.mover.setActive(false);
        Iterator i = this.cloudLayer.listeners.iterator();
        while (i.hasNext()) {
            ((CloudCycleListener) i.next()).onCycleEnd(this.cloudLayer);
        }
    }
}
