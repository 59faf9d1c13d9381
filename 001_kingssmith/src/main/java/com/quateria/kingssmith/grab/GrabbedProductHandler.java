/*
 * Defines the callbacks that a grab controller forwards from input: grab begin and end, press,
 * drag, per-frame update, and target enter, exit and hover. It also gives subclasses notify
 * methods that broadcast grab start and end to ViewEventsListener entries. Subclasses call these
 * at the matching point of a grab. The ProductView2 argument is never passed on, so listeners
 * learn only that a grab started or ended, not which product.
 */
package com.quateria.kingssmith.grab;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.view.common.events.EventfulView;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.Iterator;
import java.util.List;

import she.utils.NamedList;
import she.utils.scriptEvents.plugins.particlePlugins.events.ViewEventsListener;

public abstract class GrabbedProductHandler
{
    /**
     * Raw list of ViewEventsListener entries, created as a NamedList with a label and a capacity
     * of 5; the iterators cast each element.
     */
    private List listeners;
    
    public abstract void onGrabBegin(final ProductView2 product);
    
    public abstract void onGrabEnd(final ProductView2 product);
    
    public abstract void onPress(final int x, final int y);
    
    public abstract void onDrag(final int x, final int y);
    
    public abstract void onUpdate(final float delta);
    
    public abstract void onTargetEnter(final EventfulView view);
    
    public abstract void onTargetExit(final EventfulView view);
    
    public abstract void onTargetHover(final EventfulView view);
    
    /**
     * The GameModel argument is not kept by this class.
     */
    public GrabbedProductHandler(final GameModel gameModel) {
        super();
        this.listeners = new NamedList("GrabbedProductHandler-IViewEventsListeners", 5);
    }
    
    protected void notifyGrabEnded(final ProductView2 productView2) {
        final Iterator<ViewEventsListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ViewEventsListener listener = iterator.next();
            listener.onGrabEnded();
        }
    }
    
    protected void notifyGrabStarted(final ProductView2 productView2) {
        final Iterator<ViewEventsListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ViewEventsListener listener = iterator.next();
            listener.onGrabStarted();
        }
    }
    
    /**
     * Walks the list without calling any listener method.
     */
    protected void notifyGrabUpdated(final ProductView2 productView2) {
        final Iterator<?> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }
}
