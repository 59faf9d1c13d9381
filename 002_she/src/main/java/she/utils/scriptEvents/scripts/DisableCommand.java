package she.utils.scriptEvents.scripts;

/**
	This command is used by ScriptManager to disable the instant script.
*/
final class DisableCommand extends ScriptEvent {
	private ScriptManager manager;
	
	DisableCommand(ScriptManager owner) 
	{
		manager = owner;
	}
	
	@Override
	protected final void execute() 
	{
		// Once the instant script is inactive, its execute call fires no callbacks until it is
		// enabled again.
		manager.instant.setActive(false);
	}

}
