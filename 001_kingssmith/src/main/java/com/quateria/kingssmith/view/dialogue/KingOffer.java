package com.quateria.kingssmith.view.dialogue;

/**
 * King Richard's speech bubble; the code names no king portrait, so it shows the prince's.
 */
public final class KingOffer extends OfferDialog {

	public KingOffer() {
		super("/resources/textures/portraits/portraitPrince2.png");
	}
}
