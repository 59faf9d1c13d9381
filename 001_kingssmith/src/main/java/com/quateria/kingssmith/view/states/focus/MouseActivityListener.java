package com.quateria.kingssmith.view.states.focus;

import she.jME.input.MouseHandler;

/**
 * Records mouse activity for FocusManager. A drag counts as a press, so it can also end in
 * onRelease.
 */
final class MouseActivityListener extends MouseHandler {

    private FocusManager manager;

    MouseActivityListener(FocusManager manager) {
        this.manager = manager;
    }

    @Override
    protected void mousePressed(int x, int y) {
        manager.pressed = true;
    }

    @Override
    protected void mouseDragged(int x, int y) {
        manager.pressed = true;
    }
}
