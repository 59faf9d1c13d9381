/*
 * Passes each value the timeline emits straight to the owning view's bar as its progress, with no
 * scaling or clamping.
 */
package com.quateria.kingssmith.view.states.utils.progressBar;

import she.utils.scriptEvents.timeline.Updater;

final class ProgressUpdateListener implements Updater
{
	private ProgressBarView owner;
	
	ProgressUpdateListener(ProgressBarView view)
	{
		owner = view;
	}
	
	@Override
	public void update(float barProgress)
	{
		owner.bar.setProgress(barProgress);
	}
}
