/*
 * Timer callback that ends the not-enough-workers popup of a BuildingView: it stops the slide
 * animation and hides the worker icon.
 */
package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.Callback;

final class NotEnoughWorkersCallback implements Callback
{
    private BuildingView view;
    
    NotEnoughWorkersCallback(final BuildingView view) {
        this.view = view;
    }
    
    public final void call() {
        this.view.notEnoughWorkersAnim.setActive(false);
        this.view.notEnoughWorkersAnim.stop();
        this.view.notEnoughWorkersImage.setVisible(false);
    }
}
