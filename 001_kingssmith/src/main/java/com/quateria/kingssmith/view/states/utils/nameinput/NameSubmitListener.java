package com.quateria.kingssmith.view.states.utils.nameinput;

import she.jME.simpleGUI.widget.textinput.SubmitListener;

/**
 * Hides the panel and forwards the typed name to every listener; an empty name is ignored.
 */
final class NameSubmitListener implements SubmitListener
{
    private PlayerNameSetter setter;

    NameSubmitListener(PlayerNameSetter setter)
    {
        this.setter = setter;
    }

    public final void onSubmit()
    {
        String name = setter.nameInput.getText().trim();
        if (name.length() == 0)
        {
            return;
        }
        setter.hide();
        for (Object aList : setter.listeners)
        {
            NameListener listener = (NameListener) aList;
            listener.onNameEntered(name);
        }
    }
}
