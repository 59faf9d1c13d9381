package she.utils.scriptEvents.scripts.groups;

import she.utils.scriptEvents.Timeline;

/**
	All child scripts update together and when the first child completes, the script signals completion.
*/
public final class RaceGroup extends ScriptGroup 
{

	@Override
	protected final void onChildDone(Timeline child) 
	{
		// Fires for every child completion received while the group is active, starting with the
		// first.
		notifyFinished();
	}

}
