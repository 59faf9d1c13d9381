package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.ProgressListener;

/**
 * Passes progress and messages straight to the loading screen's bar and label.
 */
final class LoadingStateProgressListener implements ProgressListener {
    private LoadingState screen;

    LoadingStateProgressListener(LoadingState screen) {
        this.screen = screen;
    }

    @Override
    public void onProgress(float percent) {
        // Not rescaled. The tasks shown report 0.0 at start and 1.0 at the end.
        this.screen.progressBar.setProgress(percent);
    }

    @Override
    public void onMessage(String message) {
        this.screen.loadingLabel.setText(message);
    }
}
