/*
 * Delay-timer callback that puts the squirrel sprite back at the controller's stored target
 * position, ending the press, slide and return cycle.
 */
package com.quateria.kingssmith.view.states.utils.squirrel;

import she.utils.scriptEvents.Callback;

final class SquirrelTouchListener implements Callback
{
    private SquirrelController controller;

    SquirrelTouchListener(SquirrelController controller)
    {
        this.controller = controller;
    }

    public void call()
    {
        controller.squirrel.getSprite().setPosition(controller.targetPosition);
    }
}
