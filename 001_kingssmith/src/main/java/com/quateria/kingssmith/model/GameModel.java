/*
 * Holds the state of one shop game: money, a resource stock, the products for sale, the
 * workstations, the workers, and the subsystems for market, goals, clock, customers, caravans, HUD
 * and scripts. Changes are pushed to registered BuildingListener observers through the private
 * notify helpers. The model implements the subsystems' listener interfaces, and their callbacks
 * adjust money, products and resources. A caller drives everything through update(tickRate), which
 * ticks each subsystem in a fixed order. At the end of that call it applies the listener
 * registrations and removals that were queued during the tick.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.caravan.CaravanSpawner;
import com.quateria.kingssmith.model.caravan.CaravanStateListener;
import com.quateria.kingssmith.model.customer.Customer;
import com.quateria.kingssmith.model.customer.CustomerManager;
import com.quateria.kingssmith.model.customer.CustomerObserver;
import com.quateria.kingssmith.model.goal.CompletionListener;
import com.quateria.kingssmith.model.goal.GoalManager;
import com.quateria.kingssmith.model.display.HudStatus;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.market.Market;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.ProductListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.customer2.CustomerListener;
import com.quateria.kingssmith.model.counter2.Counter;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.tracking.ProductTrackerListener;
import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.model.treadmill.TreadmillListener;

import she.jME.sound.SoundManager;
import she.utils.NamedList;
import she.utils.BoundedMap;
import she.utils.scriptEvents.scripts.ScriptList;
import she.utils.scriptEvents.scripts.ScriptQueue;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Registered as a listener on products, workstations, workers, the goal manager, both customer
 * managers and the caravan spawner, so most of its public methods run as callbacks from those
 * objects.
 */
public final class GameModel implements CustomerListener, com.quateria.kingssmith.model.sprite.ProductListener,
        CompletionListener, CaravanStateListener,
		TreadmillListener, CustomerObserver, ProductTrackerListener, ProductListener {

	/**
	 * These lists are only drained at the end of update(). Removals are applied before additions,
	 * so a listener queued for both in one tick ends up registered.
	 */
	private List<BuildingListener> pendingAddListeners;

	private List<BuildingListener> pendingRemoveListeners;

    public GameModel() {
		this.pendingAddListeners = new ArrayList<BuildingListener>();
		this.pendingRemoveListeners = new ArrayList<BuildingListener>();
        this.workers = new NamedList("Model-workers", 8);
        this.resources = new BoundedMap("Model-resources", 4);
        this.products = new NamedList("Model-products", 20);
		this.buildings = new NamedList("Model-buildings", 5);
		this.dayTimer = new DelayTimer();
		// The day timer fires once and stays stopped until advanceTime starts it; onComplete stops
		// it again.
		this.dayTimer.setOneShot(true);
		this.dayTimer.setActive(false);
		this.dayTimer.addCallback(new OwnerTask(this));
		this.listeners = new NamedList("IngameModelListeners", 70);
		this.market = new Market();
		this.market.setLowBound(90);
		this.market.setHighBound(120);
		this.market.start();

		this.customers = new GoalManager();
		this.customers.addCompletionListener(this);
		this.clock = new Counter();
		// The same Counter is ticked in update() just before pathing, so pathing always sees the
		// clock already advanced for the current tick.
		this.pathing = new CustomerManager(this.clock);
		this.pathing.addObserver(this);

		this.housing = new CaravanSpawner(this);
		this.housing.setSpawnCount(30);
		this.housing.setMinCount(5);
		this.housing.setMaxCount(10);
		this.housing.startWaiting();
		this.housing.addListener(this);

		this.events = new HudStatus(this);

		// This customer manager comes from the customer2 package and is a different type from the
		// one held in pathing. It reports arrivals, waiting and finished deals back to this model.
		this.sales = new com.quateria.kingssmith.model.customer2.CustomerManager(this);
		this.sales.addListener(this);
		this.sales.resetMinArrivalDelay(15);
		this.sales.resetMaxArrivalDelay(165);
		this.sales.resetPatienceTimer(20);

		this.scriptRunner = new ScriptList();

		// Repeating worker timer, running from construction; resetSpeed restores this same 25.
		this.speedTimer = new DelayTimer(25f);
		this.speedTimer.setOneShot(false);
		this.speedTimer.setActive(true);
		this.speedTimer.addCallback(new WorkerController(this));
    }

	/**
	 * Takes effect at once, whereas queueListenerAdd waits until the end of the next update().
	 */
	public final void addListener(BuildingListener listener) {
		this.listeners.add(listener);
	}

	public final void queueListenerAdd(BuildingListener listener) {
		this.pendingAddListeners.add(listener);
	}

	public final void queueListenerRemove(BuildingListener listener) {
		this.pendingRemoveListeners.add(listener);
	}

	/**
	 * Listeners receive the change, not the new total. For example, adding 3 to a stock of 5 sends
	 * 3.
	 */
	private void notifyResourceChanged(RESOURCE type, int amount) {
		for (BuildingListener listener1 : this.listeners) {
			listener1.addResource(type, amount);
		}
	}

	/**
	 * Only the new balance reaches listeners, through setWorkers; the change argument is not
	 * forwarded.
	 */
	private void notifyMoneyChanged(int new_amount, int change) {
		for (BuildingListener listener : this.listeners) {
			listener.setWorkers(new_amount);
		}
	}

	private void notifyCapacityChanged(int new_amount) {
		for (BuildingListener listener : this.listeners) {
			listener.setPopulation(new_amount);
		}
	}

	private void notifyCountsChanged(int current, int total) {
		for (BuildingListener listener : this.listeners) {
		}
	}

	private void notifySpeedChanged(float speed) {
		for (BuildingListener listener : this.listeners) {
			listener.setSpeed(speed);
		}
	}

    /* Speed the game runs at */
    private DelayTimer speedTimer;
	private DelayTimer dayTimer;
	/**
	 * Starts the one-shot day timer and reports its remaining time, truncated to an int, through
	 * each listener's setCapacity. For example, 12.7 remaining is sent as 12.
	 */
	public final void advanceTime() {
		this.dayTimer.setActive(true);
		final int dayTime = (int) this.dayTimer.getRemaining();
        for (BuildingListener listener : this.listeners) {
			listener.setCapacity(dayTime);
		}
	}

	public final void setDayTime(int balance) {
		this.dayTimer.setDuration(balance);
	}

	public final float getDayTime() {
		return this.dayTimer.getRemaining();
	}

	public final float getSpeed() {
		return this.dayTimer.getDuration();
	}

    /**
     * Changes the interval of the repeating worker timer and reports the new value to listeners.
     */
    public final void setSpeed(float amount) {
        this.speedTimer.setDuration(amount);
        this.notifySpeedChanged(amount);
    }

    public final void resetSpeed() {
        this.speedTimer.setDuration(25f);
		this.notifySpeedChanged(25f);
	}

    /* List of products to sell */
    List<RepairableProduct> products;

	/**
	 * Registering the model on the product routes that product's status and repair callbacks here.
	 */
	public final void addProduct(RepairableProduct object) {
		this.products.add(object);
		object.addListener(this);
		for (BuildingListener listener : this.listeners) {
		}
	}

	/**
	 * Returns early for a product that is not held, so a repeated removal does nothing. Otherwise
	 * it detaches the model, clears the product's record and modifier, and then passes the product
	 * to each listener's addProduct.
	 */
	private void removeProduct(RepairableProduct object) {
		if (!this.products.contains(object)) {
			return;
		}
		this.products.remove(object);

		object.removeListener(this);
		object.resetRecord();
		object.clearModifier();
		for (BuildingListener listener1 : this.listeners) {
			listener1.addProduct(object);
		}
	}

	/**
	 * Gives a read-only view of the live list, so later additions and removals show through it.
	 */
	public final List getProducts() {
		return Collections.unmodifiableList(this.products);
	}

	/* List of available resources */
    private Map resources;

	/**
	 * A resource that has never been stored counts as 0. The new total is stored before listeners
	 * are told.
	 */
	public final void addResource(RESOURCE type, int amount) {
		int current_amount = 0;
		if (this.resources.containsKey(type)) {
			current_amount = (Integer) this.resources.get(type);
		}
		int new_amount = current_amount + amount;
		this.resources.put(type, new_amount);
		this.notifyResourceChanged(type, amount);
	}

	/**
	 * The check comes before the store, so a failed removal leaves the stock and listeners
	 * untouched. For example, with 3 stored, removing 5 gives -2 and throws, and 3 remains.
	 */
	public final void removeResource(RESOURCE type, int amount) {
		int current_amount = 0;
		if (this.resources.containsKey(type)) {
			current_amount = (Integer) this.resources.get(type);
		}
		int new_amount = current_amount - amount;
		if (new_amount < 0) {
			throw new AgricolaException("Resource can not be neative");
		}
		this.resources.put(type, new_amount);
		this.notifyResourceChanged(type, -amount);
	}

	public final int getResource(RESOURCE type) {
		int amount = 0;
		if (this.resources.containsKey(type)) {
			amount = (Integer) this.resources.get(type);
		}
		return amount;
	}

	/* List of buildings */
	private List<Workstation> buildings;

	/**
	 * The model listens to the workstation, which routes onProductSet back here. Listeners are
	 * told through onBuildingArrived.
	 */
	public final void addBuilding(Workstation object) {
		this.buildings.add(object);
		object.addListener(this);
		for (BuildingListener listener1 : this.listeners) {
			listener1.onBuildingArrived(object);
		}
	}

	/**
	 * Unlike addBuilding, removal sends no listener notification.
	 */
	public final void removeBuilding(Workstation object) {
		this.buildings.remove(object);
		object.removeListener(this);
	}

	/* List of workers */
    private List<Treadmill> workers;

	/**
	 * The count is taken after insertion, so the first worker added is reported with a count of 1.
	 */
	public final void addTreadmill(Treadmill object) {
		this.workers.add(object);
		object.addListener(this);
		int workerCount = this.workers.size();
		for (BuildingListener listener : this.listeners) {
			listener.setWorkerState(object, workerCount);
		}
	}

	/**
	 * Builds a fresh list on every call, holding only the running workers in the order they were
	 * added.
	 */
	public final List getAvailableWorkers() {
	    final List workers = new ArrayList<Treadmill>();
	    for (final Treadmill worker : this.workers) {
	        if (worker.isRunning()) {
                workers.add(worker);
            }
        }
		return workers;
	}

	public final List getWorkers() {
		return Collections.unmodifiableList(this.workers);
	}

	/**
	 * The change is computed before the field is overwritten. For example, going from 100 to 250
	 * gives a change of 150.
	 */
	public final void setMoney(int balance) {
		final int change = balance - this.money;
		this.money = balance;
		this.notifyMoneyChanged(this.money, change);
	}

	public final void addMoney(int amount) {
		this.money += amount;
		this.notifyMoneyChanged(this.money, amount);
	}

	/**
	 * No lower bound is applied, so removing 30 from a balance of 20 leaves -10.
	 */
	public final void removeMoney(int amount) {
		this.money -= amount;
		this.notifyMoneyChanged(this.money, amount);
	}

	private CaravanSpawner housing;

	/* The player's money to spend */
    private int money;

	public final int getMoney() {
		return this.money;
	}

	/**
	 * Counts only broken products that match both the market item and the status.
	 */
	public final int countProducts(MARKET_ITEM type, PRODUCT_STATUS state) {
		int count = 0;
		for (final RepairableProduct product : this.products) {
			if (product.isBroken()) {
				if (product.getMarketItem() == type) {
					if (product.getStatus() == state) {
						count++;
					}
				}
			}
		}
		return count;
	}

    /**
     * Adds up getMidValue over the broken products only.
     */
    private int sumProductValue() {
        int count =0;
        for (final RepairableProduct product : this.products) {
            if (product.isBroken()) {
                count += product.getMidValue();
            }
        }
        return count;
    }

	private Market market;

	public final Market getMarket() {
		return this.market;
	}

	private GoalManager customers;

	public final GoalManager getCustomers() {
		return this.customers;
	}

	private CustomerManager pathing;

	private Counter clock;

	public final Counter getClock() {
		return this.clock;
	}

	public final CustomerManager getPathing() {
		return this.pathing;
	}

	public final CaravanSpawner getHousing() {
		return this.housing;
	}

	private HudStatus events;

	public final HudStatus getEvents() {
		return this.events;
	}

	private com.quateria.kingssmith.model.customer2.CustomerManager sales;

	public final com.quateria.kingssmith.model.customer2.CustomerManager getSales() {
		return this.sales;
	}
	
	/* List of observers for this model */
	private List<BuildingListener> listeners;

    /* Runs the queued worker script sequences */
    private ScriptList scriptRunner;

	/**
	 * Ticks the subsystems in a fixed order. The day timer may fire OwnerTask here and the speed
	 * timer may fire WorkerController. Script sequences queued by dispatchWorkers or
	 * onItemsAttached advance here. Listener changes queued during this tick are applied last, so
	 * a newly queued listener gets its first notifications on the next tick.
	 */
	public final void update(float tickRate) {
		for (final Object worker : this.getWorkers()) {
        }
		
		for (final Workstation work : this.buildings) {
			work.update(tickRate);
		}
		this.dayTimer.update(tickRate);	
		// The market only receives the tick rate here; it is not updated the way the other
		// subsystems are.
		this.market.setTickRate(tickRate);

		this.customers.update(tickRate);
		this.clock.update(tickRate);
		this.pathing.update(tickRate);

		this.housing.update(tickRate);

		this.sales.update(tickRate);
        this.scriptRunner.update(tickRate);
        this.speedTimer.update(tickRate);

		for (final BuildingListener listener : this.pendingRemoveListeners) {
			this.listeners.remove(listener);
		}
		this.pendingRemoveListeners.clear();
		for (final BuildingListener listener : this.pendingAddListeners) {
			this.addListener(listener);
		}
		this.pendingAddListeners.clear();
	}

	/**
	 * Takes the first quantity running workers in list order. A quantity larger than the available
	 * count makes ArrayList.get throw IndexOutOfBoundsException before anything is queued. If no
	 * Showcase exists, the house passed on is null. The sequence runs during later update() calls.
	 */
	public final void dispatchWorkers(final Workstation work,
			final int quantity) {
        final Showcase house = findHouseBuilding();
        final List selected = new ArrayList();
        final List available = this.getAvailableWorkers();
        for (int i = 0; i < quantity; i++) {
            selected.add((Treadmill) available.get(i));
        }
        this.scriptRunner.addEvent(WorkerController
                .buildWorkerSequence(house, selected, work),
                false);
    }

	/**
	 * The result depends only on the product list: the sum of broken products' mid values plus 5.
	 * For example, two broken products with mid values 10 and 20 send 35 to setPopulation.
	 */
	public final void applyRecord(RepairableProduct unit,
			StoreUnit store) {
	    int count = this.sumProductValue();
	    count += 5;
		this.notifyCapacityChanged(count);
	}

	public final void onUse() {
        int count = this.sumProductValue();
        count += 5;
		this.notifyCapacityChanged(count);
	}

	public final void applyModifier(RepairableProduct product, Station station) {
	}

	public final void onBreak() {
	}

	public final void setPosition(float x, float y) {
	}

	public final void setLevel(int level) {
	}
	
	/**
	 * Passes each product status change through to every listener unchanged.
	 */
	@Override
    public final void setProductStatus(final RepairableProduct product,
			final PRODUCT_STATUS status) {
		for (final BuildingListener listener : this.listeners) {
			listener.setProductStatus(product, status);
		}
	}
	
	@Override
    public final void onRepairStart() {}
	
	@Override
    public final void onRepairEnd() {}

	@Override
    public final void update4(final float tickRate) {
	}
	
	@Override
    public final void onProductChanged() {
	}
	
	@Override
    public final void onOffsetChanged(final float offsetX, final float offsetY) {
	}

    @Override
    public final void onStart() {
        this.notifyCountsChanged(
                this.getAvailableWorkers().size(),
                this.getWorkers().size());
    }
    
    @Override
    public final void onStop() {
        this.notifyCountsChanged(
                this.getAvailableWorkers().size(),
                this.getWorkers().size());
    }

    @Override
    public final void onActivate() {}

    @Override
    public final void onDeactivate() {}

    /**
     * Returns the first Showcase in the order workstations were added, or null when there is none.
     */
    private Showcase findHouseBuilding() {
        for (final Workstation building : this.buildings) {
            if (building instanceof Showcase) {
                return (Showcase) building;
            }
        }
        return null;
    }

    @Override
    public final void onMove(final float percent, final float speed) {
    }
    
    @Override
    public final void onArrived(final Customer customer) {
    }
    
    @Override
    public final void onLeft(final Customer customer) {
    }

    /**
     * removeProduct returns early if the product is already gone, but listeners still receive
     * removeProduct and the money is still added.
     */
    @Override
    public final void onDealPaid(final Customer customer, final RepairableProduct product,
                                 final int salePrice) {
        this.addMoney(salePrice);
        this.removeProduct(product);

        SoundManager.getInstance().play("buy");

        for (final BuildingListener listener : this.listeners) {
            listener.removeProduct(product);
        }
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onArrive() {
    }

    @Override
    public final void onUnitRemoved(final RepairableProduct product,
            final int reservation) {
        /* Adds the bought product and pays for it. */
        this.addProduct(product);
        // The reservation is taken from the balance without a check, so the balance may go
        // negative.
        this.removeMoney(reservation);
        SoundManager.getInstance().play("buy");
    }

    @Override
    public final void onWait() {
    }

    @Override
    public final void onLeave() {
    }

    /**
     * This is the only place the day timer is turned off again.
     */
    @Override
    public final void onComplete() {
		this.dayTimer.setActive(false);
	}

	@Override
    public final void onCustomerArrived() {}

	@Override
    public final void onCustomerLeaving() {}

	/**
	 * Pays the cost and then adds whatever product the customer manager currently holds. If
	 * addProduct throws, the money has already been deducted.
	 */
	@Override
    public final void onCustomerWaiting(final int cost,
                                        final com.quateria.kingssmith.model.customer2.CustomerManager sales) {
		this.removeMoney(cost);
        SoundManager.getInstance().play("buy");
		this.addProduct(sales.getCurrentProduct());
	}

	@Override
    public final void onDealFinished() {
	}

	/**
	 * The count argument is ignored; the product is simply removed through removeProduct.
	 */
	@Override
	public final void setWorkerState(RepairableProduct product, int count) {
		this.removeProduct(product);
	}

	/**
	 * Each element must be a Treadmill, or the cast throws ClassCastException. Every worker gets
	 * its own two-step queue, stop and then arrival at the first Showcase, so workers proceed
	 * independently inside scriptRunner.
	 */
	@Override
	public final void onItemsAttached(List products) {
		final Showcase productionBuilding = findHouseBuilding();
		for (Object o : products) {
			final Treadmill worker = (Treadmill) o;

			final ScriptQueue act = new ScriptQueue();
			act.addEvent("set worker walking", new WorkerStopTask(worker), true);
			act.addEvent("tell house worker is home", new WorkerArrivalTask(
					productionBuilding, worker), true);
			this.scriptRunner.addEvent(act, false);
		}
	}

	/**
	 * Deducts the product's cost in the workstation's resource. When the stock is too small,
	 * AgricolaException propagates and the stock is left unchanged.
	 */
	@Override
	public final void onProductSet(Workstation building, RepairableProduct product) {
		final RESOURCE required = building.getResource();
		this.removeResource(required, product.getResourceCost(required));
	}

	/**
	 * Calls reset on every current listener; listeners that are only queued are not included.
	 */
	static void access$000(GameModel model) {
		for (final BuildingListener listener : model.listeners) {
			listener.reset();
		}
	}

	/**
	 * Works like sumProductValue but uses getMinValue. Only broken products count, so an empty or
	 * all-intact product list gives 0.
	 */
	static int access$100(GameModel model) {
		int total = 0;
		for (final RepairableProduct product : model.products) {
			if (product.isBroken()) {
				total += product.getMinValue();
			}
		}
		return total;
	}

	/**
	 * Sends the same level value to every current listener.
	 */
	static void access$200(GameModel model, int value) {
		for (final BuildingListener listener : model.listeners) {
			listener.setLevel(value);
		}
	}
}
