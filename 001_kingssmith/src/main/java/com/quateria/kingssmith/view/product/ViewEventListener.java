package com.quateria.kingssmith.view.product;

import she.utils.scriptEvents.Callback;

// Hides the owner's gold label and stops its animations.
final class ViewEventListener implements Callback
{
	private ProductView owner;

	ViewEventListener(ProductView owner) {
		this.owner = owner;
	}

	/**
	 * The mover is reset and switched off before the fader starts, so the fade begins from a
	 * stopped label.
	 */
	public final void call() {
		this.owner.goldLabel.setVisible(false);
		this.owner.labelMover.stop();
		this.owner.labelMover.setActive(false);
		this.owner.labelFader.reset();
	}
}
