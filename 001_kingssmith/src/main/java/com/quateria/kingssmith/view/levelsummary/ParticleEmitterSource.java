/*
 * Places a counter's particle burst at its value label's node, with zero offset; the label is read
 * on each getNode call because ValueCounter creates this source before assigning that label.
 */
package com.quateria.kingssmith.view.levelsummary;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.particlePlugins.timed.Placement;

final class ParticleEmitterSource implements Placement
{
    private ValueCounter owner;
    
    ParticleEmitterSource(final ValueCounter f_Owner)
    {
        super();
        this.owner = f_Owner;
    }
    
    public final Vector3f getOffset()
    {
        return new Vector3f();
    }
    
    public final Node getNode()
    {
        return this.owner.valueLabel.getNode();
    }
}
