/*
 * When executed, it casts the owner's levelState to Level14State and calls repairProduct, so the
 * owner must hold a Level14State.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.states.levelState.levelOne.Level14State;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class LevelUpdateAction extends ScriptEvent {
	private ThiefDialogState2 owner;

	LevelUpdateAction(ThiefDialogState2 owner) {
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		((Level14State) this.owner.levelState).repairProduct();
	}
}
