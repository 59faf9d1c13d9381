package she.utils.scriptEvents.scripts;

import she.exception.SHEException;

/**
 * <p>This is the parent class to all script commands.
 * Commands can be run when they execute their functionality.
 * They perform their functionality once and they can be passed into a ScriptQueue.</p>
 * <p>The run function must be invoked directly; commands can not be updated.</p>
 * @see she.utils.scriptEvents.scripts.ScriptQueue
 */
public abstract class ScriptEvent extends ScriptBase {

	/**
	 * Commands can not be updated. They can only be executed.
	 */
	@Override
	protected final void update2(float frameTime)
	{
		// Updating is refused so that commands never run through the frame loop; ScriptQueue calls
		// run instead.
		throw new SHEException("Script commands can not be updated. They can only be executed.");
	}
	
	/**
	 * Executes the command's functionality.
	 * Performs the command if the command is set to active.
	 */
	public final void run()
	{
		// An inactive command neither executes nor signals completion.
		if(isActive()) 
		{
			execute();
			// Completion fires right after execute, within the same call.
			notifyFinished();
		}
	}
	
	/**
	 * The function that is invoked when run() is called externally.
	 */
	protected abstract void execute();

}
