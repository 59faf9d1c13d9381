/*
 * Sell-goal panel. Both the short label and the offer-dialog text read the CycleCounter's limit;
 * for example, a limit of 4 gives 'Sell 4 products'. The label passes 14, 14 and 7 to setText,
 * where the other goal views pass 18, 18 and 9.
 */
package com.quateria.kingssmith.view.goal.sell;

import com.quateria.kingssmith.model.counter.CycleCounter;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

import she.jME.simpleGUI.widgets.TextLabel;

public final class SellGoalView extends AbstractGoalView {

	public SellGoalView(CycleCounter goal, GoalOwner owner) {
		super(goal, owner);
	}
	
	@Override
	protected final void setGoalText(TextLabel goalLabel) {
		// goal is the CycleCounter given to the constructor, so the cast holds.
		goalLabel.setText("Sell " + ((CycleCounter)goal).getLimit() + " products", 14, 14, 7f);
	}

	@Override
	protected final void describeGoal(OfferDialog offerDialog) {
		offerDialog.getActionText().addLine("I must sell at least " + ((CycleCounter)goal).getLimit() + " products");
		offerDialog.getActionText().addLine("of any kind to accomplish this goal.");
	}
}
