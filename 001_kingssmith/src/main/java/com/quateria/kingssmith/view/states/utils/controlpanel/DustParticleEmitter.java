/*
 * Particle placement anchored to the dust price label's node, with a fixed offset of one unit
 * along z; each call returns a new offset vector.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.particlePlugins.timed.Placement;

final class DustParticleEmitter implements Placement
{
    private ControlPanel panel;

    DustParticleEmitter(ControlPanel panel)
    {
        this.panel = panel;
    }

    public Vector3f getOffset()
    {
        return new Vector3f(0,0,1);
    }

    public Node getNode()
    {
        return this.panel.resourcePriceLabelPowder.getNode();
    }
}
