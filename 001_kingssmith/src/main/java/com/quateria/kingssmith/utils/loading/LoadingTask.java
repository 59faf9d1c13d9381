package com.quateria.kingssmith.utils.loading;

import java.util.Iterator;
import java.util.List;

import she.utils.NamedList;

/**
 * A base class for a task that should do some loading, while reporting
 * on its progress to anyone who cares.
 */
public abstract class LoadingTask implements ProgressReporter {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------	
	
	public final void addListener(ProgressListener p_listener) {
		this.listeners.add(p_listener);
	}
	
	/**
	 * Runs on the calling thread, which is the worker when called from load; listeners must cope
	 * with that.
	 */
	public final void reportProgress(float p_progress) {
		for (Iterator i = this.listeners.iterator(); i.hasNext(); ) {
			ProgressListener listener = (ProgressListener) i.next();
			listener.onProgress(p_progress);
		}
	}
	
	public final void reportMessage(String p_message) {
		for (Iterator i = this.listeners.iterator(); i.hasNext(); ) {
			ProgressListener listener = (ProgressListener) i.next();
			listener.onMessage(p_message);
		}
	}
	
	public final void start() {
		// A Thread can start only once, so a second call throws IllegalThreadStateException.
		this.worker.start();
	}
	
	//------------------------------------------------------------------------
	// methods (public) -----------------------------------------------------
	
	/**
	 * To be implemented by subclasses.
	 */
	protected abstract void load();
	
	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	public LoadingTask() {
		this.worker = new Thread(new TaskRunner(this));
		// Set before start, so an exception escaping load reaches CrashHandler, which ends the
		// process.
		this.worker.setUncaughtExceptionHandler(new CrashHandler(this));
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private List listeners = new NamedList("LoadingBatch-listeners", 5);
	private Thread worker;
}
