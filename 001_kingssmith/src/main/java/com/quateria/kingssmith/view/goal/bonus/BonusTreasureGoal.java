/*
 * Bonus goal view for the treasure task: it gives BonusGoal a scaled treasure image, the label
 * "Treasure" and two lines of offer-dialog text. The explosion and the delayed removal come from
 * BonusGoal.
 */
package com.quateria.kingssmith.view.goal.bonus;

import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class BonusTreasureGoal extends BonusGoal {
    /**
     * Slightly larger than the other bonus scales; 256 by 181 becomes 56.32 by 39.82.
     */
    private static float scale = 0.22f;

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/misc/bonusTreasure/treasure5.png";
    }

    @Override
    protected final float getWidth() {
        return 256 * scale;
    }

    @Override
    protected final float getHeight() {
        return 181 * scale;
    }

    @Override
    protected final String getLabelText() {
        return "Treasure";
    }

    public BonusTreasureGoal(ActivationTrigger trigger, GoalOwner controller) {
        super(trigger, controller);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must gather big heap of");
        dialogue.getActionText().addLine("gold to make Cedric happy.");
    }
}
