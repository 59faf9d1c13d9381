/*
 * Timer callback that ends the not-enough-resources popup of a BuildingView: it stops the slide
 * animation and hides the icon.
 */
package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.Callback;

final class NotEnoughResourcesCallback implements Callback
{
    private BuildingView view;
    
    NotEnoughResourcesCallback(final BuildingView view) {
        this.view = view;
    }
    
    public final void call() {
        this.view.notEnoughResourcesAnim.setActive(false);
        this.view.notEnoughResourcesAnim.stop();
        this.view.notEnoughResourcesImage.setVisible(false);
    }
}
