/*
 * onPress follows a click on the sprite, and onRelease follows the end of a slide.
 */
package com.quateria.kingssmith.view.states.utils.squirrel;

public interface SquirrelListener
{
    void onPress();

    void onRelease();
}
