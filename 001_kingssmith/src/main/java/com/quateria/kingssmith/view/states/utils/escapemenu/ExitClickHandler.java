/*
 * Handles clicks on the exit button: it notifies each EscapeMenuListener through onExit and leaves
 * the menu's visibility unchanged, so hiding the menu or leaving is up to the listeners.
 */
package com.quateria.kingssmith.view.states.utils.escapemenu;

import she.jME.simpleGUI.widgets.ClickAdapter;

import java.util.Iterator;

/**
 * Handles clicks of the escape menu button.
 */
final class ExitClickHandler extends ClickAdapter {

    private EscapeMenu m;
    
    ExitClickHandler(final EscapeMenu escapeMenu) {
        this.m = escapeMenu;
    }
    
    public void onClick(int x, int y) {
        Iterator i = m.listeners.iterator();
        while (i.hasNext()) {
            ((EscapeMenuListener) i.next()).onExit();
        }
    }
}
