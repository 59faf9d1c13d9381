/*
 * Script event whose only effect, when it executes, is to set the owning TutorialState's hudView
 * visible.
 */
package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class EnableActionEvent extends ScriptEvent
{
	private TutorialState owner;
	
	EnableActionEvent (TutorialState owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	protected final void execute()
	{
		owner.hudView.setVisible(true);
	}
}
