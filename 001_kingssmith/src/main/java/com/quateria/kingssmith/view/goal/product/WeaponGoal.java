/*
 * Product goal view for golden swords, counted by a GoldenProductCounter. It gives ProductGoal a
 * narrow 11 by 48 image, and describeGoal reads the tracker's threshold into the dialog text.
 */
package com.quateria.kingssmith.view.goal.product;

import com.quateria.kingssmith.model.productfilter.GoldenProductCounter;
import com.quateria.kingssmith.model.productfilter.ProductCountTracker;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class WeaponGoal extends ProductGoal {

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/products/weapon1x3.png";
    }

    @Override
    protected final int getWidth() {
        return 11;
    }

    @Override
    protected final int getHeight() {
        return 48;
    }

    public WeaponGoal(GoldenProductCounter tracker) {
        super(tracker);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must have " + ((ProductCountTracker) this.goal).getThreshold() + " golden " + "sword" + "s");
        dialogue.getActionText().addLine("in my possession.");
    }
}
