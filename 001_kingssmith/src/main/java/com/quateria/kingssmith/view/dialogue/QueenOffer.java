/*
 * Passes the queen portrait path to OfferDialog; everything else is inherited unchanged.
 */
package com.quateria.kingssmith.view.dialogue;

/**
 * Lady Marion's speech bubble.
 */
public final class QueenOffer extends OfferDialog {

	public QueenOffer() {
		super("/resources/textures/portraits/portraitQueen2.png");
	}
}
