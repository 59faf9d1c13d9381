/*
 * Goal named "goldsmith", completed by a building whose class is exactly Foundry.
 */
package com.quateria.kingssmith.model.workshop;

public final class GoldsmithWorkshop extends Workshop {
	@Override
	public final String getName() {
		return "goldsmith";
	}
	
	@Override
	protected final Class getTargetClass() {
		return com.quateria.kingssmith.model.sprite.Foundry.class;
	}
}
