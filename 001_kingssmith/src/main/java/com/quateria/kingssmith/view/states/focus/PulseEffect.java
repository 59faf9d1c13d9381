/*
 * Focus listener that pulses the focused product view's node by scaling it. onFocus points one
 * shared scaler at the new node and starts it; onActivate and onRelease stop it and detach the
 * node.
 */
package com.quateria.kingssmith.view.states.focus;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.view.product.ProductView2;

import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;

public final class PulseEffect implements FocusListener {

    private SpatialScaler transformer;
    private ProductView2 component;

    public PulseEffect() {
        transformer = new SpatialScaler();
        // Keyframes at 0, 0.3 and 0.6 go from scale 1 to 1.05 and back, so the node peaks 5%
        // larger; WRAP repeats the loop.
        transformer.setScale(0f, new Vector3f(1f, 1f, 1f));
        transformer.setScale(0.3f, new Vector3f(1.05f, 1.05f, 1.05f));
        transformer.setScale(0.6f, new Vector3f(1f, 1f, 1f));
        transformer.setRepeatMode(REPEAT_TYPE.WRAP);
        transformer.setActive(false);
    }

    public void onActivate() {
        transformer.setActive(false);
        transformer.clearSpatial();
    }

    /**
     * component must be non-null, because getNode is called on it.
     */
    public void onFocus(ProductView2 component) {
        if (this.component != null) {
            transformer.setActive(false);
        }
        this.component = component;
        transformer.setSpatial(this.component.getNode());
        transformer.start();
        transformer.setActive(true);
    }

    public void onRelease() {
        transformer.setActive(false);
        transformer.clearSpatial();
    }
}
