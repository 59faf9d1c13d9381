/*
 * Input controller for grabbing products: it attaches a GrabComponentListener to each added view,
 * forwards grab begin and end to the handler only while enabled, and passes left presses through
 * as the release point.
 */
package com.quateria.kingssmith.grab.view;

import com.quateria.kingssmith.grab.GrabbedProductHandler;
import com.quateria.kingssmith.view.common.events.EventfulView;
import com.quateria.kingssmith.view.product.ProductView2;

public final class GrabView extends GrabViewBase
{
    public GrabView(final GrabbedProductHandler grabbedProductHandler) {
        super(grabbedProductHandler);
    }
    
    @Override
    public final void onViewAdded(final EventfulView eventfulView) {
        final GrabComponentListener grabComponentListener = new GrabComponentListener(this, eventfulView);
        eventfulView.getView().addListener(grabComponentListener);
        // Stored in the inherited map, keyed by the view it listens to.
        this.views.put(eventfulView, grabComponentListener);
    }
    
    @Override
    public final void onGrabBegin(final ProductView2 productView2) {
        if (this.isEnabled()) {
            this.handler.onGrabBegin(productView2);
        }
    }
    
    @Override
    public final void onGrabEnd(final ProductView2 productView2) {
        if (this.isEnabled()) {
            this.handler.onGrabEnd(productView2);
        }
    }
    
    protected final void onLeftPress(final int x, final int y) {
        this.handler.onPress(x, y);
    }
    
    /**
     * Disabling forces a release at (0, 0) followed by a zero-length update, so a product still
     * held is finished and its sprite is shown again instead of staying hidden.
     */
    @Override
    protected final void onDisable() {
        super.onDisable();
        this.onLeftPress(0, 0);
        this.handler.onUpdate(0.0f);
    }
}
