package she.utils.scriptEvents.scripts;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
	A callback that queues a script for removal from the ScriptList when it is finished.
*/
final class ListAdder implements Callback 
{
	private ScriptList list;
	private final Timeline script;
	
	ListAdder(ScriptList owner, Timeline added) 
	{
		list = owner;
		script = added;
	}
	public final void call() 
	{
		// Removal is only queued because this fires while the list is iterating its scripts;
		// update2 applies it after that pass.
		list.removals.add(script);
	}
	
}
