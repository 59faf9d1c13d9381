/*
 * Events the boost model sends to its observers on each state change.
 */
package com.quateria.kingssmith.utils.incomeBoost;

public interface IncomeBoostListener
{
    void onBoostReset();

    void onBoostValueChanged(int value);

    void onBoostActivated(int seconds);
}
