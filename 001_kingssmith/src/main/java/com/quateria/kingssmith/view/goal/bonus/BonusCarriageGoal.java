/*
 * Bonus goal view for the carriage task: it gives BonusGoal a scaled carriage image, the label
 * "enhance" and two lines of offer-dialog text. The explosion and the delayed removal come from
 * BonusGoal.
 */
package com.quateria.kingssmith.view.goal.bonus;

import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class BonusCarriageGoal extends BonusGoal {
    /**
     * Shared by getWidth and getHeight so the image keeps its 474 by 163 proportions, giving 94.8
     * by 32.6.
     */
    private static float scale = 0.20f;

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/misc/bonusCarriage/bonuswagon4.png";
    }

    @Override
    protected final float getWidth() {
        return 474 * scale;
    }

    @Override
    protected final float getHeight() {
        return 163 * scale;
    }

    @Override
    protected final String getLabelText() {
        return "enhance";
    }

    public BonusCarriageGoal(ActivationTrigger trigger, GoalOwner controller) {
        super(trigger, controller);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must enhance Marion's");
        dialogue.getActionText().addLine("carriage for her safety.");
    }
}
