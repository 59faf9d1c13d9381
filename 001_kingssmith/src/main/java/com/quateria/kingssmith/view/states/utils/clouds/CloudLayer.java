/*
 * Moves one cloud image along a path by handing itself to a CurveMover as its Position2D target.
 * setX and setY store the coordinate and reposition the image with the current scale. The mover is
 * built inactive, and start resets it before activating it. At the end of a path, the
 * CloudMoverHandler callback deactivates the mover and then tells every registered
 * CloudCycleListener, which may call start again to loop.
 */
package com.quateria.kingssmith.view.states.utils.clouds;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.scriptEvents.plugins.position.Position2D;
import she.utils.scriptEvents.plugins.position.curve.CurveMover;

/**
 * Controls the animation of a single layer of clouds.
 * 
 * NOT THREAD SAFE!
 */
public final class CloudLayer implements Position2D {

    CurveMover mover;
    
    private GuiImage image;
    private float scale = 1.0f;
        
    private float x;
    private float y;
    
    /**
     * Package-private so CloudMoverHandler can iterate it when a cycle ends.
     */
    List listeners;
    
    /**
     * Creates a single layer of animated clouds.
     */
    public CloudLayer() {
        
        this.listeners = new ArrayList();
        
        this.image = new GuiImage("cloudImage"); 
        this.image.addTexture("", "/resources/textures/misc/cloud.png");
                
        this.mover = new CurveMover(this);
        this.mover.setSpeed(10.0f);
        this.mover.addCallback(new CloudMoverHandler(this));
        // Stays inactive until start, which resets the mover before activating it so that each run
        // begins from a reset state.
        this.mover.setActive(false);
    }

    public void addListener(final CloudCycleListener listener) {
        this.listeners.add(listener);
    }
    
    public void setSpeed(final float speed) {
        this.mover.setSpeed(speed);
    }
    
    /**
     * Sets the size of the cloud image.
     */
    public void setPosition(float x, float y) {
        this.image.setSize(x, y);
    }
    
    public GuiElement getImage() {
        return this.image;
    }

    /**
     * Restarts the movement along the path.
     */
    public void start() {
        this.mover.reset();
        this.mover.setActive(true);
    }
    
    public void setPath(Vector3f... path) {
        this.mover.setPoints(path);
    }
    
    /**
     * Only takes effect on the next setX or setY, because updatePosition reads it; setting it does
     * not move or rescale the image by itself.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }
    
    public void setAmplitude(final float amplitude) {
        this.mover.update(amplitude);
    }
    
    public void setX(float x) {
        this.updatePosition(x, this.y);
    }
    
    public void setY(float y) {
        this.updatePosition(this.x, y);
    }
    
    private void updatePosition(final float x, final float y) {
        this.x = x;
        this.y = y;
        this.image.setPosition(this.x, this.y, this.scale);
    }

    public float getX() {
        return this.x;
    }
    
    public float getY() {
        return this.y;
    }
}
