package com.quateria.kingssmith.view.states.utils.squirrel;

import com.jme.math.Vector3f;

import she.utils.scriptEvents.TimerCallback;

/**
 * Slider callback at the end of a move: returns the sprite to its stored depth and tells listeners
 * it has come to rest.
 */
final class SquirrelIdleListener implements TimerCallback
{
    private SquirrelView squirrel;

    SquirrelIdleListener(SquirrelView squirrel)
    {
        this.squirrel = squirrel;
    }

    public final void execute()
    {
        // The flag is cleared before listeners run, so a listener that calls startMoving starts a
        // new move.
        this.squirrel.moving = false;
        Vector3f spriteLocation = squirrel.sprite.getLocation();
        // Restores the z saved by startMoving.
        squirrel.sprite.setLocation(spriteLocation.x, spriteLocation.y, squirrel.restHeight);
        this.squirrel.slider.setMoving(false);
        for(Object l : squirrel.listeners)
        {
            SquirrelListener listener = (SquirrelListener)l;
            listener.onRelease();
        }
    }
}
