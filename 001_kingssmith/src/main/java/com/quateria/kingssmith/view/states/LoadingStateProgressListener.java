package com.quateria.kingssmith.view.states;

import com.jme.util.GameTaskQueueManager;
import com.quateria.kingssmith.utils.loading.ProgressListener;

/**
 * Passes progress and messages to the loading screen's bar and label on the render thread, which
 * draws them while the task's worker reports.
 */
final class LoadingStateProgressListener implements ProgressListener {
    private LoadingState screen;

    LoadingStateProgressListener(LoadingState screen) {
        this.screen = screen;
    }

    @Override
    public void onProgress(float percent) {
        // Not rescaled. The tasks shown report 0.0 at start and 1.0 at the end.
        GameTaskQueueManager.getManager().update(new SetProgressTask(this.screen, percent));
    }

    @Override
    public void onMessage(String message) {
        GameTaskQueueManager.getManager().update(new SetMessageTask(this.screen, message));
    }
}
