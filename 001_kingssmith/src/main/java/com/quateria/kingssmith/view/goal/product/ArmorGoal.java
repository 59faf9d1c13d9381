/*
 * Product goal view for enchanted Knight plates, counted by an EnchantedProductCounter. It gives
 * ProductGoal a 36 by 48 image, and describeGoal reads the tracker's threshold into the dialog
 * text.
 */
package com.quateria.kingssmith.view.goal.product;

import com.quateria.kingssmith.model.productfilter.EnchantedProductCounter;
import com.quateria.kingssmith.model.productfilter.ProductCountTracker;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class ArmorGoal extends ProductGoal {

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/products/armor1x4.png";
    }

    @Override
    protected final int getWidth() {
        return 36;
    }

    @Override
    protected final int getHeight() {
        return 48;
    }

    public ArmorGoal(EnchantedProductCounter tracker) {
        super(tracker);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must have " + ((ProductCountTracker) this.goal).getThreshold() + " enchanted " + "Knight plate" + "s");
        dialogue.getActionText().addLine("in my possession.");
    }
}
