/*
 * Base input controller that forwards per-frame updates and mouse movement to a
 * GrabbedProductHandler, leaving view registration and grab begin and end to subclasses.
 */
package com.quateria.kingssmith.grab.view;

import com.quateria.kingssmith.grab.GrabbedProductHandler;
import com.quateria.kingssmith.view.common.events.EventfulView;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.HashMap;
import java.util.Map;

import she.jME.control.InputController;

public abstract class GrabViewBase extends InputController<EventfulView>
{
    protected GrabbedProductHandler handler;
    /**
     * Raw map from each added EventfulView to its listener, filled by subclasses.
     */
    protected Map views;
    
    public GrabViewBase(final GrabbedProductHandler handler) {
        super();
        this.handler = handler;
        this.views = new HashMap();
    }
    
    protected final void onUpdate(final float delta) {
        this.handler.onUpdate(delta);
    }
    
    /**
     * Mouse movement becomes onDrag with absolute coordinates; the dx and dy deltas are dropped.
     */
    protected final void onMouseMove(final int x, final int y, final int dx, final int dy) {
        this.handler.onDrag(x, y);
    }
    
    public abstract void onViewAdded(final EventfulView view);
    
    public abstract void onGrabBegin(final ProductView2 product);
    
    public abstract void onGrabEnd(final ProductView2 product);
}
