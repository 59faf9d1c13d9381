/*
 * Pool factory for LinearMover objects; each new instance is created already active, so a mover
 * taken from the pool can run as soon as it gets a target.
 */
package com.quateria.kingssmith.grab;

import she.utils.pool.ObjectPool;
import she.utils.scriptEvents.plugins.position.linear.LinearMover;

final class MoverPool extends ObjectPool
{
    MoverPool(ProductPositionReturner productPositionReturner, String name, int size) {
        super(name, size);
    }
    
    @Override
    public final Object newInstance() {
        final LinearMover mover = new LinearMover();
        mover.setActive(true);
        return mover;
    }
}
