/*
 * Click handler on the squirrel sprite that calls onPress on every listener registered with the
 * view, in registration order.
 */
package com.quateria.kingssmith.view.states.utils.squirrel;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class SquirrelClickListener extends ClickAdapter
{
    private SquirrelView view;

    SquirrelClickListener(SquirrelView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(int x, int y)
    {
        for(Object l : view.listeners)
        {
            SquirrelListener listener = (SquirrelListener)l;
            listener.onPress();
        }
    }
}
