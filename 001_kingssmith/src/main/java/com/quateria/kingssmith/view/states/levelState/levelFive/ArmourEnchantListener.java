/*
 * When the goal it listens to changes, sets up an enchanted-armour goal on Level53State. It counts
 * the enchanted ARMOUR_5 products and turns that count into a threshold. It reports the threshold
 * to the ContestRoundTwo controller, builds, registers and shows a counter for it, and then fires
 * the controller's satisfy-customers event.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.productfilter.CountListener;
import com.quateria.kingssmith.model.productfilter.EnchantedProductCounter;
import com.quateria.kingssmith.view.goal.product.ArmorGoal;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;

final class ArmourEnchantListener implements GoalListener {
	private Level53State level;
	ArmourEnchantListener(Level53State level) {
		this.level = level;
	}
	public void onGoalChanged(Goal changedGoal, boolean forward) {
		int count = this.level.game.countProducts(MARKET_ITEM.ARMOUR_5, IProduct.PRODUCT_STATUS.ENCHANTED);
		// The threshold comes from the current count through roundUp with 5, 0 and 1, so it
		// depends on how many enchanted pieces already exist.
		int threshold = EnchantedProductCounter.roundUp(count, 5, 0, 1);
		((ContestRoundTwo) this.level.shopController).setArmourGoal(threshold);
		this.level.armourCounter = new EnchantedProductCounter(this.level.game);
		this.level.armourCounter.setThreshold(threshold);
		this.level.game.addListener(this.level.armourCounter);
		this.level.armourCounterView = new ArmorGoal(this.level.armourCounter);
		// The view is subscribed before setPopulation(0). createGoldGoal uses the same order so
		// that the first value reaches its view.
		this.level.armourCounter.addCountListener((CountListener) this.level.armourCounterView);
		this.level.armourCounter.setPopulation(0);
		this.level.cards.addGoal(this.level.armourCounter);
		this.level.handView.addView(this.level.armourCounterView);
		((ContestRoundTwo) this.level.shopController).triggerSatisfyCustomersEvent();
	}
	
	public void onGoalComplete() {
		
	}

}
