/*
 * Holds pools under string keys so other code can look them up by name. update() is the periodic
 * hook: it asks each pool that also implements Cleanable to clean up, which for a TimedPool hands
 * expired poolees back to the pool it wraps.
 */
package she.utils.pool;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import she.exception.SHEException;

/**
 * Registry of pools by key.
 */
public final class PoolManager {

    //-------------------------------------------------------------------------
    // ATTRIBUTES
    //-------------------------------------------------------------------------

    private Map pools;

    //-------------------------------------------------------------------------
    // CONSTRUCTOR
    //-------------------------------------------------------------------------

    public PoolManager() {
        pools = new HashMap();
    }
    
    //-------------------------------------------------------------------------
    // PUBLIC METHODS
    //-------------------------------------------------------------------------

    public final void put(String key, Pool pool) {
        // Putting under an existing key replaces the earlier pool.
        pools.put(key, pool);
    }
    
    public final Pool get(String key) {
        // The containsKey check separates an absent key, which throws, from a key stored with a
        // null pool, which returns null.
        if (!pools.containsKey(key)) {
            throw new SHEException("No IPool is registered in PoolManager under the key '" + key + "'.");
        }
        return (Pool) pools.get(key);
    }
    
    /**
     * Visits pools in HashMap order, which is unspecified, so no pool can rely on being cleaned
     * before another.
     */
    public final void update() {
        Iterator i = pools.values().iterator();
        while (i.hasNext()) {
            Pool pool = (Pool) i.next();
            if (pool instanceof Cleanable) {
                ((Cleanable) pool).cleanUp();
            }
        }
    }
    
    public final Collection getAll() {
        // A read-only view backed by the map, so pools put later also appear in it.
        return Collections.unmodifiableCollection(pools.values());
    }
        
    //-------------------------------------------------------------------------
    
}
