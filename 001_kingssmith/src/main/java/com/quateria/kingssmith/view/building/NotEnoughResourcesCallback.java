package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.TimerCallback;

final class NotEnoughResourcesCallback implements TimerCallback
{
    private BuildingView view;
    
    NotEnoughResourcesCallback(final BuildingView view) {
        this.view = view;
    }
    
    /**
     * Runs when the resources timer fires. It stops and rewinds the rise so the next warning
     * starts from the bottom, then hides the icon.
     */
    public final void onTimer() {
        this.view.notEnoughResourcesAnim.setActive(false);
        this.view.notEnoughResourcesAnim.reset();
        this.view.notEnoughResourcesImage.setVisible(false);
    }
}
