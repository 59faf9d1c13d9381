/*
 * A store slot that holds at most one product and has a position. occupy links the product back to
 * the slot through setRecord and tells listeners onOccupied. release undoes the link through
 * resetRecord without notifying anyone. setPosition stores the coordinates and tells listeners
 * onPositionChanged.
 */
package com.quateria.kingssmith.model.store;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.List;

public final class StoreUnit
{
	private RepairableProduct occupant = null;
	private List listeners;
	
	private float posX;
	private float posY;

	public final boolean isFree()
	{
	   return this.occupant == null;
	}
	
	public final void occupy(final RepairableProduct producable)
	{
	   // A second occupy without a release throws AgricolaException and leaves the current
	   // occupant in place.
	   if (!this.isFree()) throw new AgricolaException("StoreUnit is occupied!");	
       this.occupant = producable;
       // producable must be non-null, because setRecord is called on it.
       this.occupant.setRecord(this);
       
       for(final Object obj : this.listeners)
       {
           final StoreUnitListener listener = (StoreUnitListener)obj;
           listener.onOccupied();
       }
       
   }
	
	public final void release()
	{
	   // Releasing a free unit does nothing.
	   if (this.isFree()) return;
       this.occupant.resetRecord();
       this.occupant = null;

       //listeners are not notified on release
       for(final Object obj : listeners)
       {
       }
       
   }
  
   /**
    * Subscribe to receive updates about the product's store records
    * events.
    * @param listener The updates receiver
    */
	public final void addListener(final StoreUnitListener listener)
	{
		this.listeners.add(listener);
	}
   
   /**
    * Position of the unit
    * @param x Horizontal position
    * @param y Vertical position
    */
   public final void setPosition(final float x, final float y)
   {
	   this.posX = x;
	   this.posY = y;
	   // The coordinates are stored before listeners run, so getX and getY already return the new
	   // values inside onPositionChanged.
	   for (final Object obj : this.listeners)
       {
           final StoreUnitListener listener = (StoreUnitListener)obj;
           listener.onPositionChanged(x, y);
       }
   }

   public float getX()
   {
	   return this.posX;
   }
   
   public float getY()
   {
	   return this.posY;
   }
   
	public StoreUnit()
	{
		this.listeners = new ArrayList();
	}

}
