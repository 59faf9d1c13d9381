/*
 * Supplies the enchanter name and icon path for the building requirement popup.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton.requirement;

public final class EnchanterRequirement extends BuildingRequirement
{
	@Override
	protected final String getName()
	{
		return "enchanter";
	}

	@Override
	protected final String getIconPath()
	{
		return "/resources/textures/buildings/enchantericon.png";
	}
}
