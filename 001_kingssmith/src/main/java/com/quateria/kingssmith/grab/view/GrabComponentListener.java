/*
 * Turns click events on one EventfulView into target calls on the grab view's handler: onBlur
 * reports the component as entered, onTap as exited, and onRegionPress as hovered. GrabView
 * creates one of these for each added view and keeps it in its map.
 */
package com.quateria.kingssmith.grab.view;

import com.quateria.kingssmith.view.common.events.EventfulView;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class GrabComponentListener extends ClickAdapter
{
    private GrabView view;
    private final EventfulView component;
    
    GrabComponentListener(final GrabView view, final EventfulView component) {
        super();
        this.view = view;
        this.component = component;
    }
    
    public final void onBlur() {
        this.view.handler.onTargetEnter(this.component);
    }
    
    public final void onTap() {
        this.view.handler.onTargetExit(this.component);
    }
    
    public final void onRegionPress(final int x, final int y, final int dx, final int dy) {
        this.view.handler.onTargetHover(this.component);
    }
}
