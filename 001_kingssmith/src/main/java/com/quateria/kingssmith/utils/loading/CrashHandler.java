/*
 * Handles an exception that escapes a loading thread; LoadingTask installs it on its worker. It
 * prints the thread name, the exception and its stack trace to standard output, logs the failure
 * as severe on the "main" logger, and then terminates the whole process.
 */
package com.quateria.kingssmith.utils.loading;

import java.util.logging.Logger;

/**
 * Crash reporter for seperate threads.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------	

	public final void uncaughtException(Thread p_thread, Throwable p_cause) {	
		// Grab information about the thread, print reason 
		System.out.println("Thread crasched. Thread: " + p_thread.getName());
		System.out.println("Exception was: " + p_cause.toString());
		p_cause.printStackTrace();
		System.out.println("Application ends");
		
		Logger.getLogger("main").severe("Loading crashed: " + p_cause.toString());
		Logger.getLogger("main").throwing("LoadingState", "reinit", p_cause);
		
		// Exits with a nonzero status, so the application does not continue after a failed load.
		System.exit(666);
	}

	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	CrashHandler(LoadingTask loader) {
		
	}
}
