package com.quateria.kingssmith.view.dialogue;

/**
 * Bruce the crusader's speech bubble.
 */
public final class CrusaderOffer extends OfferDialog {

	public CrusaderOffer() {
		super("/resources/textures/portraits/portraitCrusader2.png");
	}
}
