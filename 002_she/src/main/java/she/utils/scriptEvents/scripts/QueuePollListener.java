package she.utils.scriptEvents.scripts;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
	A callback that polls a script out the ScriptQueue's LinkedList when it is finished.
*/
final class QueuePollListener implements Callback 
{

	private final boolean repeat;
	private final Timeline script;
	private ScriptQueue queue;
	
	QueuePollListener(ScriptQueue owner, boolean repeat, Timeline script) 
	{
		this.repeat = repeat;
		this.script = script;
		this.queue = owner;
	}

	public final void call() 
	{
		// Only the head is polled, so a script enqueued again does not poll the scripts behind it.
		if(queue.queue.peek() != script)
		{
			return;
		}
		// This flag is the enqueue cleanup flag: when it is true, the finished script is
		// deactivated.
		if(repeat)
		{
			script.setActive(false);
		}
		// Polls the head, taking the finished script to be the head. Completion fires only once
		// the queue is empty.
		queue.queue.poll();
		if(queue.queue.isEmpty())
		{
			queue.notifyFinished();
		}
	}
	
}
