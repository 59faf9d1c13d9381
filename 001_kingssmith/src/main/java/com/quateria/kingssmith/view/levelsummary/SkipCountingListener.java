/*
 * Handles clicks on the summary panel in two stages. The first click after showResults empties the
 * counter queue and jumps to the point just before the total moves into the player's points: row
 * labels read 0, the total shows the earned amount, and the points label still shows the previous
 * total. Every later click completes that step, emptying the total and showing the new total.
 */
package com.quateria.kingssmith.view.levelsummary;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class SkipCountingListener extends ClickAdapter
{
    private LevelSummaryView view;
    
    SkipCountingListener(final LevelSummaryView f_View) {
        super();
        this.view = f_View;
    }
    
    public final void onClick(final int x, final int y) {
        if (this.view.counting) {
            this.view.counting = false;
            this.view.eventRunner.clear();
            this.view.remainingTimeValue.setText("0");
            this.view.productMoneyValue.setText("0");
            this.view.finalMoneyValue.setText("0");
            this.view.ironResourcesValue.setText("0");
            this.view.goldResourcesValue.setText("0");
            this.view.gemsResourcesValue.setText("0");
            this.view.dustResourcesValue.setText("0");
            this.view.finalResourcesValue.setText("0");
            this.view.totalValue.setText(new StringBuilder().append(this.view.earned).toString());
            this.view.yourPointsValue.setText(new StringBuilder().append(this.view.previousTotal).toString());
        }
        else {
            this.view.totalValue.setText("0");
            this.view.yourPointsValue.setText(new StringBuilder().append(this.view.newTotal).toString());
        }
    }
}
