/*
 * Displays the trader's caravan: a wagon image whose textures depend on the player's caravan
 * upgrades, one clickable sprite per product unit, an offer panel and a particle burst for removed
 * units. The Caravan model drives it through CaravanEventListener callbacks. Units are added
 * hidden, onWait opens the wagon and shows them, onLeave closes it and hides them, and onArrive
 * drops all product views. A click handler per sprite stores the selected product and opens the
 * offer, and accepting the offer removes that product from the model.
 */
package com.quateria.kingssmith.view.caravan;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.caravan.Caravan;
import com.quateria.kingssmith.model.caravan.CaravanEventListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.view.offerView.OfferListener;
import com.quateria.kingssmith.view.offerView.OfferView;
import com.quateria.kingssmith.view.product.ProductParticleAnchor;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.GuiEventListener;
import she.utils.scriptEvents.plugins.particlePlugins.spawner.SpawnerPlugin;

/**
 * View of the trader's caravan: the wagon image, the products for sale and
 * the offer shown for a clicked product.
 */
public final class CaravanView implements CaravanEventListener, OfferListener {
	/**
	 * Package-private so CaravanClickHandler can read unit prices from it.
	 */
	Caravan model;
	/** Container for GUI stuff */
	private Container container;
	/** Caravan image */
	private GuiImage image;
	/** Views of the products in the caravan */
	private List productViews;
	/**
	 * Replaced by onStart; click handlers read this field at click time, so they use the current
	 * offer.
	 */
	OfferView offer;

	private SpawnerPlugin particles;
	private List pendingItems;

	/**
	 * Maps each product view to the click handler attached to its sprite, so onUnitRemoved can
	 * detach exactly that handler.
	 */
	private Map handlers;

	/**
	 * Set by CaravanClickHandler and read by onAccepted, so a product has to be clicked before its
	 * offer can be accepted.
	 */
	ProductView2 selectedView;

	public CaravanView(Caravan model) {
		this.model = model;
		this.model.addListener(this);

		pendingItems = new ArrayList();
		productViews = new ArrayList();
		handlers = new HashMap();

		this.container = new Container("CaravanCotainer");
		this.image = new GuiImage("Caravan Image");
		this.image.setPosition(0f, 0f, 0f);
		this.container.addChild(this.image, 0f);

		String texture = "";
		PlayerData data = PlayerManager.getInstance().getPlayer();
		// The second upgrade is checked first, so it wins when both upgrade flags are set.
		if (data.isCaravanUpgrade2()) {
			texture = "/resources/textures/gui/caravan/wagonanimationbest.png";
		} else if (data.isCaravanUpgrade1()) {
			texture = "/resources/textures/gui/caravan/wagonanimationmedium.png";
		} else {
			texture = "/resources/textures/gui/caravan/wagonclosedanimation2.png";
		}
		this.image.addAnimation("closed", texture, 2, 2, 0.1666f);

		texture = "";
		data = PlayerManager.getInstance().getPlayer();
		if (data.isCaravanUpgrade2()) {
			texture = "/resources/textures/gui/caravan/wagonOpenelite2.png";
		} else if (data.isCaravanUpgrade1()) {
			texture = "/resources/textures/gui/caravan/wagonOpenmedium2.png";
		} else {
			texture = "/resources/textures/gui/caravan/wagonOpen.png";
		}
		this.image.addTexture("opened", texture);

		this.image.setSize(277f, 121f);
		this.image.showTexture("closed");

		// Needs the container created above, because the offer node is added to it.
		this.createOffer();

		particles = new SpawnerPlugin(5);
		particles.setDuration(2f);
		particles.setPool(ParticleManager.getInstance().getPool(
				"productBoughtExplosion"));
	}

	public Caravan getModel() {
		return this.model;
	}

	private void createOffer() {
		this.offer = new OfferView();
		this.offer.setPortrait(OfferView.PORTRAIT.TRADER);
		this.container.addChild(this.offer.getNode(), 17);
		this.offer.getNode().setVisible(false); // Hidden by default
		this.offer.addListener(this);
	}

	public GuiElement getContainer() {
		return this.container;
	}

	public List getProductViews() {
		return Collections.unmodifiableList(this.productViews);
	}

	/**
	 * Linear search returning the first view whose status equals the product; if none matches it
	 * throws AgricolaException rather than returning null.
	 */
	public ProductView2 findView(RepairableProduct product) {
		ProductView2 view;
		Iterator iterator = this.productViews.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				throw new AgricolaException(
						"No product view for given product in caravan");
			}
			view = (ProductView2) iterator.next();
			if (((Object) view.getStatus()).equals(product)) {
				break;
			}
		}
		return view;
	}

	/**
	 * Disabling also turns off the offer's buttons and every product sprite, not only the
	 * container.
	 */
	public void setVisible(boolean visible) {
		this.offer.setButtonsEnabled(visible);
		this.container.setEnabled(visible);
		Iterator iterator = this.productViews.iterator();
		while (iterator.hasNext()) {
			ProductView2 productView = (ProductView2) iterator.next();
			productView.getMainSprite().setEnabled(visible);
		}
	}

	public void update(float interpolation) {
		particles.update(interpolation);
	}

	public void onUnitAdded(RepairableProduct unit) {
		ProductView2 view = ProductParticleAnchor.createView(unit);
		view.reset();
		this.productViews.add(view);
		// Layer 1 puts the sprite above the wagon image at layer 0; it stays hidden until onWait
		// shows all product sprites.
		this.container.addChild(view.getMainSprite(), 1f);
		view.getMainSprite().setVisible(false);
		ClickAdapter handler = new CaravanClickHandler(this, view);
		view.getMainSprite().addListener(handler);
		this.handlers.put(view, handler);
	}

	public void onUnitRemoved(RepairableProduct product, int position) {
		// Throws AgricolaException if the product has no view here, before anything is changed.
		ProductView2 productView = this.findView(product);
		productView.updateLayout();
		this.productViews.remove(productView);
		// The handler is looked up in the map before the entry is removed below.
		productView.getMainSprite().removeListener(
				(GuiEventListener) this.handlers
						.get(productView));
		this.handlers.remove(productView);
		this.container.removeChild(productView.getMainSprite());

		// Particle effect
		particles.setParentNode(productView.getMainSprite().getNode());
		particles.setActive(true);

		Iterator iterator = pendingItems.iterator();
		while (iterator.hasNext()) {
			iterator.next();
		}
	}

	public void onPositionChanged(float x, float y) {
		// Depth 17 matches the closed state; onWait moves the container to 13 and onLeave puts it
		// back at 17.
		this.container.setPosition(x, y, 17f);
	}

	public void onStart(Caravan caravan) {
		// Drops the old offer node and builds a fresh hidden offer, so each visit starts with a
		// new offer.
		this.container.removeChild(this.offer.getNode());
		this.createOffer();

		this.image.showTexture("closed");
		this.image.setSize(277f, 121f);
		this.container.setEnabled(false);
	}

	public void onWait(Caravan caravan) {
		this.image.showTexture("opened");
		this.image.setSize(187f, 103f);
		Iterator iterator = this.productViews.iterator();
		while (iterator.hasNext()) {
			ProductView2 view = (ProductView2) iterator.next();
			view.getMainSprite().setVisible(true);
		}
		this.container.setPosition(this.container.getPosition().x,
				this.container.getPosition().y, 13f);
		this.container.setEnabled(true);
	}

	public void onLeave(Caravan caravan) {
		this.image.showTexture("closed");
		this.image.setSize(277f, 121f);
		this.offer.getNode().setVisible(false);
		Iterator iterator = this.productViews.iterator();
		while (iterator.hasNext()) {
			ProductView2 view = (ProductView2) iterator.next();
			view.getMainSprite().setVisible(false);
		}
		this.container.setPosition(this.container.getPosition().x,
				this.container.getPosition().y, 17f);
		this.container.setEnabled(false);
	}

	/**
	 * Only the sprites leave the container; both collections are then emptied, so findView fails
	 * for any unit added before this call.
	 */
	public void onArrive(Caravan caravan) {
		Iterator iterator = this.productViews.iterator();
		while (iterator.hasNext()) {
			ProductView2 view = (ProductView2) iterator.next();
			this.container.removeChild(view.getMainSprite());
		}
		this.productViews.clear();
		this.handlers.clear();
	}

	public void onAccepted(int amount) {
		this.offer.getNode().setVisible(false);
		// Removes the accepted amount of the product last clicked, taken from selectedView.
		this.model.removeUnit(this.selectedView.getStatus(), amount);
	}

	public void onRejected(int amount) {
		this.offer.getNode().setVisible(false);
	}
}
