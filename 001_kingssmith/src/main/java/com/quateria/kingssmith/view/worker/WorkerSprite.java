/*
 * Draws a 60 by 60 worker image driven by a Treadmill. The constructor registers the sprite as a
 * treadmill listener. The callbacks then switch between the idleT frame and the walkingT
 * animation, show or hide the image, and move it to the reported coordinates.
 */
package com.quateria.kingssmith.view.worker;

import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.model.treadmill.TreadmillListener;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

public final class WorkerSprite implements TreadmillListener {

    private final Treadmill model;
    private GuiImage image;

    public WorkerSprite(Treadmill m) {
        this.model = m;
        model.addListener(this);

        image = new GuiImage("WorkerImage");
        image.setSize(60, 60);
        image.addFrame("idleT", "/resources/textures/peopleAnim/workerWalkingSE.png", 1, 2, 0, 0);
        image.addAnimation("walkingT", "/resources/textures/peopleAnim/workerWalkingSE.png", 1, 2, 0.3f);
        // The sprite starts on the idle frame until a treadmill callback changes it.
        image.showTexture("idleT");
    }

    public GuiElement getNode() {
        return image;
    }

    /**
     * onStart shows the idle frame and onStop shows the walking animation; both keys were
     * registered from the same sheet in the constructor.
     */
    public void onStart() {
        image.showTexture("idleT");
    }

    public void onStop() {
        image.showTexture("walkingT");
    }

    public void onActivate() {
        image.setVisible(true);
    }

    public void onDeactivate() {
        image.setVisible(false);
    }

    /**
     * Depth stays fixed at 9; only x and y follow the treadmill.
     */
    public void onMove(float x, float y) {
        image.setPosition(x, y, 9);
    }
}
