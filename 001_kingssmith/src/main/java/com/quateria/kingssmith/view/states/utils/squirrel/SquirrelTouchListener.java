package com.quateria.kingssmith.view.states.utils.squirrel;

import she.utils.scriptEvents.TimerCallback;

/**
 * Timer action that snaps the sprite back to the controller's target position on every repeat.
 */
final class SquirrelTouchListener implements TimerCallback
{
    private SquirrelController controller;

    SquirrelTouchListener(SquirrelController controller)
    {
        this.controller = controller;
    }

    public void execute()
    {
        // Places the sprite at whatever targetPosition holds at that moment, so later
        // setTargetPosition calls take effect on the next repeat.
        controller.squirrel.getSprite().placeAt(controller.targetPosition);
    }
}
