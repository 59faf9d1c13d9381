/*
 * Supplies the goldsmith name and icon for the popup MapButton uses with the foundry blueprint.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton.requirement;

public final class GoldsmithRequirement extends BuildingRequirement
{
	@Override
	protected final String getName()
	{
		return "goldsmith";
	}

	@Override
	protected final String getIconPath()
	{
		return "/resources/textures/buildings/goldsmithicon.png";
	}
}
