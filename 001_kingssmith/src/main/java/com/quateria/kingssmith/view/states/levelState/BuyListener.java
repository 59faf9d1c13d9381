/*
 * On completion, buys one treadmill when the game's money covers the price Treadmill.presetSpeed
 * gives for the current worker count, and otherwise shows a refusal instead.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.view.building.CompletionListener;

import she.jME.sound.SoundManager;

final class BuyListener implements CompletionListener {
	private LevelStateBase level;

	BuyListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onComplete() {
		// Equal money is enough: with 100 money and a price of 100, the purchase goes ahead and
		// leaves 0.
		if (this.level.game.getMoney() >= Treadmill.presetSpeed(this.level.game.getWorkers().size())) {
			this.level.game.removeMoney(Treadmill.presetSpeed(this.level.game
					.getWorkers().size()));
			Treadmill treadmillCopy;
			this.level.game.addTreadmill(treadmillCopy = new Treadmill());
			this.level.cardDeck.attachTreadmill(treadmillCopy);
			SoundManager.getInstance().play("click");
			SoundManager.getInstance().play("buy");
			this.level.tileView.triggerWorkerExplosion();
		} else {
			this.level.tileView.showNotEnoughGold();
			SoundManager.getInstance().play("deny");
		}
	}
}
