/*
 * Bonus goal view for the statue task: it gives BonusGoal a scaled statue image, the label
 * "create" and two lines of offer-dialog text. The explosion and the delayed removal come from
 * BonusGoal.
 */
package com.quateria.kingssmith.view.goal.bonus;

import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class BonusStatueGoal extends BonusGoal {
    /**
     * Shared by getWidth and getHeight so the image keeps its 181 by 249 proportions, giving 36.2
     * by 49.8.
     */
    private static float scale = 0.20f;

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/misc/bonusStatue/statue4.png";
    }

    @Override
    protected final float getWidth() {
        return 181 * scale;
    }

    @Override
    protected final float getHeight() {
        return 249 * scale;
    }

    @Override
    protected final String getLabelText() {
        return "create";
    }

    public BonusStatueGoal(ActivationTrigger trigger, GoalOwner controller) {
        super(trigger, controller);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must create an original");
        dialogue.getActionText().addLine("statue for King Richard.");
    }
}
