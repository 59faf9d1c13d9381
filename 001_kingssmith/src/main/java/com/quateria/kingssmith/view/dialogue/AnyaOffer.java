/*
 * Passes Anya's portrait texture path to OfferDialog, which builds everything else.
 */
package com.quateria.kingssmith.view.dialogue;

/**
 * Anya's speech bubble.
 */
public final class AnyaOffer extends OfferDialog {

	public AnyaOffer() {
		super("/resources/textures/portraits/portraitEliz2.png");
	}
}
