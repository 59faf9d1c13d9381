/*
 * Owns one Caravan, subscribes to it and relays its trip events to CaravanStateListener
 * subscribers. A one-shot DelayTimer with a random duration drawn from minCount and maxCount calls
 * spawn through CaravanSpawnCallback. spawn loads the caravan and starts its trip. onArrive, which
 * the caravan fires once it has left and been cleared, re-arms the same timer. startWaiting must
 * run before stopWaiting or onArrive, which use the timer without a null check; update alone
 * tolerates its absence.
 */
package com.quateria.kingssmith.model.caravan;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.shop.loot.LootSelector;
import com.quateria.kingssmith.view.store2.StoreView;
import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

import java.util.ArrayList;
import java.util.List;

public final class CaravanSpawner implements CaravanEventListener
{

	private int unitCount;
	private int minCount;
	private int maxCount;
	private int spawnCount;
	private DelayTimer waiter;
	private Vector3f[] pathPoints;
	private Vector3f[] exitPoints;
	/**
	 * When null, spawn draws products from the LootSelector; otherwise every unit is created from
	 * this item.
	 */
	private MARKET_ITEM item = null;
	private List listeners;

	private LootSelector store;
	private Caravan caravan;
	
	public CaravanSpawner(GameModel state)
	{
		this.listeners = new ArrayList();
		this.caravan = new Caravan(state);
		this.caravan.addListener(this);
		
		this.store = new LootSelector();
	}

	public void addListener(final CaravanStateListener listener)
	{
		this.listeners.add(listener);
	}
	
	public LootSelector getStore()
	{
		return this.store;
	}
	
	/**
	 * The vector reaches Caravan.setGravity, which the arrival handler uses as the first product's
	 * position.
	 */
	public void setPosition(final Vector3f p)
	{
		this.caravan.setGravity(p);
	}
	
	public Caravan getCaravan()
	{
		return this.caravan;
	}

	public void setUnitCount(int count)
	{
		this.unitCount = count;
	}
	
	public void setPathPoints(Vector3f... points)
	{
		this.pathPoints = points;
	}

	public void setExitPoints(Vector3f... points)
	{
		this.exitPoints = points;
	}

	public void setMinCount(int min)
	{
		this.minCount = min;
	}
	
	public void setMaxCount(int max)
	{
		this.maxCount = max;
	}

	/**
	 * spawn uses this as the caravan's wait in seconds.
	 */
	public void setSpawnCount(int count)
	{
	   this.spawnCount = count;
	}
	
	public void startWaiting()
	{
		 this.waiter = new DelayTimer(this.randomCount());
		 this.waiter.setOneShot(true);
		 this.waiter.setActive(true);
		 this.waiter.addCallback(new CaravanSpawnCallback(this));
		
	}

	public void spawn()
	{
		// This is set before start, because start builds the wait timer from this value.
		this.caravan.setWaitSeconds(this.spawnCount);

		this.caravan.getCurveMover().setEnterPath(this.pathPoints);
		this.caravan.getCurveMover().setExitPath(this.exitPoints);
		this.caravan.getCurveMover().reset();

		// Each product goes through onUnitAdded, so it gets a price and the listeners hear of it.
		for (int i = 0; i < this.unitCount; i++)
		{
			this.caravan.onUnitAdded(this.item == null ? this.store.selectProduct() : StoreView.createProduct(this.item));
		}
		
		this.caravan.start();
	}
	
	public void setItem(MARKET_ITEM item)
	{
		this.item = item;
	}
	
	private int randomCount()
	{
		// With minCount 10 and maxCount 30, this passes 21 to nextInt and adds 10.
		return RandomSource.nextInt(this.maxCount - this.minCount + 1) + this.minCount;
	}
	
	public void stopWaiting(boolean immediate)
	{
		this.waiter.reset();
		this.waiter.setActive(false);
	}
	
	public void update(final float elapsed)
	{
		if (waiter != null) this.waiter.update(elapsed);
		
		caravan.update(elapsed);
	}

	public void onPositionChanged(float x, float y)
	{
	}

	public void onStart(Caravan c2)
	{
		for (final Object obj : this.listeners)
		{
			final CaravanStateListener listener = (CaravanStateListener)obj;
			listener.onStart2();
		}
		
	}

	public void onWait(Caravan c2)
	{
		for (final Object obj : this.listeners)
		{
			final CaravanStateListener listener = (CaravanStateListener)obj;
			listener.onWait();
		}
	}

	public void onLeave(Caravan c)
	{
		for (final Object obj : this.listeners)
		{
			final CaravanStateListener listener = (CaravanStateListener)obj;
			listener.onLeave();
		}		
	}

	/**
	 * Each call draws a fresh random duration for the next wait.
	 */
	public void onArrive(Caravan c)
	{
		//the next caravan is scheduled once this one is gone
		this.waiter.setDuration(randomCount());
		this.waiter.setActive(true);

		for (final Object obj : this.listeners)
		{
			final CaravanStateListener listener = (CaravanStateListener)obj;
			listener.onArrive();
		}
	}

	@Override
	public void onUnitAdded(RepairableProduct product)
	{
	}

	@Override
	public void onUnitRemoved(RepairableProduct product, int order)
	{
		for (final Object obj : this.listeners)
		{
			final CaravanStateListener listener = (CaravanStateListener)obj;
			listener.onUnitRemoved(product, order);
		}
	}



	
}
