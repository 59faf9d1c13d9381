package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.view.building.CompletionListener;

import she.jME.audio.SoundManager;

final class BuyListener implements CompletionListener {
	private LevelStateBase level;

	BuyListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onComplete() {
		// The price depends on the current treadmill count. It is read twice before addTreadmill,
		// so the check and the spend use the same price.
		if (this.level.game.getMoney() >= Treadmill.presetSpeed(this.level.game.getTreadmills().size())) {
			this.level.game.spend(Treadmill.presetSpeed(this.level.game
					.getTreadmills().size()));
			Treadmill treadmillCopy;
			// The new treadmill goes into both the game and the card deck.
			this.level.game.addTreadmill(treadmillCopy = new Treadmill());
			this.level.cardDeck.add(treadmillCopy);
			SoundManager.getInstance().play("click");
			SoundManager.getInstance().play("buy");
			this.level.tileView.showPurchased();
		} else {
			// When money is short, nothing is spent or added.
			this.level.tileView.showDenied();
			SoundManager.getInstance().play("deny");
		}
	}
}
