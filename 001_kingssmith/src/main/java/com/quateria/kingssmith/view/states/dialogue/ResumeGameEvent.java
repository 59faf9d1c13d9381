package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.core.ScriptEvent;

/**
 * Script event that clears the pause flag on scene.game when it runs.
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
        scene.game.setPaused(false);
    }
}
