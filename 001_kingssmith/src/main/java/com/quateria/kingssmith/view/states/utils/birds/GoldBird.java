package com.quateria.kingssmith.view.states.utils.birds;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.scriptEvents.plugins.position.Position2D;
import she.utils.scriptEvents.plugins.position.linear.LinearMover;

/**
 * The gold bird flies across the screen and when clicked will give the user
 * additional money.
 *
 */
public final class GoldBird implements Position2D {

	/**
	 * The image representing the bird
	 */
	GuiImage image;
	
	/**
	 * The current X position of the bird
	 */
	private float positionX;
	
	/**
	 * The current Y position of the bird
	 */
	private float positionY;
	
	/**
	 * The bird flight animation
	 */
	LinearMover flight;
	
	/**
	 * Shows if the flight has been hectic before
	 */
	boolean hecticFlight = false;
	
	/**
	 * Listeners to act on bird events
	 */
	List listeners = new ArrayList();
	
	public GoldBird() {
		image = new GuiImage("GoldBirdImage");
		image.setSize(40, 40);
		// Starts far off-screen so it stays hidden until the first flight sets a position.
		image.setPosition(-999, -999, 1);
		// Both animations use the same two-frame sheet. The hectic one flips frames faster, 0.09 s
		// against 0.15 s.
		image.addAnimation("hecticFly", "/resources/textures/misc/birdanim.png", 1, 2, 0.09f);
		image.addAnimation("camlFly", "/resources/textures/misc/birdanim.png", 1, 2, 0.15f);
		image.showTexture("camlFly");
		image.setVisible(true);
		image.addListener(new BirdClickListener(this));
		
		flight = new LinearMover(this);
		flight.addCallback(new BirdFlyCallback(this));
		flight.setActive(false);
	}

	/**
	 * When the state of the flight changes, the state will be passed to the listeners.
	 * @param listener The listener to register.
	 * @uml.property  name="listeners"
	 */
	public final void addListener(final BirdFlyListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Returns the view to the bird
	 * @return The image
	 */
	public final GuiElement getView() {
		return image;
	}
	
	/**
	 * Start the flight of the bird. It will fly from start to end.
	 * @param start Position to start.
	 * @param end Position to end.
	 */
	public final void flyBetween(Vector3f start, Vector3f end) {
		// Each flight starts calm, clearing any hectic state left from the previous flight.
		hecticFlight = false;
		image.showTexture("camlFly");
		flight.moveTo(start.x, start.y, end.x, end.y, 100);
		flight.setActive(true);
		// A zero-time update places the bird at the start point right away, so it never shows a
		// frame at its old position.
		flight.update(0);
	}

	/**
	 * Update the flight for the next frame
	 * @param tpf Time per frame
	 */
	public final void update(float tpf) {
		flight.update(tpf);
	}

	@Override
	public final float getX() {
		return positionX;
	}

	@Override
	public final float getY() {
		return positionY;
	}

	@Override
	public final void setX(final float x) {
		// The Positionable setters change one axis and keep the other. Depth is always 1.
		setPosition(x, positionY);
	}

	@Override
	public final void setY(final float y) {
		setPosition(positionX, y);
	}
	
	/**
	 * Sets the current X and Y position of the bird.
	 * @param x The wanted X.
	 * @param y The wanted Y.
	 */
	private void setPosition(final float x, final float y) {
		positionX = x;
		positionY = y;
		image.setPosition(positionX, positionY, 1);
	}

}
