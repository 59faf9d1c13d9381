/*
 * Handles clicks on the back button: it hides the menu container and then notifies each
 * EscapeMenuListener through onHide, the same as the hide branch of the escape-key toggle.
 */
package com.quateria.kingssmith.view.states.utils.escapemenu;

import she.jME.simpleGUI.widgets.ClickAdapter;

import java.util.Iterator;

/**
 * Handles clicks of the escape menu button.
 */
final class BackClickHandler extends ClickAdapter {

    private EscapeMenu m;
    
    BackClickHandler(final EscapeMenu escapeMenu) {
        this.m = escapeMenu;
    }
    
    public void onClick(int x, int y) {
        m.getContainer().setVisible(false);
        Iterator i = m.listeners.iterator();
        while (i.hasNext()) {
            ((EscapeMenuListener) i.next()).onHide();
        }
    }
}
