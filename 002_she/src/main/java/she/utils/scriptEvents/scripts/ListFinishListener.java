package she.utils.scriptEvents.scripts;

import she.utils.scriptEvents.Callback;

/**
	A callback that handles when a script inside a ScriptList finishes.
*/
final class ListFinishListener implements Callback
{
	private ScriptList list;
	
	ListFinishListener(ScriptList list) 
	{
		this.list = list;
	}
	/**
	 * Forwarding a child's completion makes the whole list signal completion to its own callbacks.
	 */
	public final void call() 
	{
		list.notifyFinished();
	}
	
}
