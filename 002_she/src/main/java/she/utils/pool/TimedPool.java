/*
 * Wraps another pool and delays returning poolees to it. release() only records an expiry time and
 * tells listeners through onAdded. A later cleanUp(), for example from PoolManager.update(), hands
 * every poolee whose time has passed to the wrapped pool and fires onRemoved. acquire and
 * initialize go straight to the wrapped pool, so a poolee still waiting here cannot be handed out
 * again.
 */
package she.utils.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This is a pool implementation with timed releases. I.e. the 
 * poolees released to the pool will be handed back to the decorated
 * pool by {@link #cleanUp()} after a specified timeout. 
 * </p>
 * 
 */
public final class TimedPool implements Pool, Cleanable {

    //-------------------------------------------------------------------------
    // Attributes
    //-------------------------------------------------------------------------

    private long timeout;
    /**
     * The wrapped pool. Poolees reach its release() only through cleanUp().
     */
    private Pool pool;
    /**
     * Maps each poolee waiting to go back to its expiry time in milliseconds.
     */
    private Map expiry;
    private List listeners;

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------

    /**
     * @param pool the pool to decorate
     */
    public TimedPool(Pool pool) {
        this.pool = pool;
        expiry = new HashMap();
        listeners = new ArrayList();
    }
    
    //-------------------------------------------------------------------------
    // Public methods
    //-------------------------------------------------------------------------
    
    public final void addListener(PoolListener listener) {
        listeners.add(listener);
    }
    
    private void notifyRemoved(Object poolee) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            PoolListener listener = (PoolListener) i.next();
            listener.onRemoved(poolee);
        }
    }
    
    /**
     * Until this is called the timeout is 0, so a released poolee goes back on the next cleanUp().
     */
    public final void setTimeout(long milliseconds) {
        timeout = milliseconds;
    }
    
    /**
     * @see Pool#acquire()
     */
    public final Object acquire() {
        return pool.acquire();
    }

    //-------------------------------------------------------------------------

    /**
     * @see Pool#initialize()
     */
    public final void initialize() {
        pool.initialize();
    }

    //-------------------------------------------------------------------------
    
    public final void releaseAll() {
        // Poolees still waiting are dropped from the schedule without any onRemoved call, and the
        // wrapped pool then releases everything it holds.
        expiry.clear();
        pool.releaseAll();
    }
    
    //-------------------------------------------------------------------------

    /**
     * Schedules the poolee to be released after the timeout and
     * notifies the listeners.
     * 
     * @see Pool#release(java.lang.Object)
     */
    public final void release(Object poolee) {
        // Releasing the same poolee twice overwrites its expiry and notifies listeners twice.
        // Example: timeout 500 and release at 1000 gives an expiry of 1500; cleanUp at 1499 keeps
        // the poolee, and cleanUp at 1500 returns it.
        expiry.put(poolee, new Long(System.currentTimeMillis() + timeout));
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            PoolListener listener = (PoolListener) i.next();
            listener.onAdded(poolee);
        }
    }
    
    //-------------------------------------------------------------------------
    
    public final void cleanUp() {
        // Expired poolees are collected first, because removing entries from the HashMap while
        // iterating its keySet would throw ConcurrentModificationException.
        Set keys = new HashSet();
        Iterator i = expiry.keySet().iterator();
        while (i.hasNext()) {
            Object poolee = i.next();
            long end = ((Long) expiry.get(poolee)).longValue();
            if (System.currentTimeMillis() >= end) {
                // Time's up
                keys.add(poolee);
            }
        }
        i = keys.iterator();
        while (i.hasNext()) {
            // The entry is removed before the handoff, so a poolee is never returned to the
            // wrapped pool twice.
            Object poolee = i.next();
            expiry.remove(poolee);
            pool.release(poolee);
            notifyRemoved(poolee);
        }
        
        // The cleanup is passed on so that nested timed pools also expire their own entries.
        if (pool instanceof Cleanable) {
            ((Cleanable) pool).cleanUp();
        }
    }
    
}
