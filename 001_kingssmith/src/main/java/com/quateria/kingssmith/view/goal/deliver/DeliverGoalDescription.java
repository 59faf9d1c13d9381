/*
 * Concrete deliver-goal view whose offer-dialog text names the NonRustyProgress target; for
 * example, a target of 5 reads 'I must deliver 5 repaired products'.
 */
package com.quateria.kingssmith.view.goal.deliver;

import com.quateria.kingssmith.model.progress.NonRustyProgress;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

public final class DeliverGoalDescription extends DeliverGoalView {

	public DeliverGoalDescription(NonRustyProgress goal) {
		super(goal);
	}

	@Override
	protected final void describeGoal(OfferDialog offerDialog) {
		offerDialog.getActionText().addLine("I must deliver " + ((NonRustyProgress)goal).getTarget() + " repaired products");
		offerDialog.getActionText().addLine("to accomplish this goal.");
	}
}
