package com.quateria.kingssmith.model.store;

/**
 * Updates about a store unit
 */
public class StoreUnitAdapter implements StoreUnitListener
{
   public void onOccupied(){}
   
   /**
    * Final, so subclasses can override only onOccupied.
    */
   public final void onPositionChanged(float x, float y){}

}
