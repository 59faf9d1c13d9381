/*
 * Drives two looping cloud layers behind the level. The constructor configures a near layer and a
 * far layer and registers itself as the cycle listener of both. attachTo puts their images into a
 * GUI container, start sets both moving, and update passes one per-call value to both movers. When
 * a layer finishes its path, onCycleEnd restarts it, so each layer sweeps across again and again.
 */
package com.quateria.kingssmith.view.states.utils.clouds;

import com.jme.math.Vector3f;

import she.jME.simpleGUI.SimpleGUI;

/**
 * Animated clouds displayed behind the level.
 */
public final class CloudBackdrop implements CloudCycleListener {
       
    private CloudLayer nearLayer;
    private CloudLayer farLayer;

    public CloudBackdrop() {
        this.nearLayer = new CloudLayer();
        this.nearLayer.setScale(3.0f);
        this.nearLayer.setSpeed(10.0f);
        this.nearLayer.setPath(new Vector3f(-450.0f, 270.0f, 0.0f),              
                new Vector3f(450.0f, 270.0f, 0.0f));
        this.nearLayer.setPosition(64.4f, 33.2f);
        this.nearLayer.addListener(this);
        
        this.farLayer = new CloudLayer();
        this.farLayer.setScale(2.0f);
        this.farLayer.setPath(
            new Vector3f(-500.0f, 300.0f, 0.0f), new Vector3f(500.0f, 300.0f, 0.0f));
        this.farLayer.setSpeed(4);
        // The far layer's size, 96.6 by 49.8, is exactly 1.5 times the near layer's 64.4 by 33.2.
        this.farLayer.setPosition(96.600006f, 49.800003f);
        this.farLayer.addListener(this);
    }
    
    /**
     * Adds both layers to the container, the far layer first.
     */
    public void attachTo(SimpleGUI container) {
        container.add(farLayer.getImage());
        container.add(nearLayer.getImage());
    }
        
    public void start() {
        this.nearLayer.start();
        this.farLayer.start();
    }
    
    public void update(final float speed) {
        this.nearLayer.setAmplitude(speed);
        this.farLayer.setAmplitude(speed);
    }

    /**
     * Starts a layer again once it has crossed the screen.
     */
    public void onCycleEnd(CloudLayer layer) {
        layer.start();
    }
}
