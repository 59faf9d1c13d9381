/*
 * Reacts to the gold counter of Level53State. On the first change it retires the gold goal, opens
 * a store spot and goal for enchanted ARMOUR_5 with ContestGoalListener attached, charges the gold
 * target and fires the controller's gold event. The weaponsReady flag makes this a one-time action
 * until the level's requestRefresh clears it.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.model.goal.item.Armour5EnchantGoal;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.tracking.PerKeyLimitTracker;
import com.quateria.kingssmith.view.productgoal.KnightPlateGoal;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;
import com.quateria.kingssmith.view.store.StorePlaceView;

import java.util.HashMap;
import java.util.Map;

final class WeaponCraftListener implements GoalListener {
	private Level53State level;
	/**
	 * The target computed in createGoldGoal; this same amount is taken from the player's money.
	 */
	private final int goldTarget;
	WeaponCraftListener(Level53State level, int goldTarget) {
		this.level = level;
		this.goldTarget = goldTarget;
	}
	public void onGoalChanged(Goal changedGoal, boolean forward) {
		// The flag is set first, so any later change of the counter skips the whole block.
		if (this.level.weaponsReady == false) {
			this.level.weaponsReady = true;
			// Undoes the three registrations of createGoldGoal (card goals, hand view and game
			// listeners) with the deferred and queued removal calls.
			this.level.cards.deferRemoval(this.level.goldCounter);
			this.level.handView.removeGoal(this.level.goldView);
			this.level.game.queueListenerRemove(this.level.goldCounter);
			Map<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>> limits = new HashMap<MARKET_ITEM, Map<IProduct.PRODUCT_STATUS, Integer>>();
			HashMap<IProduct.PRODUCT_STATUS, Integer> productLimits;
			productLimits = new HashMap<IProduct.PRODUCT_STATUS, Integer>();
			// Limit 3 for enchanted ARMOUR_5, the same count Armour5EnchantGoal receives below.
			productLimits.put(IProduct.PRODUCT_STATUS.ENCHANTED, 3);
			limits.put(MARKET_ITEM.ARMOUR_5, productLimits);
			this.level.marketArmour = new PerKeyLimitTracker();
			this.level.marketArmour.addListener(this.level.game);
			this.level.portraitArmour = new StorePlaceView(this.level.marketArmour);
			((PerKeyLimitTracker) this.level.marketArmour).setLimits(limits);
			this.level.gui.add(this.level.portraitArmour.getView());
			((StorePlaceView) this.level.portraitArmour).setCartText("/resources/textures/portraits/portraitNoble.png");
			this.level.portraitArmour.getView().setPosition(-319.0F, -136.0F, 5.0F);
			this.level.portraitArmour.getView().setVisible(true);
			((StorePlaceView) this.level.portraitArmour).setRange(-319.0F, -136.0F, -450.0F, -136.0F);
			this.level.inputController.register(this.level.portraitArmour);
			
			// ContestGoalListener follows the armour goal.
			this.level.armourGoal = new Armour5EnchantGoal(this.level.marketArmour, 3);
			this.level.armourGoal.addListener(new ContestGoalListener(this.level));
			this.level.armourView = new KnightPlateGoal(this.level.armourGoal, this.level.handView);
			this.level.cards.addGoal(this.level.armourGoal);
			this.level.handView.addView(this.level.armourView);
			
			this.level.game.removeMoney(this.goldTarget);
			((ContestRoundTwo) this.level.shopController).triggerGoldEvent();
		}
	}
	
	public void onGoalComplete() {
		
	}

}
