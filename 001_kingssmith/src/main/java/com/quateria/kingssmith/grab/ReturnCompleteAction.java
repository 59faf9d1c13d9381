/*
 * Completion callback added to every return mover; it releases the mover to the pool and queues it
 * so that update removes it from the active list after its loop, not in the middle of iterating.
 */
package com.quateria.kingssmith.grab;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.plugins.position.linear.LinearMover;

final class ReturnCompleteAction implements Callback
{
    private ProductPositionReturner returner;
    private final LinearMover mover;
    
    ReturnCompleteAction(ProductPositionReturner returner, LinearMover mover) {
        super();
        this.returner = returner;
        this.mover = mover;
    }
    
    public final void call() {
        this.returner.moverPool.release(this.mover);
        this.returner.finishedMovers.add(this.mover);
    }
}
