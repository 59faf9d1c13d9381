package com.quateria.kingssmith.model.store;

/**
 * Updates about a store unit
 */
public interface StoreUnitListener
{
   void onOccupied();
   
   /**
    * Receives the new position each time it is set.
    */
   void onPositionChanged(float x, float y);   

}
