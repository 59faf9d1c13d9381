/*
 * Draws the thief model as a container with a walking or idle sprite, a hidden offer panel with
 * the thief portrait, and a particle spawner, and passes its lifecycle on to ThiefListeners.
 * Position comes from the model's curve mover, and state comes from the model's callbacks. On
 * arrival it builds a product view for the current product, adds it to the container and binds the
 * click listener, so clicking the product opens the offer. On waiting it resets the product view,
 * plays the bought explosion on it and reports a purchase. On leaving it unbinds the click
 * listener and removes the sprite. Accept and reject hide the panel and pass the deal size to the
 * model.
 */
package com.quateria.kingssmith.view.thief;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.customer2.CustomerManager;
import com.quateria.kingssmith.model.customer2.CustomerListener;
import com.quateria.kingssmith.model.motion.speed.MotionListener;
import com.quateria.kingssmith.view.offerView.OfferView;
import com.quateria.kingssmith.view.offerView.OfferListener;
import com.quateria.kingssmith.view.offerView.OfferView.PORTRAIT;
import com.quateria.kingssmith.view.product.ProductParticleAnchor;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.scriptEvents.plugins.particlePlugins.spawner.SpawnerPlugin;

public final class ThiefView implements CustomerListener, MotionListener, OfferListener {
	/**
	 * Package-private so ThiefClickListener can read the payout and the current product.
	 */
	CustomerManager thief;
	private Container container;
	private GuiImage image;
	private ProductView2 productView;
	/**
	 * Package-private so ThiefClickListener can move and fill the panel.
	 */
	OfferView offerView;
	private ThiefClickListener clickListener;
	private List listeners;
	/**
	 * Where ThiefClickListener places the panel relative to the product sprite.
	 */
	Vector3f offset = new Vector3f(0, 50, 0);
	private SpawnerPlugin explosion;

	public ThiefView(final CustomerManager thief) {
		this.thief = thief;
		this.thief.addListener(this);
		this.thief.getCurveMover().addListener(this);

		this.clickListener = new ThiefClickListener(this);

		listeners = new ArrayList();

		container = new Container("Thief-container");
		// Starts at (999, 999) until the first onChanged call moves it.
		container.setPosition(999, 999, 1);

		image = new GuiImage("Thief-image");
		image.setPosition(0, 0, 0);
		container.addChild(image, 0);
		image.setSize(60, 60);
		image.addAnimation("thiefWalking", "/resources/textures/peopleAnim/thief.png", 1, 2, 0.15f);
		image.addFrame("thiefIdle", "/resources/textures/peopleAnim/thief.png", 1, 2, 0, 0);
		image.showTexture("thiefWalking");

		offerView = new OfferView();
		offerView.setPortrait(PORTRAIT.THIEF);
		offerView.getNode().setPosition(0, 50, 0);
		container.addChild(offerView.getNode(), 16f);
		offerView.getNode().setVisible(false);
		offerView.addListener(this);

		// The spawner uses the "productBoughtExplosion" pool and is given a 2 second duration.
		explosion = new SpawnerPlugin(5);
		explosion.setDuration(2f);
		explosion.setPool(ParticleManager.getInstance().getPool("productBoughtExplosion"));
	}

	public void addListener(final ThiefListener listener) {
		this.listeners.add(listener);
	}

	public void setOffset(final Vector3f offset) {
		// Keeps the caller's vector itself, so later changes to that vector move where the panel
		// opens.
		this.offset = offset;
	}

	public GuiElement getContainer() {
		return this.container;
	}

	public CustomerManager getThief() {
		return this.thief;
	}

	public ProductView2 getProductView() {
		return productView;
	}

	public void setVisible(final boolean visible) {
		this.offerView.setButtonsEnabled(visible);
		this.container.setEnabled(visible);
		// productView is null until the first arrival, so the sprite is only toggled once one
		// exists.
		if (productView != null) {
			productView.getMainSprite().setEnabled(visible);
		}
	}

	public void updateExplosion(final float tpf) {
		// The spawner only advances when this is called, so the owner must call it every frame.
		explosion.update(tpf);
	}

	/***************************************************************************
	 * Offer and walking callbacks
	 **************************************************************************/
	@Override
	public void onAccepted(final int dealSize) {
		offerView.getNode().setVisible(false);
		// An accepted deal size goes to notifyCustomerArrived, and a rejected one to
		// notifyCustomerLeft.
		this.thief.notifyCustomerArrived(dealSize);
	}

	@Override
	public void onRejected(final int dealSize) {
		offerView.getNode().setVisible(false);
		this.thief.notifyCustomerLeft(dealSize);
	}

	@Override
	public void onDealFinished() {
		this.image.showTexture("thiefWalking");
		this.offerView.getNode().setVisible(false);
	}

	/***************************************************************************
	 * ThiefObserver Implementation
	 **************************************************************************/
	@Override
	public void onCustomerArrived() {
		this.image.showTexture("thiefIdle");
		// A new product view is created on each arrival from the thief's current product.
		this.productView = ProductParticleAnchor.createView(this.thief.getCurrentProduct());
		this.container.addChild(this.productView.getMainSprite(), 1);
		// Binding a product that is already bound throws, so every arrival must be followed by a
		// leave before the next one.
		this.clickListener.bindProductView(productView);
		this.productView.reset();
		this.productView.getMainSprite().setVisible(true);
		// Updates the sprite's node transforms at once, so its position is current before
		// listeners are told.
		this.productView.getMainSprite().getNode().updateGeometricState(0, true);

		for (final ThiefListener listener : (List<ThiefListener>) listeners) {
			listener.onThiefArrived(this);
		}
	}

	@Override
	public void onCustomerLeaving() {
		this.clickListener.unbindProductView();
		// productView still refers to the removed view after this, so getProductView returns it
		// until the next arrival.
		this.container.removeChild(this.productView.getMainSprite());

		for (final ThiefListener listener : (List<ThiefListener>) listeners) {
			listener.onThiefLeft();
		}
	}

	@Override
	public void onCustomerWaiting(final int payout, final CustomerManager thief) {
		productView.reset();
		// The spawner is parented to the product sprite's node, so the particles burst at the
		// product.
		explosion.setParentNode(productView.getMainSprite().getNode());
		explosion.setActive(true);

		for (final ThiefListener listener : (List<ThiefListener>) listeners) {
			listener.onThiefPurchased(this, productView);
		}
	}

	/**
	 ****************************************************************************
	 * MotionListener Implementation
	 ****************************************************************************
	 */
	@Override
	public void onChanged(float x, float y) {
		// The thief's container always stays at depth 1.
		container.setPosition(x, y, 1);
	}
}
