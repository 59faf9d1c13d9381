/*
 * Handles clicks on the options button: it calls onOptions on each EscapeMenuListener in the
 * menu's list without changing the menu's visibility, leaving any follow-up action to the
 * listeners.
 */
package com.quateria.kingssmith.view.states.utils.escapemenu;

import she.jME.simpleGUI.widgets.ClickAdapter;

import java.util.Iterator;

/**
 * Handles clicks of the escape menu button.
 */
final class OptionsClickHandler extends ClickAdapter {

    private EscapeMenu m;
    
    OptionsClickHandler(final EscapeMenu escapeMenu) {
        this.m = escapeMenu;
    }
    
    public void onClick(int x, int y) {
        Iterator i = this.m.listeners.iterator();
        while (i.hasNext()) {
            ((EscapeMenuListener) i.next()).onOptions();
        }
    }


}
