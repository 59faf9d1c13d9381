/*
 * Holds the products a caravan brings, prices each one at random, and runs one trip per start call
 * as a ScriptQueue of handlers, the motion path's enter and exit tracks and a wait timer. The
 * handler classes read units, listeners, prices, gravity and curveMover directly, so these fields
 * stay package-visible. Positions from the motion path come back through onChanged and go to every
 * CaravanEventListener.
 */
package com.quateria.kingssmith.model.caravan;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.motion.speed.MotionListener;
import com.quateria.kingssmith.model.motion.speed.MotionPath;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import she.jME.sound.SoundManager;
import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.scripts.ScriptQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Caravan implements MotionListener
{
	List units;
	MotionPath curveMover;
	Map prices;
	/**
	 * CaravanArrivedHandler reads its x and y as the position of the first product it lays out.
	 */
	Vector3f gravity = new Vector3f(0, -50.0f, 0); 
	List listeners;
	private GameModel state;
	
	private int waitSeconds = 20;
	
	private ScriptQueue events;
	
	public Caravan(GameModel state)
	{
		this.state = state;
		this.units = new ArrayList();
		this.listeners = new ArrayList();
		this.prices = new HashMap();
		this.curveMover = new MotionPath();
		this.curveMover.setPace(100);
		this.curveMover.addListener(this);
		this.events = new ScriptQueue();
	}

	public void addListener(CaravanEventListener listener)
	{
		this.listeners.add(listener);
	}
	
	public void setWaitSeconds(int seconds){
		this.waitSeconds = seconds;
	}
	
	public void onUnitAdded(final RepairableProduct product)
	{
		this.units.add(product);
		// The factor is 0.85 plus 0.3 times the random float. For a minimum value of 100 and a
		// random float of 0.5, the factor is 1.0 and the stored price is 100. Math.round yields an
		// int, which is boxed to the Integer that getUnitPrice unboxes.
		this.prices.put(product, Math.round(product.getMinValue() * (1.0f - 0.3f/2.0f + 0.3f * RandomSource.nextFloat())));
		
		for (final Object obj : this.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onUnitAdded(product);
		}
		
	}
	
	public void removeUnit(final RepairableProduct product, final int price)
	{
		// Only compares money with the price and changes no money. On refusal the product stays in
		// the caravan.
		if (this.state.getMoney() < price)
		{
			SoundManager.getInstance().play("deny");
			return;
		}
		
		this.units.remove(product);
		this.prices.remove(product);
		
		for (final Object obj : this.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onUnitRemoved(product, price);
		}
		
	}
	
	public int getUnitPrice(RepairableProduct product)
	{
		// The product must still be in prices. After removeUnit or CaravanLeftHandler has removed
		// it, get returns null and unboxing throws NullPointerException.
		return (Integer)this.prices.get(product);
	}
	
	public void start()
	{
		// Drops any events left from an earlier trip before this one is queued.
		this.events.clear();

		this.events.addEvent("caravanStarted", new CaravanStartHandler(this), true);

		this.events.addEvent("enter-curverMover", this.curveMover.getEnterTrack(), true);
		
		this.events.addEvent("caravanArrived", new CaravanArrivedHandler(this), true);

		
		// The timer takes waitSeconds as it is now, so setWaitSeconds must come before start to
		// affect this trip.
		DelayTimer dt = new DelayTimer(this.waitSeconds);
		dt.setActive(true);

		this.events.addEvent("caravan waits", dt, true);
		
		this.events.addEvent("caravanLeaving", new CaravanLeavingHandler(this), true);
		this.events.addEvent("exit-curverMover", this.curveMover.getExitTrack(), true);
		this.events.addEvent("caravanLeft", new CaravanLeftHandler(this), true);

	}

	public void update(final float elapsed)
	{
		this.events.update(elapsed);
	}
	
	public void setGravity(Vector3f newPlayerLocationHereBad)
	{
		this.gravity = newPlayerLocationHereBad.clone();
	}

	public void onChanged(final float x, final float y)
	{
		for (final Object obj : listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onPositionChanged(x, y);
		}
	}
	
	public MotionPath getCurveMover()
	{
		return this.curveMover;
	}


	
}
