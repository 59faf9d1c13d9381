/*
 * Relays events between reporters. Registered as a ProgressListener on one reporter, it passes
 * each progress value and message unchanged to the ProgressReporter it was built with, which then
 * notifies its own listeners. A sub-task's events can thus reach the listeners of an outer
 * reporter.
 */
package com.quateria.kingssmith.utils.loading;

/**
 * Forwards progress events from one reported to another.
 */
public final class ProgressForwarder implements ProgressListener {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	// Progress listener methods.
	public final void onProgress(float progress) {
		this.reporter.reportProgress(progress);
	}
	
	public final void onMessage(String message) {
		this.reporter.reportMessage(message);
	}
	
	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	public ProgressForwarder(ProgressReporter reporter) {
		this.reporter = reporter;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private ProgressReporter reporter;
}
