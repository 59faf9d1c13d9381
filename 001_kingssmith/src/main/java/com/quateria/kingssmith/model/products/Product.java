/*
 * Holds the state and behaviour shared by the item types, while subclasses supply fixed tables
 * through abstract hooks: five status values, four resource costs and five names. setStatus copies
 * the value for the new status into currentValue, which the min, mid and max getters read, and
 * getName picks a name from the same status. Changes to position, status, visibility, record and
 * modifier are pushed to registered ProductListener objects. Record and modifier each follow a
 * set-then-clear cycle guarded by a flag, so a second set, or a clear without a set, does nothing.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.store.StoreUnit;

import java.util.List;

import she.utils.NamedList;

public abstract class Product implements RepairableProduct {

	/**
	 * A raw list whose elements each notify loop casts to ProductListener; addListener is the only
	 * way in and accepts nothing else.
	 */
	private List listeners;
	private final MARKET_ITEM marketItem;

	/**
	 * These two change together in setRecord and resetRecord.
	 */
	private boolean occupied;
	private StoreUnit occupant;

	/**
	 * This is the same pairing for the modifier, set by setModifier and cleared by clearModifier.
	 */
	private boolean assigned;
	private Station holder;

	/**
	 * locked flips through applyEffect and startRepair, marked is only ever set by finishRepair,
	 * and active starts true and tracks setVisible.
	 */
	private boolean locked;
	private boolean marked;
	private boolean active;

	private float x;
	private float y;
	private IProduct.PRODUCT_STATUS status;

	private int currentValue;

	public Product(final MARKET_ITEM marketItem) {
		occupant = null;
		holder = null;
		this.marketItem = marketItem;
		// The list must exist before the setStatus call below iterates it; it is still empty then,
		// so construction sends no notifications.
		listeners = new NamedList("ProductListeners", 5);
		occupied = false;
		assigned = false;
		locked = false;
		marked = false;
		active = true;
		// status is still null here, so the equality guard cannot skip, and currentValue gets the
		// subclass RUSTY value, e.g. 250 for BreastPlate.
		setStatus(IProduct.PRODUCT_STATUS.RUSTY);
	}

	@Override
	public final void addListener(final ProductListener listener) {
		listeners.add(listener);
	}

	@Override
	public final void removeListener(final ProductListener listener) {
		listeners.remove(listener);
	}

	private void notifyPositionChanged(final float x, final float y) {
		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.setPosition(x, y);
		}
	}

	private void notifyStatusChanged(final IProduct.PRODUCT_STATUS _status) {
		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.setProductStatus(this, _status);
		}
	}

	@Override
	public final void setStatus(final IProduct.PRODUCT_STATUS _status) {
		// Re-setting the current status returns early, with no value reload and no listener call.
		if (status == _status) {
			return;
		}
		status = _status;

		if (status == IProduct.PRODUCT_STATUS.RUSTY) {
			currentValue = getRustyValue();
		} else if (status == IProduct.PRODUCT_STATUS.REPAIRED) {
			currentValue = getRepairedValue();
		} else if (status == IProduct.PRODUCT_STATUS.GOLDEN) {
			currentValue = getGoldenValue();
		} else if (status == IProduct.PRODUCT_STATUS.ORNATE) {
			currentValue = getOrnateValue();
		} else if (status == IProduct.PRODUCT_STATUS.ENCHANTED) {
			currentValue = getEnchantedValue();
		} else {
			throw new AgricolaException("Unknown PRODUCT_STATUS: " + _status.toString());
		}
		notifyStatusChanged(status);
	}

	protected abstract int getRustyValue();

	protected abstract int getRepairedValue();

	protected abstract int getGoldenValue();

	protected abstract int getOrnateValue();

	protected abstract int getEnchantedValue();

	@Override
	public final IProduct.PRODUCT_STATUS getStatus() {
		return status;
	}

	@Override
	public final int getResourceCost(final RESOURCE resource) {
		// Dispatches to the subclass cost hook; for example, IRON on a Helmet returns 12, and any
		// other resource throws.
		if (resource == RESOURCE.IRON) {
			return getIronValue();
		} else if (resource == RESOURCE.GOLD) {
			return getGoldValue();
		} else if (resource == RESOURCE.GEMS) {
			return getGemsValue();
		} else if (resource == RESOURCE.DUST) {
			return getDustValue();
		} else {
			throw new AgricolaException("Unknown RESOURCE: " + resource.toString());
		}
	}

	protected abstract int getIronValue();

	protected abstract int getGoldValue();

	protected abstract int getGemsValue();

	protected abstract int getDustValue();

	@Override
	public final String getName() {
		if (status == IProduct.PRODUCT_STATUS.RUSTY) {
			return getRustyName();
		} else if (status == IProduct.PRODUCT_STATUS.REPAIRED) {
			return getBaseName();
		} else if (status == IProduct.PRODUCT_STATUS.GOLDEN) {
			return getGoldenName();
		} else if (status == IProduct.PRODUCT_STATUS.ORNATE) {
			return getOrnateName();
		} else if (status == IProduct.PRODUCT_STATUS.ENCHANTED) {
			return getEnchantedName();
		} else {
			throw new AgricolaException("Unknonw PRODUCT_STATUS: " + status.toString());
		}
	}

	protected abstract String getRustyName();

	protected abstract String getBaseName();

	protected abstract String getGoldenName();

	protected abstract String getOrnateName();

	protected abstract String getEnchantedName();

	@Override
	public final MARKET_ITEM getMarketItem() {
		return marketItem;
	}

	@Override
	public final int getMinValue() {
		return currentValue;
	}

	@Override
	public final int getMidValue() {
		// Integer division truncates, so a rusty Mace worth 125 gives 12.
		final int midValue = currentValue / 10;
		return midValue;
	}

	/**
	 * Besides returning the mid value, this pushes that value to every listener through setLevel,
	 * so calling it notifies listeners.
	 */
	@Override
	public final int getMaxValue() {

		final int midValue = getMidValue();

		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.setLevel(midValue);
		}
		return getMidValue();
	}

	@Override
	public final float getPositionX() {
		return x;
	}

	@Override
	public final float getPositionY() {
		return y;
	}

	@Override
	public final float getX() {
		return x;
	}

	@Override
	public final float getY() {
		return y;
	}

	@Override
	public final void setX(final float _x) {
		// setX and setY each send both coordinates, passing the other one unchanged.
		x = _x;
		notifyPositionChanged(x, y);
	}

	@Override
	public final void setY(final float _y) {
		y = _y;
		notifyPositionChanged(x, y);
	}

	@Override
	public final void setPosition(final float _x, final float _y) {
		x = _x;
		y = _y;
		// One notification covers both values, unlike calling setX and then setY.
		notifyPositionChanged(x, y);
	}

	@Override
	public final void setVisible(final boolean visible) {
		// A no-op when the flag already matches; active starts true, so a first setVisible(true)
		// sends nothing. Passing true fires onRepairStart and passing false fires onRepairEnd.
		if (active == visible) {
			return;
		}
		active = visible;
		if (active) {
			for (Object obj : listeners) {
				ProductListener listener = (ProductListener) obj;
				listener.onRepairStart();
			}
		} else {
			for (Object obj : listeners) {
				ProductListener listener = (ProductListener) obj;
				listener.onRepairEnd();
			}
		}
	}

	@Override
	public final boolean isBroken() {
		return occupied;
	}

	@Override
	public final void setRecord(final StoreUnit record) {
		// A second record while one is held is ignored, so the first is kept and no applyRecord is
		// sent.
		if (occupied) {
			return;
		}
		occupied = true;
		occupant = record;
		final StoreUnit unit = occupant;
		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.applyRecord(this, unit);
		}
	}

	@Override
	public final void resetRecord() {
		// The flag and field are cleared before release and onUse run, so a re-entrant resetRecord
		// returns early; a record that was set as null would fail at release.
		if (!occupied) {
			return;
		}

		occupied = false;
		final StoreUnit unit = occupant;
		occupant = null;
		unit.release();
		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.onUse();
		}
	}

	@Override
	public final StoreUnit getRecord() {
		return occupant;
	}

	@Override
	public boolean isRepairable() {
		return true;
	}

	@Override
	public final boolean isEnchanted() {
		return assigned;
	}

	@Override
	public final void setModifier(final Station _holder) {
		if (assigned) {
			return;
		}
		assigned = true;
		holder = _holder;
		final Station _station = holder;
		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.applyModifier(this, _station);
		}
	}

	@Override
	public final void clearModifier() {
		// Mirrors resetRecord: the fields are cleared first, then the station's takeProduct is
		// called, then onBreak goes to the listeners.
		if (!assigned) {
			return;
		}
		assigned = false;
		final Station station = holder;
		holder = null;
		station.takeProduct();
		for (Object obj : listeners) {
			ProductListener listener = (ProductListener) obj;
			listener.onBreak();
		}
	}

	@Override
	public final Station getModifier() {
		return holder;
	}

	@Override
	public final boolean isAvailable() {
		return locked;
	}

	@Override
	public final void applyEffect(final Workstation workstation) {
		// Sets locked once; startRepair clears it, and isAvailable reports it.
		if (locked) {
			return;
		}
		locked = true;
	}

	@Override
	public final void startRepair() {
		if (!locked) {
			return;
		}

		locked = false;
	}

	/**
	 * Unconditional, and nothing in this class resets marked, so isRepairing stays true once this
	 * is called.
	 */
	@Override
	public final void finishRepair() {
		marked = true;
	}

	@Override
	public final boolean isRepairing() {
		return marked;
	}
}
