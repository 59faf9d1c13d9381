package she.utils.pool;

/**
 * <p>
 * A listener interface for being called back by a pool to get informed.
 * When a poolee is added and removed, this interface will be called. 
 * </p>
 * 
 */
public interface PoolListener {

    /**
     * TimedPool calls onAdded on release and onRemoved once the poolee expires.
     */
    void onAdded(Object poolee);

    void onRemoved(Object poolee);

    //-------------------------------------------------------------------------

}
