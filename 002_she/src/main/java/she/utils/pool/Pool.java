package she.utils.pool;

/**
 * <p>
 * A pool of reusable objects, for components that are costly to
 * construct.
 * </p>
 * 
 */
public abstract interface Pool {

    /**
     * ObjectPool needs initialize before acquire or release, and it rejects foreign poolees.
     */
    public abstract void initialize();
    
    public abstract Object acquire();
    
    public abstract void release(Object poolee);
    
    public abstract void releaseAll();
    
    //-------------------------------------------------------------------------

}
