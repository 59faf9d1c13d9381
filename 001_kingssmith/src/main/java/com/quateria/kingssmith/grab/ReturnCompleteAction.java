package com.quateria.kingssmith.grab;

import she.utils.scriptEvents.TimerCallback;
import she.utils.scriptEvents.plugins.motion.tween.Mover;

final class ReturnCompleteAction implements TimerCallback
{
    private ProductPositionReturner returner;
    private final Mover mover;
    
    ReturnCompleteAction(ProductPositionReturner returner, Mover mover) {
        super();
        this.returner = returner;
        this.mover = mover;
    }
    
    /**
     * Queues the mover only. The returner drops it from activeMovers at the end of its next update
     * pass.
     */
    public final void onFinished() {
        this.returner.moverPool.release(this.mover);
        this.returner.finishedMovers.add(this.mover);
    }
}
