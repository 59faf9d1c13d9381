/*
 * Hands OfferDialog the eskimo portrait path; layout and behaviour come from there.
 */
package com.quateria.kingssmith.view.dialogue;

/**
 * Ragnar's speech bubble.
 */
public final class EskimoOffer extends OfferDialog {

	public EskimoOffer() {
		super("/resources/textures/portraits/portraiteskimo.png");
	}
}
