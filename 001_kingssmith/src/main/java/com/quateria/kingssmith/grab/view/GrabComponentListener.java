package com.quateria.kingssmith.grab.view;

import com.quateria.kingssmith.view.common.events.EventfulView;

import she.jME.simpleGUI.listeners.ClickAdapter;

/**
 * Attached to one target view. It relays that view's pointer enter, exit and hover to the handler
 * of the owning GrabView.
 */
final class GrabComponentListener extends ClickAdapter
{
    private GrabView view;
    private final EventfulView component;
    
    GrabComponentListener(final GrabView view, final EventfulView component) {
        super();
        this.view = view;
        this.component = component;
    }
    
    public final void onEnter() {
        this.view.handler.onTargetEnter(this.component);
    }
    
    public final void onExit() {
        this.view.handler.onTargetExit(this.component);
    }
    
    public final void onHover() {
        this.view.handler.onTargetHover(this.component);
    }
}
