package com.quateria.kingssmith.grab;

import she.utils.pool.FactoryPool;
import she.utils.scriptEvents.plugins.motion.tween.Mover;

final class MoverPool extends FactoryPool
{
    MoverPool(ProductPositionReturner productPositionReturner, String name, int size) {
        super(name, 1);
    }
    
    /**
     * Each mover is marked reusable so a pooled instance can be reset and run again.
     */
    @Override
    public final Object create() {
        final Mover mover = new Mover();
        mover.setReusable(true);
        return mover;
    }
}
