/*
 * Runs a repeating customer visit as a ScriptQueue of steps: coming, walking in along the motion
 * path, arrival, waiting for a deal or for patience to run out, deal finished, leaving, walking
 * out, and left. start() builds the first queue; the left step sets a random delay on
 * arrivalTimer, whose RestartHandler calls buildScheduler again, so visits repeat while update
 * keeps being called. The step handlers are package classes that read and write the shared fields
 * directly. setTargetPosition and both arrival delays must be set before the queue reaches the
 * steps that use them.
 */
package com.quateria.kingssmith.model.customer2;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.motion.speed.MotionPath;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.shop.loot.LootSelector;
import com.quateria.kingssmith.view.states.levelState.LevelState.CHAPTER;
import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.scripts.ScriptQueue;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.scripts.groups.RaceGroup;

import java.util.ArrayList;
import java.util.List;

public final class CustomerManager {

	private GameModel		game;
	List<CustomerListener>	listeners;
	private ScriptQueue		scheduler;
	LootSelector			shop;
	RESOURCE				resource;
	RepairableProduct		currentProduct;
	private MotionPath		curveMover;
	private DelayTimer		arrivalTimer;
	private DelayTimer		patienceTimer;
	/**
	 * Triggered by notifyCustomerArrived, by notifyCustomerLeft and, through WaitTimerHandler, by
	 * the patience timer; it races patienceTimer in the queue's wait group.
	 */
	InstantScript	waitTimer;

	private int		minArrivalDelay;
	private int		maxArrivalDelay;
	Vector3f		targetPosition;
	/**
	 * Multiplier applied to the product's minimum value in getPayout; slowDown lowers it from 0.5
	 * to 0.25, and no shown code raises it again.
	 */
	private float	speedFactor = 0.5f;
	private float	moverSpeed = 100f;
	private int		patienceTime;
	/**
	 * Raised by setCurrentProduct so the next coming step keeps that product; the coming step
	 * clears it.
	 */
	boolean	dealInProgress = false;

	/**
	 * Both timers start inactive and one-shot. arrivalTimer runs only after scheduleArrival
	 * activates it, and the firing of patienceTimer is routed to waitTimer.
	 */
	public CustomerManager(GameModel game) {
		this.game = game;
		listeners = new ArrayList<>();
		curveMover = new MotionPath();
		curveMover.setPace(moverSpeed);
		shop = new LootSelector();

		waitTimer = new InstantScript();
		arrivalTimer = new DelayTimer();
		arrivalTimer.setOneShot(true);
		arrivalTimer.setActive(false);
		arrivalTimer.addCallback(new RestartHandler(this));
		patienceTimer = new DelayTimer();
		patienceTimer.setOneShot(true);
		patienceTimer.setActive(false);
		patienceTimer.addCallback(new WaitTimerHandler(this));
	}

	public final void addListener(CustomerListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(CustomerListener listener) {
		listeners.remove(listener);
	}
	
	public final void resetPatienceTimer(int time) {
		patienceTime = 20;
		patienceTimer.setDuration(patienceTime);
	}

	public final void resetMinArrivalDelay(int time) {
		minArrivalDelay = time;
	}

	public final void resetMaxArrivalDelay(int time) {
		maxArrivalDelay = time;
	}

	public final void setShopItems(List catalog) {
		shop.setBlueprints(catalog);
	}

	public final void setShopChapter(CHAPTER chapter) {
		shop.setChapter(chapter);
	}

	/**
	 * Advances the visit script if start has built one, and advances the arrival delay;
	 * patienceTimer gets no direct update here.
	 */
	public final void update(float tpf) {
		if (scheduler != null) {
			scheduler.update(tpf);
		}
		arrivalTimer.update(tpf);
	}

	/**
	 * Listeners are told and waitTimer is triggered only when the game's money covers the amount;
	 * for example, with 40 money a call with 50 does nothing.
	 */
	public final void notifyCustomerArrived(int money) {
		if (game.getMoney() >= money) {
			for (CustomerListener listener : listeners) {
				listener.onCustomerWaiting(money, this);
			}
			waitTimer.trigger();
		}
	}
	
	public final void notifyCustomerLeft(int money) {
		for (CustomerListener listener : listeners) {
		}
		waitTimer.trigger();
	}

	public final void slowDown() {
		speedFactor = 0.25f;
	}

	public final int getPayout() {
		// Rounds the product's minimum value times the factor: a minimum of 25 pays 13 at 0.5
		// (12.5 rounds up) and 6 at 0.25 (6.25 rounds down). currentProduct is null between the
		// left step and the next coming step, so a call in that gap throws.
		int payout = Math.round(currentProduct.getMinValue() * speedFactor); 
		return payout;
	}

	public final RepairableProduct getCurrentProduct() {
		return currentProduct;
	}

	public final void setTargetPosition(Vector3f pos) {
		// Stores a copy, so later changes to the caller's vector do not move the arrival spot.
		targetPosition = pos.clone();
	}

	public final void scheduleArrival() {
		// Picks a whole delay in [min, max] inclusive: with min 3 and max 7, nextInt(5) gives 0 to
		// 4, and adding 3 gives 3 to 7. If max is below min, the bound is not positive and nextInt
		// throws IllegalArgumentException.
		int delay = RandomSource.random.nextInt((maxArrivalDelay - minArrivalDelay) + 1) + minArrivalDelay;
		arrivalTimer.setDuration(delay);
		arrivalTimer.setActive(true);
	}

	public final void start() {
		buildScheduler();
	}

	/**
	 * Because dealInProgress is raised, the next coming step keeps this product instead of drawing
	 * one from the shop.
	 */
	public final void setCurrentProduct(RepairableProduct product) {
		currentProduct = product;
	    dealInProgress = true;
	}

	public final void setResource(RESOURCE resource) {
		this.resource = resource;
	}

	/**
	 * Replaces any running queue with a fresh one. The curve mover is reset first so that both
	 * tracks play again from their start, and the steps are added in visit order.
	 */
	final void buildScheduler() {
		scheduler = new ScriptQueue();

		curveMover.reset();

		scheduler.addEvent("triggerCustomerComming", new CustomerComingHandler(this), true);
		scheduler.addEvent("enter-curveMover", curveMover.getEnterTrack(), true);
		scheduler.addEvent("triggerCustomerArrived", new CustomerArrivedHandler(this), true);
		// the customer stays until the deal is done or the patience timer runs out
		RaceGroup dealFinished = new RaceGroup();
		dealFinished.addChild(waitTimer);
		dealFinished.addChild(patienceTimer);
		scheduler.addEvent("FF - (dealFinished || waitTimer)", dealFinished, true);
		scheduler.addEvent("triggerDealFinished", new DealFinishedHandler(this), true);
		scheduler.addEvent("triggercustomerLeaving", new CustomerLeavingHandler(this), true);
		scheduler.addEvent("exit-curveMover", curveMover.getExitTrack(), true);
		scheduler.addEvent("triggercustomerLeft", new CustomerLeftHandler(this), true);
	}
	
	public final MotionPath getCurveMover() {
		return curveMover;
	}
}
