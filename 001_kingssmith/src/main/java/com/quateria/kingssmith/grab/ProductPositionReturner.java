/*
 * Animates products back to a position using pooled LinearMover objects. startReturn takes a mover
 * from the pool, points it at the product's status and adds it to the active list. update advances
 * every active mover. A ReturnCompleteAction on each mover puts it back in the pool and queues it
 * in finishedMovers, and update removes those from the active list after its loop.
 */
package com.quateria.kingssmith.grab;

import com.quateria.kingssmith.view.product.ProductView2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.position.linear.LinearMover;

public final class ProductPositionReturner
{
    /**
     * Package-visible so ReturnCompleteAction can queue finished movers; removal waits until after
     * the loop, so the active list is not changed while update iterates it.
     */
    List finishedMovers;
    private List activeMovers;
    Pool moverPool;
    
    public ProductPositionReturner() {
        super();
        // The pool starts with a size of 1.
        this.moverPool = new MoverPool(this, "ProductPositionReturner-Movers", 1);
        this.moverPool.initialize();
        this.activeMovers = new ArrayList();
        this.finishedMovers = new ArrayList();
    }
    
    public final void update(final float delta) {
        final Iterator<LinearMover> iterator = this.activeMovers.iterator();
        while (iterator.hasNext()) {
            final LinearMover mover = iterator.next();
            mover.update(delta);
        }
        if (this.finishedMovers.size() > 0) {
            this.activeMovers.removeAll(this.finishedMovers);
            this.finishedMovers.clear();
        }
    }
    
    public final LinearMover startReturn(final ProductView2 productView2, final int fromX, final int fromY, final int toX, final int toY) {
        final LinearMover mover = (LinearMover)this.moverPool.acquire();
        // Callbacks from the mover's previous use are cleared, so the completion callback added
        // below runs before any callback the caller adds to the returned mover.
        mover.clearCallbacks();
        mover.setTarget(productView2.getStatus());
        mover.moveTo(fromX, fromY, toX, toY, 2000.0f);
        this.activeMovers.add(mover);
        // A zero-length step applies the start position right away, before the completion callback
        // is attached.
        mover.update(0.0f);
        mover.addCallback(new ReturnCompleteAction(this, mover));
        return mover;
    }
}
