package she.utils.pool;

/**
 * <p>
 * Implemented by objects that can be explicitly asked to clean up
 * their resources.
 * </p>
 * 
 */
public interface Cleanable {

    /**
     * PoolManager.cleanUpAll calls this, and so does TimedPool on a decorated pool.
     */
    void cleanUp();
    
    //-------------------------------------------------------------------------
    
}
