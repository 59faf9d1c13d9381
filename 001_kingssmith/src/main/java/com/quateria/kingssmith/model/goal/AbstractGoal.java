/*
 * Base for every goal here: it keeps the goal's listeners and the completed flag that subclasses
 * write. It also supplies empty handlers for incoming events. Subclasses override the non-final
 * ones to test their condition, then report through notifyListeners or notifyProgress.
 */
package com.quateria.kingssmith.model.goal;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGoal implements Goal {
    
    private List<GoalListener> listeners;
    protected boolean completed;
    
    public AbstractGoal() {
        listeners = new ArrayList<>();
        completed = false;
    }
    
    public final void addListener(GoalListener l) {
        listeners.add(l);
    }
    
    public final void removeListener(GoalListener l) {
        listeners.remove(l);
    }
    
    public final boolean isComplete() {
        return completed;
    }
    
    /**
     * GoalManager queues the goal for removal when started is false; when it is true, GoalManager
     * only rechecks whether all goals are complete.
     */
    protected final void notifyListeners(boolean started) {
        for (GoalListener l : listeners) {
            l.onGoalChanged(this, started);
        }
    }
    
    protected final void notifyProgress() {
        for (GoalListener l : listeners) {
            l.onGoalComplete();
        }
    }
    
    public void update(float tpf) {
        
    }
    
    public final void reset() {
        
    }
    
    /**
     * Marks the goal done and reports it with started false, so a GoalManager holding it drops it
     * on its next update.
     */
    public final void start() {
        completed = true;
        notifyListeners(false);
    }

    public void onBuildingArrived(Workstation employee) {
        
    }

    public void setPopulation(int population) {
        
    }

    public void setLevel(int level) {
        
    }
    
    public void setWorkers(int workers) {
        
    }

    public final void addProduct(RepairableProduct product) {
        
    }

    public void removeProduct(RepairableProduct product) {
        
    }

    public void setProductStatus(RepairableProduct product, PRODUCT_STATUS status) {
        
    }

    public void addResource(RESOURCE resource, int amount) {
        
    }

    public final void setCapacity(int value) {
        
    }
    
    public final void setSpeed(float speed) {
        
    }
    
    /**
     * Final and empty; ProductTypeGoal's setWorkerState takes a RepairableProduct, so it is an
     * overload and does not replace this one.
     */
    public final void setWorkerState(Treadmill t, int state) {
        
    }
    
    /**
     * Below min returns min; otherwise returns the next multiple of increment above value, plus
     * floorOffset. With min 10, offset 0 and increment 10, value 23 gives 20 + 10 = 30, and an
     * exact 20 also gives 30. An increment of zero throws ArithmeticException.
     */
    public static int roundUp(int value, int min, int floorOffset, int increment) {
        int result = 0;
        if (value < min) {
            result = min;
        }
        else {
            result = (((int)(value / increment)) * increment) + increment + floorOffset;
        }
        return result;
    }
}
