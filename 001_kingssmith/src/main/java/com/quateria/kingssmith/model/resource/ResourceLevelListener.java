package com.quateria.kingssmith.model.resource;

/**
 * Subscribe to receive the level of a watched resource together with its threshold
 * @see ResourceLevelWatcher
 */
public interface ResourceLevelListener
{
   /**
    * Called after every change of the watched resource with its current level and the threshold.
    */
   void onLevelChanged(int actual, int threshold);
}
