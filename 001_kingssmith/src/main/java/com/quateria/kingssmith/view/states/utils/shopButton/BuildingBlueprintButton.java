/*
 * Shop button for a building blueprint or a building upgrade: a 75 by 75 button whose tooltip
 * panel is a BuildingBlueprintPopup, and whose purchase sets the matching flag in the player's
 * data. It has no UNLOCKED state. The other styles also fill the popup, blanking the name and
 * price while the button is locked.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.shop.buildingBlueprints.BUILDING_BLUEPRINT;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widget.textblock.TextBlock;
import she.utils.pool.Pool;

public final class BuildingBlueprintButton extends ShopButtonBase
{
	private BuildingBlueprintPopup popup;
	private BUILDING_BLUEPRINT blueprint;
	
	public BuildingBlueprintButton(String name, BUILDING_BLUEPRINT blueprint)
	{
		super(name);
		this.blueprint = blueprint;
	}
	
	@Override
	protected Pool getParticles()
	{
		return ParticleManager.getInstance().getPool("shopBuildingBluprintParticles");
	}

	@Override
	protected int getButtonHeight()
	{
		return 75;
	}

	@Override
	protected int getButtonWidth()
	{
		return 75;
	}

	@Override
	protected GuiElement createPanel()
	{
		// Runs from the ShopButtonBase constructor, before this class's constructor body. Because
		// popup has no initializer, the instance created here is kept after the subclass
		// constructor runs.
		if(popup == null)
			 popup = new BuildingBlueprintPopup();
		 return popup.getContainer();
	}

	@Override
	protected Vector3f getOnOffset()
	{
		// The tooltip sits 170 units to the right when the button is open and 70 when it is
		// locked; the base styles choose which offset applies.
		return new Vector3f(170, 0, 0);
	}
	
	@Override
	protected Vector3f getOffOffset()
	{
		return new Vector3f(70, 0, 0);
	}

	@Override
	protected void onPurchased()
	{
		PlayerData playerData = PlayerManager.getInstance().getPlayer();

		// The first three checks unlock a new building, and the else-if chain below grants upgrade
		// levels. A blueprint sets at most one flag, and a value that is not listed changes
		// nothing.
		if(blueprint == BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY)
		{
			playerData.setFoundry(true);
		}
		
		if(blueprint == BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY)
		{
			playerData.setJewelery(true);
		}
		
		if(blueprint == BUILDING_BLUEPRINT.BLUEPRINT_ENCHANTER)
		{
			playerData.setEnchanter(true);
		}
		
		if(blueprint == BUILDING_BLUEPRINT.SMITHY_1)
		{
			playerData.setSmithyUpgrade1(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.SMITHY_2)
		{
			playerData.setSmithyUpgrade2(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.FOUNDRY_1)
		{
			playerData.setFoundryUpgrade1(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.FOUNDRY_2)
		{
			playerData.setFoundryUpgrade2(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.JEWELERY_1)
		{
			playerData.setJeweleryUpgrade1(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.JEWELERY_2)
		{
			playerData.setJeweleryUpgrade2(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.ENCHANTER_1)
		{
			playerData.setEnchanterUpgrade1(true);
		}
		else if(blueprint == BUILDING_BLUEPRINT.ENCHANTER_2)
		{
			playerData.setEnchanterUpgrade2(true);
		}
	}
	
	public TextBlock getStatusLabel()
	{
		// Valid once the button is constructed, because createPanel has already created the popup.
		return popup.getStatusLabel();
	}
	
	@Override
	protected void applyLockedStyle()
	{
		super.applyLockedStyle();
		
		popup.setNameText("");
		popup.setPriceText("");
		popup.setLocked(true);
	}
	
	@Override
	protected void applyUnlockedStyle()
	{
		// Because of this, setState(UNLOCKED) throws for this button.
		throw new AgricolaException("Building blueprint button can not be in UNLOCKED state");
	}
	
	@Override
	protected void applyAvailableStyle()
	{
		super.applyAvailableStyle();
		
		popup.setNameText(name);
		// Concatenation turns the int cost into text, so a cost of 250 becomes "250".
		popup.setPriceText("" + cost);
		popup.setLocked(false);
	}
	
	@Override
	protected void applyOwnedStyle()
	{
		super.applyOwnedStyle();
		
		popup.setNameText(name);
		popup.setPriceText("" + cost);
		popup.setLocked(false);
	}
}
