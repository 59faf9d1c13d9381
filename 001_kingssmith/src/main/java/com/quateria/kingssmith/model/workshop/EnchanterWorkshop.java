/*
 * Goal named "enchanter", completed by a building whose class is exactly Enchanter.
 */
package com.quateria.kingssmith.model.workshop;

public final class EnchanterWorkshop extends Workshop {
	@Override
	public final String getName() {
		return "enchanter";
	}
	
	@Override
	protected final Class getTargetClass() {
		return com.quateria.kingssmith.model.sprite.Enchanter.class;
	}
}
