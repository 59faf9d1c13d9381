package she.utils.scriptEvents.scripts;

import she.utils.scriptEvents.Timeline;
import she.utils.scriptEvents.scripts.instant.InstantScript;

/**
 * This type of ScriptManager allows you to make a loop of scripts that persists until the user issues a command to change it.
 * This is useful for a game controller where you have an idle, moving, and action loop and you want to switch out of the
 * current loop at specific points within the loop for fluid movement.
 */
public final class ScriptManager extends ScriptBase {

	/**
	 * The list that contains the InstantScript and the LoopScript.
	 */
	private ScriptList list;

	/**
	 * The script that signals changes to the loop.
	 */
	InstantScript instant;

	/**
	 * The script that contains the current loop.
	 */
	private LoopScript loop;

	/**
	 * Constructs a new ScriptManager.
	 */
	public ScriptManager()
	{
		instant = new InstantScript();
		// The manager finishes only when the instant script fires, not when the loop does.
		instant.addCallback(new ManagerFinishListener(this));
		loop = new LoopScript();
		list = new ScriptList();
		// Only the instant script's completion also signals the list; the loop is added without a
		// finish listener.
		list.addEvent(instant, true);
		list.addEvent(loop, false);
	}

	@Override
	protected final void onActiveChanged(boolean value) 
	{
		list.setActive(value);
		// Whatever state the manager takes, the instant script ends up inactive, so an
		// EnableCommand is needed before it can fire.
		instant.setActive(false);
	}

	@Override
	protected final void update2(float delta)
	{
		// Calls update2 directly and skips the list's own active check; this manager's active
		// check in update already gates the call.
		list.update2(delta);
	}

	/**
	 * Creates a command that enables the InstantScript.
	 */
	public final Timeline enableInterruptionEvent()
	{
		return new EnableCommand(this);
	}
	/**
	 * Creates a command that disables the InstantScript.
	 */
	public final Timeline disableInterruptionEvent()
	{
		return new DisableCommand(this);
	}
	/**
	 * Gets the InstantScript that is used for triggering immediate loop changes.
	 */
	public final InstantScript getInstant()
	{
		return instant;
	}
	/**
	 * Adds a loop (script) to the ScriptManager with a unique identifier name that identifies it.
	 */
	public final void addEvent(String name, Timeline loop)
	{
		this.loop.add(name, loop);
	}
	
}
