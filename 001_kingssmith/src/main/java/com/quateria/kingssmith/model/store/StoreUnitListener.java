package com.quateria.kingssmith.model.store;

/**
 * Updates about a store unit
 */
public interface StoreUnitListener
{
   void onReleased();
   
   /**
    * Receives the new position each time it is set.
    */
   void onPositionChanged(float x, float y);   

}
