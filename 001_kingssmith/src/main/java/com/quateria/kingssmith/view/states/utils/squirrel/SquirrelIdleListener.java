/*
 * Slide-finished callback. It marks the view as not moving, drops the sprite back to the height
 * saved by startMoving and stops the slider. It then calls onRelease on every registered listener,
 * which for SquirrelController activates the return timer.
 */
package com.quateria.kingssmith.view.states.utils.squirrel;

import com.jme.math.Vector3f;

import she.utils.scriptEvents.Callback;

final class SquirrelIdleListener implements Callback
{
    private SquirrelView squirrel;

    SquirrelIdleListener(SquirrelView squirrel)
    {
        this.squirrel = squirrel;
    }

    public final void call()
    {
        this.squirrel.moving = false;
        Vector3f spriteLocation = squirrel.sprite.getPosition();
        squirrel.sprite.setPosition(spriteLocation.x, spriteLocation.y, squirrel.restHeight);
        this.squirrel.slider.setActive(false);
        for(Object l : squirrel.listeners)
        {
            SquirrelListener listener = (SquirrelListener)l;
            listener.onRelease();
        }
    }
}
