/*
 * Supplies ProductGoal with a 36 by 48 shield image and writes a two-line offer-dialog description
 * built from the tracker's threshold.
 */
package com.quateria.kingssmith.view.goal.product;

import com.quateria.kingssmith.model.productfilter.OrnateKiteShieldCounter;
import com.quateria.kingssmith.model.productfilter.ProductCountTracker;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

/**
 * Product goal for ornate Kite shields, counted by an OrnateKiteShieldCounter.
 */
public final class ShieldGoal extends ProductGoal {

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/products/shield1x4.png";
    }

    @Override
    protected final int getWidth() {
        return 36;
    }

    @Override
    protected final int getHeight() {
        return 48;
    }

    public ShieldGoal(OrnateKiteShieldCounter wProducts) {
        super(wProducts);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must have " + ((ProductCountTracker) this.goal).getThreshold() + " ornate " + "Kite shield" + "s");
        dialogue.getActionText().addLine("in my possession.");
    }
}
