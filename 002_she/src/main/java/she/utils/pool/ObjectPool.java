package she.utils.pool;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * <p>
 * This is a preferred way to implement a pool if the poolees are all created
 * one by one in the same way. You should only implement one single method 
 * called {@link ObjectPool#create()}. If you have a more complicated non
 * of repetitive creation, you should use the basic {@link Pool} class.
 * </p>
 * 
 */
public abstract class ObjectPool implements Pool {

    //-------------------------------------------------------------------------
    // Attributes
    //-------------------------------------------------------------------------

    private List poolees;
    private BitSet available;
    private boolean exhausted;
    private int initialSize;
    private Logger logger;
    
    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------

    public ObjectPool(String context, int initialSize) {
        // initialize must run before acquire, release or releaseAll; until then the list and the
        // bit set are null.
        logger = Logger.getLogger(context);
        this.initialSize = initialSize;
        // With no initial poolees, every acquire creates a new one.
        exhausted = this.initialSize <= 0 ? true : false;
    }
    
    //-------------------------------------------------------------------------
    
    public abstract Object newInstance();
    
    //-------------------------------------------------------------------------
    
    public final Object acquire() {
        // The check runs before creating, so with initialSize 4 the warning starts once 9 poolees
        // exist.
        if (poolees.size() > 2 * initialSize) {
            logger.warning(logger.getName() + " - Number of poolees overcome the double of initial size.");
            logger.warning(logger.getName() + " - Number of poolees: " + poolees.size());
            logger.warning(logger.getName() + " - Initial size     : " + initialSize);
        }
        
        if (exhausted) {
            // A poolee created here is handed out at once, so its bit stays clear.
            poolees.add(newInstance());
            available.set(poolees.size() - 1, false);
            return poolees.get(poolees.size() - 1);
        } else {
            int available_index = available.nextSetBit(0);
            
            // Mark it as non-available and return it.
            available.set(available_index, false);
            
            // nextSetBit returns -1 when no bit is set, which marks the pool exhausted.
            exhausted = available.nextSetBit(0) == -1;
            
            return poolees.get(available_index);
        }
    }
    
    //-------------------------------------------------------------------------
    
    public final void release(Object poolee) {
        // Poolees are matched by identity, so equal poolees keep their own index.
        int index = -1;
        for (int i = 0; i < poolees.size(); i ++) {
            if (poolees.get(i) == poolee) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            available.set(index, true);
            exhausted = false;
        } else {
            throw new IllegalArgumentException("Given Poolee is not from the Pool");
        }
    }
    
    //-------------------------------------------------------------------------
    
    public final void releaseAll() {
        // This marks every poolee available, including those never acquired.
        Iterator i = poolees.iterator();
        while (i.hasNext()) {
            Object poolee = i.next();
            release(poolee);
        }
    }
    
    //-------------------------------------------------------------------------
    
    public final void initialize() {
        available = new BitSet(initialSize);
        poolees = new ArrayList(initialSize);
        for (int i = 0; i < initialSize; i ++) {
            poolees.add(newInstance());
            available.set(i, true);
        }
    }
    
}
