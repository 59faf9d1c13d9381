package she.utils.scriptEvents.scripts.instant;

import she.utils.scriptEvents.scripts.ScriptBase;

/**
 * A script that does nothing on update and only fires its callbacks when <code>execute</code> is called while it is active.
 */
public final class InstantScript extends ScriptBase {

	/**
	 * The only difference from a normal ScriptBase is that this update implementation does nothing.
	 */
	@Override
	protected final void update2(float frameTime) { }
	
	/**
	 * If active, fires the completion callbacks and then removes them.
	 */
	public final void trigger()
	{
		if(isActive())
		{
			// Callbacks are cleared after firing, so each one fires at most once. Later calls do
			// nothing until callbacks are added again.
			notifyFinished();
			clearCallbacks();
		}
	}

}
