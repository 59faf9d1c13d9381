package she.utils.scriptEvents.scripts.groups;

import she.utils.scriptEvents.Timeline;
import she.utils.scriptEvents.scripts.ScriptBase;
import she.utils.scriptEvents.scripts.ScriptList;

/**
 * <p>ScriptGroup updates all scripts in the order they are added.
 * The children scripts notify the group when they are complete.</p>
 * <p>See subclasses for definitions of specific ScriptGroups.</p>
 */
public abstract class ScriptGroup extends ScriptBase {

	/**
	 * The script list used to contain and update the group.
	 */
	protected ScriptList children = new ScriptList();

	@Override
	protected final void onActiveChanged(boolean value)
	{
		// Pausing or resuming the group does the same to its children.
		children.setActive(value);
	}

	/**
	 * Adds a pointer to the passed script to the ScriptGroup so that it may be updated.
	 * Circular references will occur potentially causing infinite loops if scripts are added to their own parents!
	 * @param child The script to be added.
	 */
	public final void addChild(Timeline child)
	{
		// false: a child finishing does not finish the list; the group decides through
		// onChildDone.
		children.addEvent(child, false);
		// This listener comes after the list's removal callback, so the finished child is still in
		// getScripts when onChildDone runs.
		child.addCallback(new GroupChildListener(this, child));
	}

	@Override
	protected final void update2(float frameTime)
	{
		// Goes through update, so the list's own active flag also gates the children.
		children.update(frameTime);
	}
	
	/**
	 * Is invoked when a child fires its callback. It is used primarily to evaluate execution logic once a child is complete.
	 * This is only to be used when implementing logical combinatorial operations on complete scripts.
	 */
	protected abstract void onChildDone(Timeline child);

}
