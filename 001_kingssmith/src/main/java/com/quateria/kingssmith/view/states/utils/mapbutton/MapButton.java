/*
 * Wraps a map GUI button that picks its textures from its lock state, an optional bonus variant
 * and optional requirements, and passes confirmed clicks on to registered change listeners. The
 * constructor builds the button in the locked look and attaches a pulse effect and a
 * MapButtonMouseHandler, which reads the enabled flag and listener list directly. setItem and
 * setBlueprint record a required market item or building and attach a hidden requirement tooltip;
 * setBonusText attaches a bonus tooltip. Requirements are only checked inside setEnabled, so they
 * must be set before it is called, and a later setEnabled overwrites any medal texture from
 * setBronze, setSilver or setGold.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.shop.buildingBlueprints.BUILDING_BLUEPRINT;
import com.quateria.kingssmith.model.shop.loot.ShopCatalog;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.states.utils.mapbutton.requirement.BuildingRequirement;
import com.quateria.kingssmith.view.states.utils.mapbutton.requirement.EnchanterRequirement;
import com.quateria.kingssmith.view.states.utils.mapbutton.requirement.GoldsmithRequirement;
import com.quateria.kingssmith.view.states.utils.mapbutton.requirement.ItemInfoPopup;
import com.quateria.kingssmith.view.states.utils.mapbutton.requirement.JewelryRequirement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.effects.Tooltip;
import she.jME.simpleGUI.effects.PulseEffect;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;

public final class MapButton
{
	/**
	 * Shared by every MapButton as the font of the bonus label.
	 */
	private static final LetterFactory defaultStyle = new FinalFont();

	/**
	 * Raw list of ChangeListener; package-private so MapButtonMouseHandler can iterate it on
	 * confirm.
	 */
	List listeners;
	private Button button;
	/**
	 * True only when enabling was requested and every requirement passed; the click handler checks
	 * it before notifying listeners.
	 */
	boolean enabled;
	private String name;
	/**
	 * Selects the bonus variant of every texture path.
	 */
	private boolean bonus;
	/**
	 * The last value passed to setEnabled, kept even when a missing requirement forces enabled
	 * back to false; setBonusText uses it to decide whether a new bonus tooltip starts visible.
	 */
	private boolean enableRequested;
	/**
	 * Requirement tooltip built by whichever of setItem or setBlueprint ran last; setEnabled shows
	 * it only while a requirement blocks the button.
	 */
	private Tooltip itemIcon;
	private Tooltip bonusTooltip;
	private TextLabel bonusText;

	/**
	 * Null means no item requirement, so setEnabled skips the ownership check.
	 */
	private MARKET_ITEM marketItem = null;
	private ItemInfoPopup itemPopup;

	/**
	 * Null means no building requirement, so setEnabled skips the building check.
	 */
	private BUILDING_BLUEPRINT blueprint = null;
	private BuildingRequirement buildingRequirement;

	public MapButton(String name)
	{
		this(name, false);
	}

	/**
	 * Starts locked and disabled, so clicks do nothing until setEnabled(true) succeeds.
	 */
	public MapButton(String name, boolean bonus)
	{
		listeners = new ArrayList();

		this.bonus = bonus;
		this.enabled = false;
		this.name = name;
		button = new Button("mapButton_" + this.name);
		button.setPosition(0.0f, 0.0f, 0.0f);
		button.setSize(38.4f, 44.8f);
		button.setDefaultTexture(this.lockedTexture());
		button.setHoverTexture(this.lockedHoverTexture());
		button.setPressedTexture(this.lockedHoverTexture());
		button.addListener(new PulseEffect(button));

		button.addListener(new MapButtonMouseHandler(this));
	}

	public final void addListener(ChangeListener listener)
	{
		listeners.add(listener);
	}

	private String lockedTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonuslockdef.png" : "/resources/textures/map/mapbuttonlockdef.png";
	}

	private String lockedHoverTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonuslockhov.png" : "/resources/textures/map/mapbuttonlockhov.png";
	}

	public final GuiElement getButton()
	{
		return button;
	}

	/**
	 * Example: setEnabled(true) on a button whose marketItem is not among ShopCatalog.getItemsUpTo
	 * for the player's blueprints leaves available false, so it gets the disabled textures,
	 * enabled drops to false while enableRequested stays true, and the requirement tooltip is
	 * shown. setEnabled(false) restores the locked textures, hides the requirement tooltip and
	 * shows the bonus tooltip.
	 */
	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		this.enableRequested = enabled;

		if (this.enabled)
		{
			// The bonus tooltip is hidden whenever enabling is requested, whether or not the
			// requirements pass.
			if (bonusTooltip != null)
			{
				bonusTooltip.setEnabled(false);
			}

			// the button only becomes usable once the required item and building are owned
			boolean available = true;

			if (marketItem != null)
			{
				boolean owned = false;
				// Matches by identity against the items unlocked by the blueprints the player
				// owns.
				for (Iterator iterator = ShopCatalog.getItemsUpTo(PlayerManager.getInstance().getPlayer().getBlueprints()).iterator(); iterator.hasNext();)
				{
					if ((MARKET_ITEM) iterator.next() == marketItem)
					{
						owned = true;
						break;
					}
				}
				available = owned;
			}

			if (available && blueprint != null)
			{
				PlayerData player = PlayerManager.getInstance().getPlayer();
				// Only the three listed blueprints can pass, each tied to the player's flag for
				// that building; any other non-null blueprint leaves the button unavailable.
				available = blueprint == BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY ? player.isFoundry()
						: blueprint == BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY ? player.isJewelery()
						: blueprint == BUILDING_BLUEPRINT.BLUEPRINT_ENCHANTER && player.isEnchanter();
			}

			if (available)
			{
				button.setDefaultTexture(this.bonus ? "/resources/textures/map/mapbuttonbonusdef.png" : "/resources/textures/map/mapbuttondef.png");
				button.setHoverTexture(this.unlockedHoverTexture());
				button.setPressedTexture(this.unlockedHoverTexture());

				if (itemIcon != null)
				{
					itemIcon.setEnabled(false);
				}
			}
			else
			{
				button.setDefaultTexture(this.bonus ? "/resources/textures/map/mapbuttonbonusdisabledef.png" : "/resources/textures/map/mapbuttondisabledef.png");
				button.setHoverTexture(this.disabledHoverTexture());
				button.setPressedTexture(this.disabledHoverTexture());

				// Keeps clicks ignored while the button shows the disabled look.
				this.enabled = false;

				if (itemIcon != null)
				{
					itemIcon.setEnabled(true);
				}
			}
		}
		else
		{
			if (bonusTooltip != null)
			{
				bonusTooltip.setEnabled(true);
			}

			if (itemIcon != null)
			{
				itemIcon.setEnabled(false);
			}

			button.setDefaultTexture(this.lockedTexture());
			button.setHoverTexture(this.lockedHoverTexture());
			button.setPressedTexture(this.lockedHoverTexture());
		}
	}

	private String unlockedHoverTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonushov.png" : "/resources/textures/map/mapbuttonhov.png";
	}

	private String disabledHoverTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonusdisablehov.png" : "/resources/textures/map/mapbuttondisablehov.png";
	}

	private String bronzeHoverTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonusbronzehov.png" : "/resources/textures/map/mapbuttonbronzehov.png";
	}

	private String silverHoverTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonussilverhov.png" : "/resources/textures/map/mapbuttonsilverhov.png";
	}

	private String goldHoverTexture()
	{
		return bonus ? "/resources/textures/map/mapbuttonbonusgoldhov.png" : "/resources/textures/map/mapbuttongoldhov.png";
	}

	/**
	 * Applies a medal look without touching enabled; the next setEnabled call replaces it.
	 */
	public final void setBronze()
	{
		button.setDefaultTexture(bonus ? "/resources/textures/map/mapbuttonbonusbronzedef.png" : "/resources/textures/map/mapbuttonbronzedef.png");
		button.setHoverTexture(this.bronzeHoverTexture());
		button.setPressedTexture(this.bronzeHoverTexture());
	}

	public final void setSilver()
	{
		button.setDefaultTexture(bonus ? "/resources/textures/map/mapbuttonbonussilverdef.png" : "/resources/textures/map/mapbuttonsilverdef.png");
		button.setHoverTexture(this.silverHoverTexture());
		button.setPressedTexture(this.silverHoverTexture());
	}

	public final void setGold()
	{
		button.setDefaultTexture(bonus ? "/resources/textures/map/mapbuttonbonusgolddef.png" : "/resources/textures/map/mapbuttongolddef.png");
		button.setHoverTexture(this.goldHoverTexture());
		button.setPressedTexture(this.goldHoverTexture());
	}

	public final void setItem(MARKET_ITEM item, String text, String image, float width, float height)
	{
		setItem(item, text, image, width, height, new Vector3f(70.0f, 0.0f, 0.0f));
	}

	/**
	 * Only records the item and builds the hidden tooltip; the textures change on the next
	 * setEnabled call. Replaces the itemIcon reference from any earlier setBlueprint.
	 */
	public final void setItem(MARKET_ITEM item, String text, String image, float width, float height, Vector3f offset)
	{
		marketItem = item;

		itemPopup = new ItemInfoPopup();
		itemPopup.setText(text);
		itemPopup.setImage(image);
		itemPopup.setSize(width, height);

		itemIcon = new Tooltip(button, itemPopup.getNode(), offset);
		itemIcon.setEnabled(false);
	}

	public final void setBlueprint(BUILDING_BLUEPRINT blueprint)
	{
		this.setBlueprint(blueprint, new Vector3f(70.0f, 0.0f, 0.0f));
	}

	/**
	 * Foundry maps to the goldsmith popup and jewelery to the jewelry popup; every other value,
	 * including null, gets the enchanter popup.
	 */
	public final void setBlueprint(BUILDING_BLUEPRINT blueprint, Vector3f offset)
	{
		this.blueprint = blueprint;

		if (this.blueprint == BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY)
		{
			buildingRequirement = new GoldsmithRequirement();
		}
		else if (this.blueprint == BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY)
		{
			buildingRequirement = new JewelryRequirement();
		}
		else
		{
			buildingRequirement = new EnchanterRequirement();
		}

		itemIcon = new Tooltip(button, buildingRequirement.getNode(), offset);
		itemIcon.setEnabled(false);
	}

	/**
	 * The tooltip starts visible only if the last setEnabled call did not request enabling,
	 * matching the state setEnabled would have given it.
	 */
	public final void setBonusText(String text, Vector3f offset)
	{
		Vector3f offset1 = offset;

		bonusText = new TextLabel("bonusLabel");
		bonusText.setWidth(20);
		bonusText.setHeight(20);
		bonusText.setFontSize(10.0f);
		bonusText.setFont(defaultStyle);

		bonusTooltip = new Tooltip(button, bonusText, offset1);
		bonusTooltip.setEnabled(!enableRequested);

		bonusText.setText(text);
	}

	/**
	 * The default offset sits 20 higher on y than the default item tooltip offset.
	 */
	public final void setBonusText(String text)
	{
		this.setBonusText(text, new Vector3f(70.0f, 20.0f, 0.0f));
	}
}
