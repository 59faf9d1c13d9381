/*
 * Drop target for products at the customer's cart. Hover, exit and selection events arrive through
 * its own ViewEventBus, which has this view as a listener. Hovering attaches the product's icon
 * through the ContainerHost, exit and selection detach it, and selection reports the product's
 * status to the tracker. While the cart is leaving, hovers attach nothing and selections track
 * nothing, and setProgress moves it only in that state.
 */
package com.quateria.kingssmith.view.store;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.view.common.container.ContainerHost;
import com.quateria.kingssmith.view.common.container.ContainerSource;
import com.quateria.kingssmith.view.common.events.ViewEventBus;
import com.quateria.kingssmith.view.common.events.ViewListener;
import com.quateria.kingssmith.view.product.ProductView2;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

/**
 * The customer's cart with his portrait. Products dropped on it go to its ProductTracker. hide
 * makes it slide from the first point of its range to the second and disappear there.
 */
public final class StorePlaceView implements StorePlace, ViewListener, ContainerSource {
	/**
	 * Units per second.
	 */
	private static final float SLIDE_SPEED = 150f;

	private ProductTracker tracker;
	private Container container;
	private GuiImage portrait;
	private ContainerHost host;
	private ViewEventBus bubble;
	private float x1, y1, x2, y2;
	private boolean leaving = false;

	public StorePlaceView(final ProductTracker tracker) {
		this.tracker = tracker;

		bubble = new ViewEventBus();
		bubble.addListener(this);
		host = new ContainerHost(this);

		container = new Container("StorePlaceContainer");
		portrait = new GuiImage("StorePlacePortrait");
		container.addChild(portrait, 0);
		portrait.setSize(64, 64);
	}

	public void setCartText(final String portraitPath) {
		portrait.addTexture("", portraitPath);
	}

	/**
	 * (x1, y1) is where the cart stands, (x2, y2) where it leaves to.
	 */
	public void setRange(final float x1, final float y1, final float x2, final float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	@Override
	public Container getContainer() {
		return container;
	}

	@Override
	public GuiElement getView() {
		return container;
	}

	@Override
	public ViewEventBus getEvents() {
		return bubble;
	}

	@Override
	public void setProgress(final float tpf) {
		if (!leaving) {
			return;
		}
		final Vector3f pos = container.getPosition();
		// The target keeps the current z, so distance and movement cover x and y only and the cart
		// stays on its layer.
		final Vector3f target = new Vector3f(x2, y2, pos.z);
		final float distance = pos.distance(target);
		final float step = SLIDE_SPEED * tpf;
		// Snaps when this frame's step would reach or pass the target, which also avoids dividing
		// by zero at distance 0. At 150 units per second and tpf 0.02 the step is 3, so a cart 2
		// units away lands exactly on (x2, y2) and is hidden.
		if (distance <= step) {
			container.setPosition(target);
			container.setVisible(false);
			leaving = false;
		} else {
			// Moves step units along the direction: from (0, 0) toward (300, 0) with tpf 0.1, step
			// is 15 and the new position is (15, 0).
			container.setPosition(pos.add(target.subtract(pos).multLocal(step / distance)));
		}
	}

	@Override
	public void hide() {
		host.detach();
		container.setPosition(x1, y1, container.getPosition().z);
		leaving = true;
	}

	/***************************************************************************
	 * ViewListener implementation
	 **************************************************************************/
	@Override
	public void onSelected(final ProductView2 productView) {
		host.detach();
		if (!leaving) {
			tracker.track(productView.getStatus());
		}
	}

	@Override
	public void onHover(final ProductView2 productView) {
		if (!leaving) {
			host.attach(productView.setIconVisible(true));
		}
	}

	@Override
	public void onExit(final ProductView2 productView) {
		host.detach();
	}
}
