package she.utils.scriptEvents.scripts;

/**
	This command is used by ScriptManager to enable the instant script.
*/
final class EnableCommand extends ScriptEvent {
	private ScriptManager manager;
	
	EnableCommand(ScriptManager owner) 
	{
		manager = owner;
	}

	@Override
	protected final void execute() 
	{
		// While the instant script is active, its execute call fires the manager's completion.
		manager.instant.setActive(true);
	}

}
