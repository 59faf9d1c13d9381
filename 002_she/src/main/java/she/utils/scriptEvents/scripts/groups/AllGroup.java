package she.utils.scriptEvents.scripts.groups;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.Timeline;

/**
 * A ScriptGroup whose child scripts update together and when all of the children are complete, the group signals completion.
 */
public final class AllGroup extends ScriptGroup {

	/**
	 * The list of all scripts that have finished.
	 */
	private List finished;
	
	/**
	 * Create a new ScriptGroup that runs all scripts in parallel and finishes when all scripts are complete.
	 */
	public AllGroup()
	{
		finished = new ArrayList();
	}

	@Override
	protected final void onChildDone(Timeline child) 
	{
		finished.add(child);
		// containsAll tests membership, so repeated entries in finished do not matter. With
		// children A and B, completion fires once B is also finished.
		if(finished.containsAll(children.getScripts()))
		{
			notifyFinished();
		}
	}

}
