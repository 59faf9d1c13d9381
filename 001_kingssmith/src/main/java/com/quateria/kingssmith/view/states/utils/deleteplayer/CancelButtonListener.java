/*
 * Cancel-button click handler that calls onCancel on every listener registered with the sign, in
 * registration order; it does not hide the sign itself.
 */
package com.quateria.kingssmith.view.states.utils.deleteplayer;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class CancelButtonListener extends ClickAdapter
{
    private DeletePlayerSign sign;

    CancelButtonListener(DeletePlayerSign sign)
    {
        this.sign = sign;
    }

    @Override
    public final void onClick(int x, int y)
    {
        for(Object aList : sign.listeners)
        {
            DeletePlayerListener listener = (DeletePlayerListener)aList;
            listener.onCancel();
        }
    }
}
