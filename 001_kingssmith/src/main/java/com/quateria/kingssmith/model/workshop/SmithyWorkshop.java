/*
 * Goal named "smithy", completed by a building whose class is exactly Blacksmith.
 */
package com.quateria.kingssmith.model.workshop;

public final class SmithyWorkshop extends Workshop {
	@Override
	public final String getName() {
		return "smithy";
	}
	
	@Override
	protected final Class getTargetClass() {
		return com.quateria.kingssmith.model.sprite.Blacksmith.class;
	}
}
