/*
 * Toggles the escape menu when Escape or Pause is pressed. It reads the container's visibility to
 * choose a direction and notifies the shared listener list after the change. It only receives keys
 * while EscapeMenu.enable has it registered.
 */
package com.quateria.kingssmith.view.states.utils.escapemenu;

import com.jme.input.KeyInput;

import java.util.Iterator;

import she.jME.input.CameraInputAdapter;

/**
 * Used to catch escape and pause key presses, toggling the menu.
 */
final class EscapeKeyListener extends CameraInputAdapter {
    
    private EscapeMenu m;
    
    EscapeKeyListener(final EscapeMenu  escapeMenu) {
        this.m = escapeMenu;
    }

    protected void onKeyDown(final char keyPressed, final int keyCode) {
        if ((keyCode == KeyInput.KEY_ESCAPE) 
                || (keyCode == KeyInput.KEY_PAUSE)) {
            // Visibility is switched before the listeners run, so onShow and onHide handlers see
            // the new state.
            if (this.m.getContainer().isVisible()) {
                this.m.getContainer().setVisible(false);
                Iterator i = this.m.listeners.iterator();
                while (i.hasNext()) {
                    ((EscapeMenuListener) i.next()).onHide();
                }                
            } else {
                this.m.getContainer().setVisible(true);
                Iterator i = this.m.listeners.iterator();
                while (i.hasNext()) {
                    ((EscapeMenuListener) i.next()).onShow();
                }
            }
        }
    }
}
