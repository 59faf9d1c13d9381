/*
 * Supplies ProductGoal with a 40 by 44 scale armour image and writes a two-line offer-dialog
 * description built from the tracker's threshold.
 */
package com.quateria.kingssmith.view.goal.product;

import com.quateria.kingssmith.model.productfilter.OrnateScaleArmourCounter;
import com.quateria.kingssmith.model.productfilter.ProductCountTracker;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

/**
 * Product goal for ornate scale armour, counted by an OrnateScaleArmourCounter.
 */
public final class ScaleArmourGoal extends ProductGoal {

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/products/armor5x4.png";
    }

    @Override
    protected final int getWidth() {
        return 40;
    }

    @Override
    protected final int getHeight() {
        return 44;
    }

    public ScaleArmourGoal(OrnateScaleArmourCounter tracker) {
        super(tracker);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must have " + ((ProductCountTracker) this.goal).getThreshold() + " ornate " + "scale armour" + "s");
        dialogue.getActionText().addLine("in possession to fulfill Ragnar's task.");
    }
}
