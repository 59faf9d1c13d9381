/*
 * Loading task for entering the shop. It reports "Going to shop..." at zero progress and asks the
 * app for the shop state, passing a forwarder on this task. It activates the shop, then reports
 * 1.0 and closes the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

final class ShopLoadTask extends LoadingTask {

    private StartClickHandler state;
    private final LoadingState screen;

    ShopLoadTask(StartClickHandler state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("Going to shop...");
        this.reportProgress(0.0f);

        StartClickHandler startState = state;
        // The forwarder is handed to getShopState, not added afterwards, so any reporting the shop
        // does while it is created can reach this task.
        ShopState shopState = startState.parent.app.getShopState(new ProgressForwarder(this));
        shopState.activate();

        this.reportProgress(1.0f);
        this.screen.deactivate();
    }
}
