package she.utils.scriptEvents.scripts;

import she.utils.scriptEvents.Callback;

/**
	A callback that handles when a script inside a ScriptManager finishes.
*/
final class ManagerFinishListener implements Callback 
{
	private ScriptManager manager;
	
	ManagerFinishListener(ScriptManager owner) 
	{
		manager = owner;
	}
	public final void call() 
	{
		// Lets the instant script's completion count as completion of the whole manager.
		manager.notifyFinished();
	}
	
}
