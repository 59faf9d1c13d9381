package com.quateria.kingssmith.model.progress;

/** Drives progress updates. */
public interface ProgressController {
	
	/** Sets the fraction complete. */
	public void setFraction(final float val);
	
	/** Advances the controller by the given amount. */
	public void setProgress(final float val);
	
	/** Adds an observer to be notified of progress updates. */
	public void addObserver(final ProgressObserver observer);
}
