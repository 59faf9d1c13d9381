/*
 * Shows a sale-place station as a rotated 64 by 64 image in a container and accepts products
 * dropped onto it. It listens to the model station for movement and to its own ViewEventBus for
 * product hover, exit and selection. Hovering a product over an empty station lifts the product's
 * icon, attaches it through the ContainerHost and starts a cycling scale pulse on the image. Exit
 * or selection clears both, and selection places the product's status on the station only when the
 * station is empty and the status is repairable.
 */
package com.quateria.kingssmith.view.saleplace;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.CounterListener;
import com.quateria.kingssmith.model.counter2.Station;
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

public final class SalePlaceView implements CounterListener, ViewListener, EventfulView {
	private Station salePlace;
	private GuiImage image;
	private ContainerHost animator;
	private SpatialScaler scaleAnimation;
	/**
	 * Package-private so SalePlaceContainerProvider can return it.
	 */
	Container container;
	private ViewEventBus bubble;

	public SalePlaceView(final Station place) {
		salePlace = place;
		salePlace.addListener(this);

		bubble = new ViewEventBus();
		bubble.addListener(this);
		// The host is built before the container is assigned; this works because the provider
		// reads the field only when asked.
		animator = new ContainerHost(new SalePlaceContainerProvider(this));

		container = new Container("SalePlaceContainer");

		image = new GuiImage("SalePlaceImage");
		container.addChild(image, 0);
		image.setSize(64, 64);
		image.addTexture("", "/resources/textures/salespot45.png");
		// Rotates the image by minus π/4 radians, that is minus 45 degrees, about the z axis.
		image.getNode().setLocalRotation(new Quaternion().fromAngleAxis(-0.7853982f, new Vector3f(0, 0, 1)));

		scaleAnimation = new SpatialScaler();
		// Two keyframes pulse the image from scale 1 at time 0 to 1.2 at time 0.1, and CYCLE
		// repeats them.
		scaleAnimation.setRepeatMode(REPEAT_TYPE.CYCLE);
		scaleAnimation.setScale(0, new Vector3f(1, 1, 1));
		scaleAnimation.setScale(0.1f, new Vector3f(1.2f, 1.2f, 1.2f));
	}

	public Station getSalePlace() {
		return salePlace;
	}

	@Override
	public GuiElement getView() {
		return container;
	}

	@Override
	public ViewEventBus getEvents() {
		return bubble;
	}

	/***************************************************************************
	 * CounterListener implementation
	 **************************************************************************/
	@Override
	public void onPlaced(final Station place) {
	}

	@Override
	public void onRemoved(final Station place) {
	}

	@Override
	public void onMove(final float x, final float y) {
		// The station's container is always placed at depth 1.
		container.setPosition(x, y, 1);
	}

	/***************************************************************************
	 * ViewListener implementation
	 **************************************************************************/
	@Override
	public void onSelected(final ProductView2 productView) {
		// The highlight is cleared first, so the hover pulse and the attached icon end whether or
		// not the product is placed.
		clearHighlight();

		if (salePlace.isEmpty() && productView.getStatus().isRepairable()) {
			salePlace.placeProduct(productView.getStatus());
		}
	}

	@Override
	public void onHover(final ProductView2 productView) {
		if (salePlace.isEmpty()) {
			final GuiElement element = productView.setIconVisible(true);
			final Vector3f iconPos = element.getPosition();
			// Lifts the icon by 0.65 times half the product's scale; for example, a scale of 100
			// raises it by 32.5.
			element.setPosition(iconPos.x, iconPos.y + productView.getScale() * 0.65f / 2, iconPos.z);
			animator.attach(element);
			// The scaler is bound to the image node only while a product hovers; clearHighlight
			// unbinds it.
			scaleAnimation.setSpatial(image.getNode());
			scaleAnimation.setActive(true);
		}
	}

	@Override
	public void onExit(final ProductView2 productView) {
		clearHighlight();
	}

	private void clearHighlight() {
		// The detach always runs, while the scaler is stopped and unbound only if it is active, so
		// a call with nothing highlighted only detaches.
		animator.detach();
		if (scaleAnimation.isActive()) {
			scaleAnimation.setActive(false);
			scaleAnimation.clearSpatial();
		}
	}
}
