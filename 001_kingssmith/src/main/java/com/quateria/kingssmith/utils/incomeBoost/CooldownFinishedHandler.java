/*
 * Runs when the second, post-boost timer expires: it puts the model back in READY, so the next
 * click may start it, and calls onBoostReset on every registered listener.
 */
package com.quateria.kingssmith.utils.incomeBoost;

import she.utils.scriptEvents.Callback;

import java.util.Iterator;

final class CooldownFinishedHandler implements Callback
{
    private IncomeBoostModel model;

	CooldownFinishedHandler(IncomeBoostModel model) {
	    this.model = model;
	}

	@Override
	public void call() {
        model.state = IncomeBoostModel.INCOME_BOOST_STATE.READY;

        for (Iterator listeners = model.listeners.iterator(); listeners.hasNext(); ) {
            IncomeBoostListener assignment = (IncomeBoostListener) listeners.next();
            assignment.onBoostReset();
        }
    }
}
