package com.quateria.kingssmith.model.progress;

/** Handles progress updates. */
public interface ProgressHandler {
	
	/** Receives the stepped progress value. */
	public void setProgress(final float progress);
	
	/** Receives the fraction of matching products counted. */
	public void setFraction(final float fraction);
	
}
