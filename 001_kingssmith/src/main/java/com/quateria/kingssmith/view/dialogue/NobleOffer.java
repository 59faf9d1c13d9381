/*
 * Supplies the noble portrait path to OfferDialog, which lays out the whole bubble.
 */
package com.quateria.kingssmith.view.dialogue;

/**
 * Vagius' speech bubble.
 */
public final class NobleOffer extends OfferDialog {

	public NobleOffer() {
		super("/resources/textures/portraits/portraitNoble.png");
	}
}
