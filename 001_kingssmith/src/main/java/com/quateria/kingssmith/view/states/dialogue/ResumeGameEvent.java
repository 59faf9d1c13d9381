package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that stops the level's customers while the customer dialogs show.
 */
final class ResumeGameEvent extends ScriptEvent
{
    private TutorialState scene;

    ResumeGameEvent(TutorialState scene)
    {
        this.scene = scene;
    }

    protected final void execute()
    {
        scene.customerManager.setActive(false);
    }
}
