package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.particlePlugins.emitters.EmitterSource;

/**
 * Particle source at the income progress bar, aimed along +z.
 */
final class ProgressParticleEmitter implements EmitterSource
{
    private ControlPanel panel;

    ProgressParticleEmitter(ControlPanel panel)
    {
        this.panel = panel;
    }

    public Vector3f getDirection()
    {
        return new Vector3f(0,0,1);
    }

    public Node getOrigin()
    {
        return this.panel.incomeProgressBar.getNode();
    }
}
