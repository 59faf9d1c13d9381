/*
 * Repair goal view for the king's sword. It gives RepairGoal the label "repair", a 20 by 52 image
 * and a one-line offer-dialog description. The StatusGoal and the owner pass straight to
 * RepairGoal, which runs the explosion and the delayed removal.
 */
package com.quateria.kingssmith.view.goal.repair;

import com.quateria.kingssmith.model.goal.StatusGoal;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class SwordRepairGoal extends RepairGoal {

    @Override
    protected final String getLabelText() {
        return "repair";
    }

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/products/weaponunique4.png";
    }

    @Override
    protected final int getWidth() {
        return 20;
    }

    @Override
    protected final int getHeight() {
        return 52;
    }

    public SwordRepairGoal(StatusGoal goal, GoalOwner controller) {
        super(goal, controller);
    }

    @Override
    protected final void describeGoal(OfferDialog dialogue) {
        dialogue.getActionText().addLine("I must repair king's sword.");
    }
}
