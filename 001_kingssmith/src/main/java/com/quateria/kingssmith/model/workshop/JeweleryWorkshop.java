/*
 * Goal named "jewelery", completed by a building whose class is exactly Jeweller.
 */
package com.quateria.kingssmith.model.workshop;

public final class JeweleryWorkshop extends Workshop {
	@Override
	public final String getName() {
		return "jewelery";
	}
	
	@Override
	protected final Class getTargetClass() {
		return com.quateria.kingssmith.model.sprite.Jeweller.class;
	}
}
