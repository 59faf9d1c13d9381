package com.quateria.kingssmith.model.observable;

import com.quateria.kingssmith.model.goal.AbstractGoal;

import java.util.ArrayList;
import java.util.List;

/**
 * Goal that is complete while the observed count reaches the value
 */
public final class ObservedInt extends AbstractGoal
{
   private int value;
   private List listeners = new ArrayList();

   /**
    * Subscribe to receive notices when the count or the value changes
    * @param listener Receiver of events
    */
   public final void addListener(ObservedIntListener listener)
   {
	   listeners.add(listener);
   }

   @Override
   public final void setWorkers(int workers)
   {
	   //completion follows whether the count has reached the value
	   if (workers >= value){
		   // Completion is announced only when it changes, not for every count at or above the
		   // value.
		   if (!completed)
		   {
			   completed = true;
			   notifyListeners(true);
		   }
	   } else if (completed) {
		   // Dropping below the value after completion reopens the goal and reports progress
		   // instead.
		   completed = false;
		   notifyProgress();
		   
	   }
       
	   // Listeners get every count, even one that changes nothing.
	   for(final Object obj : this.listeners)
	   {
		   final ObservedIntListener listener = (ObservedIntListener)obj;
           listener.onValueChanged(workers);
	   }

 	}

   /**
    * Value the count has to reach
    * @param value Required count
    */
   public final void setValue(int value){
	   // Changing the value does not recheck completion; that waits for the next count.
	   int oldValue = this.value;
	   this.value = value;
	   
	   for (final Object obj : this.listeners)
	   {
		   final ObservedIntListener listener = (ObservedIntListener)obj;
		   listener.onValueRangeChanged(oldValue, this.value);
	   }
	   
   }
   
   /**
    * Value the count has to reach
    * @return Required count
    */
   public final int getValue()
   {
       return this.value;
   }

   public ObservedInt(int value)
   {
	   // The listener list is still empty here, so the first value is announced to no one.
	   this.setValue(value);
   }

}
