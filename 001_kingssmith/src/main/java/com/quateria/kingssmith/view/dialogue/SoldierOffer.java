package com.quateria.kingssmith.view.dialogue;

/**
 * Speech bubble of Cedric the soldier; the thief speaks with the same portrait.
 */
public final class SoldierOffer extends OfferDialog {

	public SoldierOffer() {
		super("/resources/textures/portraits/portraitSoldier2.png");
	}
}
