package com.quateria.kingssmith.view.product;

import she.utils.scriptEvents.TimerCallback;

// Hides the owner's gold label and stops its animations.
final class ViewEventListener implements TimerCallback
{
	private ProductView owner;

	ViewEventListener(ProductView owner) {
		this.owner = owner;
	}

	/**
	 * The mover is reset and switched off before the fader starts, so the fade begins from a
	 * stopped label.
	 */
	public final void execute() {
		this.owner.goldLabel.setDisplayed(false);
		this.owner.labelMover.reset();
		this.owner.labelMover.setActive(false);
		this.owner.labelFader.start();
	}
}
