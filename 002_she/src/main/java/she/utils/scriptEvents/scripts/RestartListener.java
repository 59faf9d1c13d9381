package she.utils.scriptEvents.scripts;

import she.utils.scriptEvents.Callback;

/**
 * A callback that sets the restart flag of the LoopScript if there are iterations remaining, otherwise signals completion of the loop.
 */
final class RestartListener implements Callback 
{
	private LoopScript loop;
	
	RestartListener(LoopScript owner) 
	{
		loop = owner;
	}
	public final void call() 
	{
		if(loop.hasRemaining())
		{
			// Only a flag is set inside the queue's completion; LoopScript.update2 re-enqueues the
			// scripts on its next call.
			loop.restart = true;
		}
		else
		{
			loop.notifyFinished();
		}
	}

}
