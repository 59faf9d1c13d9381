/*
 * Displays one store slot as a rotated 48 by 48 image and reacts to product views hovered over or
 * selected on it. Events fired on its own ViewEventBus come back to this object, because the
 * constructor registers it as the bus's first listener. Hovering over a free slot shows the
 * product's icon through a ContainerHost and starts a looping pulse on the slot image. Leaving or
 * selecting removes both, and selecting a free slot occupies it with the product's status.
 * createProduct is a separate static factory mapping market items to product models.
 */
package com.quateria.kingssmith.view.store2;

import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.Sword;
import com.quateria.kingssmith.model.products.KiteShield;
import com.quateria.kingssmith.model.products.ChainMail;
import com.quateria.kingssmith.model.products.Mace;
import com.quateria.kingssmith.model.products.TowerShield;
import com.quateria.kingssmith.model.products.ScaleArmour;
import com.quateria.kingssmith.model.products.Maul;
import com.quateria.kingssmith.model.products.RoundShield;
import com.quateria.kingssmith.model.products.BreastPlate;
import com.quateria.kingssmith.model.products.Sabre;
import com.quateria.kingssmith.model.products.Helmet;
import com.quateria.kingssmith.model.products.Platemail;
import com.quateria.kingssmith.model.products.BladeShield;
import com.quateria.kingssmith.model.products.BattleAxe;
import com.quateria.kingssmith.model.products.KnightPlate;
import com.quateria.kingssmith.model.products.Horseshoe;
import com.quateria.kingssmith.model.products.Plate;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.model.store.StoreUnitListener;
import com.quateria.kingssmith.view.common.container.ContainerHost;
import com.quateria.kingssmith.view.common.events.EventfulView;
import com.quateria.kingssmith.view.common.events.ViewEventBus;
import com.quateria.kingssmith.view.common.events.ViewListener;
import com.quateria.kingssmith.view.product.ProductView2;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;

/**
 * View of one store unit slot.
 * 
 * Hovering a product over a free slot highlights it; selecting a product
 * occupies the free slot with it.
 */
public class StoreView implements StoreUnitListener, ViewListener,
		EventfulView {

	private StoreUnit model;
	Container container;
	private GuiImage image;
	private ContainerHost host;
	private ViewEventBus events;
	private SpatialScaler scaler;

	public StoreView(StoreUnit model) {
		this.model = model;
		// Registers for StoreUnit callbacks such as onPositionChanged and onOccupied.
		this.model.addListener(this);

		this.events = new ViewEventBus();
		this.events.addListener(this);

		// ContainerSourceImpl reads the container field only when asked, so the host can be built
		// before createAndAttachView sets that field.
		host = new ContainerHost(new ContainerSourceImpl(this));
		createAndAttachView();

		scaler = new SpatialScaler();
		// Keyframes scale the slot image from 1 at time 0 to 1.2 at time 0.1, looping; nothing
		// pulses until onHover sets a spatial and activates it.
		scaler.setRepeatMode(REPEAT_TYPE.LOOP);
		scaler.setScale(0f, new Vector3f(1f, 1f, 1f));
		scaler.setScale(0.1f, new Vector3f(1.2f, 1.2f, 1.2f));
	}

	/**
	 * Leaves every field null.
	 */
	public StoreView() {
	}

	public final GuiElement getView() {
		return this.container;
	}

	public final StoreUnit getModel() {
		return this.model;
	}

	public final ViewEventBus getEvents() {
		return this.events;
	}

	public final void update(float interpolation) {
		this.scaler.update(interpolation);
	}

	public final void onOccupied() {
	}

	/**
	 * Builds the container and the rotated slot image.
	 */
	private void createAndAttachView() {
		this.container = new Container("StoreUnitContainer");
		this.image = new GuiImage("StoreUnitImage");
		this.image.setPosition(0f, 0f, 0f);
		this.container.addChild(this.image, 0f);
		this.image.setSize(48f, 48f);
		this.image.addTexture("", "/resources/textures/armorspot45.png");
		// Rotates the slot image by minus a quarter of pi, that is 45 degrees, around the z axis.
		Quaternion quaternion = new Quaternion()
				.fromAngleAxis(-FastMath.PI * .25f, new Vector3f(0f, 0f, 1f));
		this.image.getNode().setLocalRotation(quaternion);
	}

	public final void onPositionChanged(float x, float y) {
		this.container.setPosition(x, y, 1F);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * A unit is selected, resulting in occupation if that's possible.
	 */
	public final void onSelected(ProductView2 product) {
		// The highlight is cleared even when the slot is taken, so a selection never leaves a
		// pulse or icon behind.
		this.hideHighlight();
		// A full slot ignores the selection.
		if (this.model.isFree()) {
			this.model.occupy(product.getStatus());
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * If the unit is free, the product's icon is shown and the slot pulses.
	 */
	public final void onHover(ProductView2 product) {
		// Nothing happens on an occupied slot, so no icon or pulse starts there.
		if (this.model.isFree()) {
			GuiElement node = product.setIconVisible(true);
			Vector3f pos = node.getPosition();
			// Lifts the icon by 0.85 times half the product's scale; a scale of 40 moves it up by
			// 17.
			node.setPosition(pos.x, pos.y + 0.85f * product.getScale() / 2f, pos.z);
			host.attach(node);
			scaler.setSpatial(this.image.getNode());
			scaler.setActive(true);
		}
	}

	public final void onExit(ProductView2 product) {
		this.hideHighlight();
	}

	private void hideHighlight() {
		host.detach();
		// Stopping only an active scaler makes repeated calls, such as onExit followed by
		// onSelected, harmless.
		if (scaler.isActive()) {
			scaler.setActive(false);
			scaler.clearSpatial();
		}
	}

	/**
	 * Creates the Java model associated with the given MARKET_ITEM.
	 * 
	 * @param marketItem
	 *            purchasable items
	 * @return A product.
	 */
	public static RepairableProduct createProduct(MARKET_ITEM marketItem) {
		// Each tier 1 to 5 of weapon, shield and armour maps to its own product class, plus the
		// horseshoe and food items; each call returns a new instance.
		if (marketItem == MARKET_ITEM.WEAPON_1) {
			return new Sword();
		} else if (marketItem == MARKET_ITEM.SHIELD_1) {
			return new KiteShield();
		} else if (marketItem == MARKET_ITEM.ARMOUR_1) {
			return new ChainMail();
		} else if (marketItem == MARKET_ITEM.WEAPON_2) {
			return new Mace();
		} else if (marketItem == MARKET_ITEM.SHIELD_2) {
			return new TowerShield();
		} else if (marketItem == MARKET_ITEM.ARMOUR_2) {
			return new ScaleArmour();
		} else if (marketItem == MARKET_ITEM.WEAPON_3) {
			return new Maul();
		} else if (marketItem == MARKET_ITEM.SHIELD_3) {
			return new RoundShield();
		} else if (marketItem == MARKET_ITEM.ARMOUR_3) {
			return new BreastPlate();
		} else if (marketItem == MARKET_ITEM.WEAPON_4) {
			return new Sabre();
		} else if (marketItem == MARKET_ITEM.SHIELD_4) {
			return new Helmet();
		} else if (marketItem == MARKET_ITEM.ARMOUR_4) {
			return new Platemail();
		} else if (marketItem == MARKET_ITEM.WEAPON_5) {
			return new BattleAxe();
		} else if (marketItem == MARKET_ITEM.SHIELD_5) {
			return new BladeShield();
		} else if (marketItem == MARKET_ITEM.ARMOUR_5) {
			return new KnightPlate();
		} else if (marketItem == MARKET_ITEM.HORSE_SHOE) {
			return new Horseshoe();
		} else if (marketItem == MARKET_ITEM.FOOD) {
			return new Plate();
		} else {
			// A null item fails every comparison and reaches this branch, where toString throws
			// NullPointerException before the AgricolaException is built.
			throw new AgricolaException("Unknown MARKET_ITEM: "
					+ marketItem.toString());
		}
	}
}
