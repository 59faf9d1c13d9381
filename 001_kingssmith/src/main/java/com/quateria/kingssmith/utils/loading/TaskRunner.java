package com.quateria.kingssmith.utils.loading;

/**
 * Handerl to kick off the loading in a seperate thread.
 */
final class TaskRunner implements Runnable {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------
	
	public final void run() {
		// Runs on the LoadingTask worker thread; anything thrown here goes to CrashHandler, not to
		// the caller of start.
		this.loader.load();
	}
	
	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	TaskRunner(LoadingTask loader) {
		this.loader = loader;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private LoadingTask loader;
}
