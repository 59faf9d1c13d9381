/*
 * Supplies ProductGoal with a 36 by 48 chain mail image and writes a two-line offer-dialog
 * description that includes the tracker's threshold.
 */
package com.quateria.kingssmith.view.goal.product;

import com.quateria.kingssmith.model.productfilter.OrnateChainMailCounter;
import com.quateria.kingssmith.model.productfilter.ProductCountTracker;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

/**
 * Product goal for ornate chain mail, counted by an OrnateChainMailCounter.
 */
public final class ChainMailGoal extends ProductGoal {

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/products/armor2x4.png";
    }

    @Override
    protected final int getWidth() {
        return 36;
    }

    @Override
    protected final int getHeight() {
        return 48;
    }

    public ChainMailGoal(OrnateChainMailCounter tracker) {
        super(tracker);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must have " + ((ProductCountTracker) this.goal).getThreshold() + " ornate " + "chain mail" + "s");
        dialogue.getActionText().addLine("in my possession.");
    }
}
