/*
 * Supplies the jewelery name and gemsmith icon for the popup MapButton uses with the jewelery
 * blueprint.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton.requirement;

public final class JewelryRequirement extends BuildingRequirement
{
	@Override
	protected final String getName()
	{
		return "jewelery";
	}

	@Override
	protected final String getIconPath()
	{
		return "/resources/textures/buildings/gemsmithicon.png";
	}
}
