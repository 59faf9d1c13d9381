/*
 * Draws one model customer as a GUI container that holds an animated sprite and an offer panel,
 * and reacts to the customer's events and to the player's decisions in the panel. A random
 * portrait picks both the sprite texture from IMAGES and the greeting sound from DIALOGUES. When
 * the customer arrives, the sprite turns idle, the offer with the customer's payment is shown,
 * atCounter is set and the greeting plays. The click listener reopens the panel only while
 * atCounter is true. Accepting pays and rejecting counter-offers through the model customer, and
 * onDealFinished hides the panel and resumes walking.
 */
package com.quateria.kingssmith.view.customer;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.customer.Customer;
import com.quateria.kingssmith.model.customer.CustomerListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.view.offerView.OfferView;
import com.quateria.kingssmith.view.offerView.OfferListener;
import com.quateria.kingssmith.view.offerView.OfferView.PORTRAIT;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.RandomSource;

public final class CustomerView implements CustomerListener, OfferListener {
	private Customer customer;
	private Container container;
	private GuiImage image;
	/**
	 * Package-private so CustomerClickListener can read it; it is true from onArrived until
	 * onDealFinished.
	 */
	boolean atCounter;
	private PORTRAIT portrait;
	/**
	 * Package-private so CustomerClickListener can show the panel.
	 */
	OfferView offerView;

	public CustomerView(Customer customer) {
		this.customer = customer;
		this.customer.addListener(this);
		this.atCounter = false;
		// The portrait is chosen before the image is built, because the animation and the idle
		// frame look up their texture by it.
		portrait = randomPortrait();

		container = new Container("CustomerContainer");
		// The container starts at the mover's x and y, at depth 16, the same depth onMove uses.
		container.setPosition(this.customer.getMover().getX(), this.customer.getMover().getY(), 16f);

		image = new GuiImage("CustomerImage");
		container.addChild(image, 0);
		image.setSize(60, 60);
		// The walking animation and the idle frame both come from the portrait's single sprite
		// sheet in IMAGES.
		image.addAnimation("customerWalking", (String) IMAGES.get(portrait), 1, 2, 0.15f);
		image.addFrame("customerIdle", (String) IMAGES.get(portrait), 1, 2, 0, 0);
		image.showTexture("customerWalking");

		container.addListener(new CustomerClickListener(this));

		offerView = new OfferView();
		// The panel sits 50 units above the customer, is layered at depth 16 and stays hidden
		// until onArrived.
		offerView.getNode().setPosition(0, 50, 0);
		container.addChild(offerView.getNode(), 16f);
		offerView.getNode().setVisible(false);
		offerView.addListener(this);
		offerView.setPortrait(portrait);
	}

	private static PORTRAIT randomPortrait() {
		// Steps the key iterator rand times from the first key. For example, with five portraits
		// and rand 3, the loop takes the next key at i 1, 2 and 3 and returns the fourth key. The
		// order follows HashMap iteration, not the put order, and an empty IMAGES would throw on
		// the first next().
		final int rand = RandomSource.nextInt(IMAGES.keySet().size());
		int i = 0;
		final Iterator iterator = IMAGES.keySet().iterator();
		PORTRAIT portrait = (PORTRAIT) iterator.next();
		while (i++ < rand && i < IMAGES.keySet().size()) {
			if (iterator.hasNext()) {
				portrait = (PORTRAIT) iterator.next();
			}
		}

		return portrait;
	}

	public void setPosition(final Vector3f position) {
		// Only x and y change; the container keeps its current z.
		container.setPosition(position.x, position.y, container.getPosition().z);
	}

	public GuiElement getContainer() {
		return container;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setVisible(final boolean visible) {
		// Enables or disables the offer buttons and the container; it never calls setVisible on
		// either.
		offerView.setButtonsEnabled(visible);
		container.setEnabled(visible);
	}

	/***************************************************************************
	 * CustomerEventListener Implementation
	 **************************************************************************/
	@Override
	public void onMove(float x, float y) {
		container.setPosition(x, y, 16f);
	}

	@Override
	public void onArrived(Customer customer) {
		// Switches to the idle frame because the customer has stopped at the counter.
		image.showTexture("customerIdle");
		offerView.showOffer(customer.getPayment(), customer.getProduct(), true);
		atCounter = true;
		// DIALOGUES is keyed by the same portrait, so the greeting matches the sprite.
		SoundManager.getInstance().play((String) DIALOGUES.get(portrait));
	}

	@Override
	public void onLeft(Customer customer) {
	}

	/***************************************************************************
	 * Offer and deal callbacks
	 **************************************************************************/
	@Override
	public void onOffer(final int offer) {
		offerView.getNode().setVisible(false);
		// Shows the amount passed in, not the customer's original payment.
		offerView.showOffer(offer, customer.getProduct(), true);
		offerView.getNode().setVisible(true);
	}

	@Override
	public void onAccepted(final int dealSize) {
		// The accepted amount goes to the model customer as payment.
		customer.pay(dealSize);
	}

	@Override
	public void onRejected(final int dealSize) {
		// The rejected amount is sent back to the model customer as a counter-offer.
		customer.offer(dealSize);
	}

	@Override
	public void onDealStarted(final Customer customer) {
	}

	@Override
	public void onDealFinished() {
		offerView.getNode().setVisible(false);
		image.showTexture("customerWalking");
		// Clearing the flag stops CustomerClickListener from reopening the panel after the deal.
		atCounter = false;
	}

	@Override
	public void onDealPaid(final Customer customer, final RepairableProduct product, final int dealSize) {
	}

	/***************************************************************************
	 * Fields
	 **************************************************************************/
	private static Map IMAGES;
	static {
		// Maps each portrait to its sprite sheet. Its key set is also the pool randomPortrait
		// draws from, so a portrait added here also needs a DIALOGUES entry, or the greeting
		// lookup returns null.
		IMAGES = new HashMap<PORTRAIT, String>();
		IMAGES.put(PORTRAIT.CUSTOMER_KNIGHT, "/resources/textures/peopleAnim/customer.png");
		IMAGES.put(PORTRAIT.CUSTOMER_PRINCE, "/resources/textures/peopleAnim/princesprite.png");
		IMAGES.put(PORTRAIT.CUSTOMER_FAT, "/resources/textures/peopleAnim/fatguysprite.png");
		IMAGES.put(PORTRAIT.CUSTOMER_HOODED, "/resources/textures/peopleAnim/hoodedsprite.png");
		IMAGES.put(PORTRAIT.CUSTOMER_GYPSY, "/resources/textures/peopleAnim/womansprite.png");
	}

	private static Map DIALOGUES;
	static {
		// Maps each portrait to the sound name played when that customer reaches the counter.
		DIALOGUES = new HashMap();
		DIALOGUES.put(PORTRAIT.CUSTOMER_KNIGHT, "helloSoldier");
		DIALOGUES.put(PORTRAIT.CUSTOMER_PRINCE, "helloPrince");
		DIALOGUES.put(PORTRAIT.CUSTOMER_FAT, "helloFat");
		DIALOGUES.put(PORTRAIT.CUSTOMER_HOODED, "helloThief");
		DIALOGUES.put(PORTRAIT.CUSTOMER_GYPSY, "helloWoman1");
	}
}
