/*
 * Only picks the grandpa portrait; OfferDialog builds the bubble, text and button.
 */
package com.quateria.kingssmith.view.dialogue;

/**
 * Grandpa's speech bubble.
 */
public final class GrandpaOffer extends OfferDialog {

	public GrandpaOffer() {
		super("/resources/textures/portraits/portraitgrandpa.png");
	}
}
