/*
 * Squirrel sprite with a click listener and a path slide. The view implements Position2D so
 * PathAnimator can move the sprite through setX and setY, both of which keep the current z.
 * startMoving saves the sprite's height and sets z to 5, and SquirrelIdleListener restores that
 * height when the slide ends. Listeners hear onPress from SquirrelClickListener and onRelease from
 * SquirrelIdleListener.
 */
package com.quateria.kingssmith.view.states.utils.squirrel;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.utils.animation.PathAnimator;

import java.util.ArrayList;
import java.util.List;

import she.jME.animationManager.Animator;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.scriptEvents.plugins.position.Position2D;

public final class SquirrelView implements Position2D
{
    /**
     * These fields are package-visible because the click and idle listeners read and change them.
     */
    GuiImage sprite;
    List listeners;
    PathAnimator slider;
    boolean moving = false;
    /**
     * Height restored after a slide; startMoving overwrites it with the sprite's z at that moment.
     */
    float restHeight = 10;

    public SquirrelView()
    {
        this.listeners = new ArrayList();
        this.sprite = new GuiImage("squirrelImage");
        this.sprite.setSize(50, 50);

        this.sprite.addFrame("SLEEP", "/resources/textures/misc/squirrel.png", 2, 2, 0, 0);
        this.sprite.addAnimation("EYE_BLINKING", "/resources/textures/misc/squirrel.png", 2, 2, 0.1f);

        Animator shakeAnimator = sprite.getAnimator("IDLE");
        shakeAnimator.addStaticAnimation("/resources/textures/misc/squirrel.png", 2, 2, 0, 1, 5.0f);
        shakeAnimator.addDynamicAnimation("/resources/textures/misc/squirrel.png", 2, 2, 0.1f, 0.5f);
        shakeAnimator.setRepeatType(1);
        // The sprite starts on the IDLE animation.
        sprite.showTexture("IDLE");

        sprite.addListener(new SquirrelClickListener(this));

        slider = new PathAnimator(this);
        slider.setHeight(10);
        slider.setHeightSpeed(80);
        slider.setSpeed(350);
        slider.addCallback(new SquirrelIdleListener(this));
        // Created inactive; startMoving activates it and SquirrelIdleListener deactivates it.
        slider.setActive(false);
    }

    public final void addListener(SquirrelListener listener)
    {
        this.listeners.add(listener);
    }

    public final GuiElement getSprite()
    {
        return sprite;
    }

    public final void setPosition(Vector3f position)
    {
        // Only sets the slide's destination; the sprite moves there only when a slide runs.
        slider.setTarget(position);
    }

    public final void startMoving()
    {
        moving = true;
        Vector3f spriteLocation = sprite.getPosition();
        // Saved before z changes, so the idle callback can restore it.
        restHeight = spriteLocation.z;
        sprite.setPosition(spriteLocation.x, spriteLocation.y, 5);
        slider.setActive(true);
    }

    public final boolean isMoving()
    {
        return moving;
    }

    public final void step(float modifier)
    {
        // Called each frame by SquirrelController.update to advance the slide.
        slider.update(modifier);
    }

    public void setX(float value)
    {
        Vector3f spriteLocation = sprite.getPosition();
        sprite.setPosition(value, spriteLocation.y, spriteLocation.z);
    }

    public void setY(float value)
    {
        Vector3f spriteLocation = sprite.getPosition();
        sprite.setPosition(spriteLocation.x, value, spriteLocation.z);
    }

    public float getX()
    {
        return sprite.getPosition().x;
    }

    public float getY()
    {
        return sprite.getPosition().y;
    }
}
