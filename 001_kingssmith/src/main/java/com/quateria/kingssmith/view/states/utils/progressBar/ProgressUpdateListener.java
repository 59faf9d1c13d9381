package com.quateria.kingssmith.view.states.utils.progressBar;

import she.utils.scriptEvents.progress.ProgressListener;

/**
 * Copies each progress value from the event into the owning view's bar.
 */
final class ProgressUpdateListener implements ProgressListener
{
	private ProgressBarView owner;
	
	ProgressUpdateListener(ProgressBarView view)
	{
		owner = view;
	}
	
	@Override
	public void onProgress(float barProgress)
	{
		owner.bar.setProgress(barProgress);
	}
}
