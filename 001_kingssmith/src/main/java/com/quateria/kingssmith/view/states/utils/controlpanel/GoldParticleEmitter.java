/*
 * Particle placement anchored to the gold price label's node, with an offset of one unit along z.
 * It also holds the static bulkAmount table that the buy listeners and BuyButton use to discount
 * bulk purchases.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.scriptEvents.plugins.particlePlugins.timed.Placement;

public class GoldParticleEmitter implements Placement
{
    private ControlPanel panel;
    GoldParticleEmitter(ControlPanel panel)
    {
        this.panel = panel;
    }

    /**
     * Leaves panel unset, so getNode needs an instance built with the panel constructor.
     */
    public GoldParticleEmitter() {}

    public Vector3f getOffset()
    {
        return new Vector3f(0, 0, 1);
    }

    /**
     * Maps a purchase quantity to the number of units charged: 10 costs 9, 20 costs 17, 50 costs
     * 40 and 100 costs 75. Any other quantity, including 1, is charged in full.
     */
    public static int bulkAmount(int quantity)
    {
        if (quantity == 1)
        {
            return 1;
        }
        if (quantity == 10)
        {
            return 9;
        }
        if (quantity == 20)
        {
            return 17;
        }
        if (quantity == 50)
        {
            return 40;
        }
        if (quantity == 100)
        {
            return 75;
        }
        return quantity;
    }

    public Node getNode()
    {
        return this.panel.resourcePriceLabelGold.getNode();
    }
}
