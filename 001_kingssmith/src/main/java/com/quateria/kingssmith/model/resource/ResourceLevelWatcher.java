package com.quateria.kingssmith.model.resource;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.AbstractGoal;

import java.util.ArrayList;
import java.util.List;

/**
 * Goal that is complete while the game holds at least the threshold of a resource.
 */
public final class ResourceLevelWatcher extends AbstractGoal
{
   private List listeners = new ArrayList();
   private GameModel state;
   private int threshold;
   private RESOURCE resource;

   /**
    * Subscribe to receive updates whenever the watched resource changes
    * @param listener Receiver of updates
    */
   public final void addListener(ResourceLevelListener listener)
   {
	   listeners.add(listener);
   }

   /**
    * Minimum count of the resource
    * @return Threshold
    */
   public final int getThreshold()
   {
	   return this.threshold;
   }

   /**
    * @return Watched resource
    */
   public final RESOURCE getResource()
   {
	   return this.resource;
   }

   @Override
   public final void addResource(final RESOURCE resource, final int change)
   {
	   // Other resources are ignored; the change amount is not used, since the level is read from
	   // the game state.
	   if (resource != this.resource) return;
	   
	   // Completion holds at or above the threshold and is dropped below it; listeners of the goal
	   // hear only of transitions.
	   if (this.state.getResource(this.resource) >= this.threshold)
	   {
		   if (!this.completed) 
		   {
		      this.completed = true; 		   
      	      this.notifyListeners(true);
		   }
	   } else if (this.completed) {
		   this.completed = false;
			   this.notifyProgress();
	   }
       
       // Level listeners are told on every change of this resource, even when completion stays the
       // same.
       final int level = state.getResource(this.resource);
       final int threshold = this.threshold;
       
	   for(final Object obj : this.listeners)
	   {
		   final ResourceLevelListener listener = (ResourceLevelListener)obj;
           listener.onLevelChanged(level, threshold);
	   }
	   
   }
   
   
  public ResourceLevelWatcher(final RESOURCE resource, final int threshold, final GameModel state)
   {
	   this.threshold = threshold;
	   this.resource = resource;
	   this.state = state;
	   // The watcher registers itself at construction; completion stays false until the first
	   // change of this resource.
	   this.state.addListener(this);
   }

}
