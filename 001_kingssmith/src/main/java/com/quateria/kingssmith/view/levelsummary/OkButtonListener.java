/*
 * Closes the level summary on an OK click: it hides the panel, stops the counter queue, and passes
 * the star chosen by showResults to every registered LevelStarListener.
 */
package com.quateria.kingssmith.view.levelsummary;

import java.util.List;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class OkButtonListener extends ClickAdapter
{
    private LevelSummaryView view;
    
    OkButtonListener(final LevelSummaryView f_View) {
        super();
        this.view = f_View;
    }
    
    public final void onClick(final int x, final int y) {
        this.view.summaryContainer.setVisible(false);
        this.view.eventRunner.setActive(false);
        for (final LevelStarListener n_Listener : (List<LevelStarListener>) this.view.listeners) {
            n_Listener.onLevelStar(this.view.star);
        }
    }
}
