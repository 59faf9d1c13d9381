/*
 * Runs when the timer that start() switches on expires: it moves the model to DISABLED, resets the
 * game speed, arms the second timer and passes boostValue to every listener.
 */
package com.quateria.kingssmith.utils.incomeBoost;

import she.utils.scriptEvents.Callback;

import java.util.Iterator;

final class ActiveFinishedHandler implements Callback
{
    private IncomeBoostModel model;

    ActiveFinishedHandler(IncomeBoostModel model) {
        this.model = model;
    }

	@Override
	public void call() {
        // The armed timer's duration was last set from boostValue, for example 300 after a plain
        // click, and its own handler returns the model to READY.
        model.activeTimer.setActive(true);
        model.state = IncomeBoostModel.INCOME_BOOST_STATE.DISABLED;
        model.player.resetSpeed();

        for (Iterator listeners = model.listeners.iterator(); listeners.hasNext(); ) {
            IncomeBoostListener assignment = (IncomeBoostListener) listeners.next();
            assignment.onBoostValueChanged(model.boostValue);
        }
    }
}
