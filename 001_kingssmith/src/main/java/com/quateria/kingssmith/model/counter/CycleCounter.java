package com.quateria.kingssmith.model.counter;

import com.quateria.kingssmith.model.goal.AbstractGoal;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Goal that counts units of work and completes once the limit is reached
 */
public abstract class CycleCounter extends AbstractGoal
{
   private int tick;
   private int limit;

   private List listeners3 = new ArrayList();

   /**
    * Subscribe to receive notices when the unit has worked
    * @param listener Receiver of events
    * @see CycleListener#onProgress
    */
   public final void addListener(CycleListener listener)
   {
       listeners3.add(listener);
   }

   /**
    * Units of work needed to complete one cycle
    * @param newLimit Units of work
    */
   public final void setLimit(int newLimit)
   {
	   this.limit = newLimit;
   }

   /**
    * Units of work needed to complete one cycle
    * @return Units of work
    */
   public final int getLimit()
   {
	   return this.limit;
   }
   
   /**
    * Once complete, further units are ignored and no more progress is reported.
    */
   @Override
   public final void removeProduct(final RepairableProduct product)
   {
	   if (completed) return;
	   
  	   this.tick++;
   
       // Progress goes out before completion, so listeners see the final step, e.g. 3 of 3, ahead
       // of the goal notice.
       for(final Object obj : this.listeners3)
       {
           final CycleListener listener = (CycleListener)obj;
           listener.onProgress(this.tick, this.limit);
       }
       
       if (this.tick == this.limit)
       {
    	   this.completed = true;
    	   this.notifyListeners(false);
       }

   }

   public CycleCounter()
   {
	   this.tick = 0;
	   // A fresh counter completes on its first unit unless a larger limit is set.
	   this.limit = 1;
   }
}
