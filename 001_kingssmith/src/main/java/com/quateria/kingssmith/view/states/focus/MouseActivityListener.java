/*
 * Mouse handler that sets the manager's pressed flag on left presses and drags, so dispatchPending
 * can tell when a press hit no watched element.
 */
package com.quateria.kingssmith.view.states.focus;

import she.jME.input.CameraInputAdapter;

final class MouseActivityListener extends CameraInputAdapter {

    private FocusManager manager;

    MouseActivityListener(FocusManager manager) {
        this.manager = manager;
    }

    @Override
    protected void onLeftPress(int x, int y) {
        manager.pressed = true;
    }

    /**
     * Drags count as presses too, so an unclaimed drag also releases focus.
     */
    @Override
    protected void onLeftDrag(int startX, int startY, int x, int y, int dx, int dy) {
        manager.pressed = true;
    }
}
