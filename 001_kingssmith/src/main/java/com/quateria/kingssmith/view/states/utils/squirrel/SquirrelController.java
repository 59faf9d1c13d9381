/*
 * Drives the clickable squirrel. A press queues a payout of 100 money and starts the sprite
 * sliding. When the slide ends, onRelease activates a one-shot delay timer, whose
 * SquirrelTouchListener callback puts the sprite back at the target position. update must run
 * every frame, since it advances the slide, the timer and the queued payout.
 */
package com.quateria.kingssmith.view.states.utils.squirrel;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import she.jME.simpleGUI.SimpleGUI;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class SquirrelController implements SquirrelListener
{
    private DelayTimer speedController;
    /**
     * Package-visible so SquirrelTouchListener can reach the sprite and the return position.
     */
    SquirrelView squirrel;
    Vector3f targetPosition;
    private boolean buyPending = false;
    private float speedLimit = 120;
    private GameModel player;

    public SquirrelController(GameModel player)
    {
        this.squirrel = new SquirrelView();
        this.squirrel.addListener(this);
        this.player = player;
        this.speedController = new DelayTimer(speedLimit);
        this.speedController.setOneShot(true);
        this.speedController.addCallback(new SquirrelTouchListener(this));
        this.speedController.setActive(false);
    }

    // the limit and the timer duration are set to the value passed
    public final void setSpeedLimit(int newLimit)
    {
        this.speedLimit = newLimit;
        this.speedController.setDuration(newLimit);
    }

    public final void setTargetPosition(Vector3f target)
    {
        // Moves the sprite there at once and remembers the spot for the timer callback to return
        // to.
        this.squirrel.getSprite().setPosition(target);
        this.targetPosition = target;
    }

    public final void setOrigin(Vector3f position)
    {
        // Sets the slide's destination only; the sprite does not move until a press.
        this.squirrel.setPosition(position);
    }

    public final void attachTo(SimpleGUI container)
    {
        container.add(squirrel.getSprite());
    }

    public final void update(float dt)
    {
        this.squirrel.step(dt);
        this.speedController.update(dt);
        // buyPending is a flag, so several presses between two updates pay out 100 only once. With
        // no player, the flag is still cleared and nothing is paid.
        if(buyPending)
        {
            buyPending = false;
            if(player != null)
            {
                player.addMoney(100);
                SoundManager.getInstance().play("buy");
            }
        }
    }

    public void onPress()
    {
        buyPending = true;
        // A press during a slide still queues a payout but does not restart the slide.
        if(!squirrel.isMoving())
        {
            squirrel.startMoving();
        }
    }

    public void onRelease()
    {
        speedController.setActive(true);
    }
}
