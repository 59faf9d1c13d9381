package com.quateria.kingssmith.model.store;

/**
 * Updates about a store unit
 */
public class StoreUnitAdapter implements StoreUnitListener
{
   public void onReleased(){}
   
   /**
    * Final, so subclasses can override only onReleased.
    */
   public final void onPositionChanged(float x, float y){}

}
