/*
 * Wraps a mouse listener without keeping it alive. Once the garbage collector clears the listener,
 * every event handed to this wrapper is dropped without error.
 */
package she.utils;

import com.jme.input.MouseInputListener;

import java.lang.ref.WeakReference;

/**
 * Forwards mouse events to a weakly referenced listener while it is still
 * reachable.
 */
public final class WeakMouseListener extends WeakReference implements MouseInputListener {

	//-------------------------------------------------------------------------

	public WeakMouseListener(MouseInputListener listener) {
		super(listener);
	}

	//-------------------------------------------------------------------------

	public final void onButton(int button, boolean pressed, int x, int y) {
		// The result of get() is held in a local so the listener cannot be cleared between the
		// null check and the call.
		MouseInputListener listener = (MouseInputListener) get();
		if (listener != null) {
			listener.onButton(button, pressed, x, y);
		}
	}

	//-------------------------------------------------------------------------

	public final void onMove(int x, int y, int dx, int dy) {
		// Same pattern: one strong reference for the length of the forwarded call.
		MouseInputListener listener = (MouseInputListener) get();
		if (listener != null) {
			listener.onMove(x, y, dx, dy);
		}
	}

	//-------------------------------------------------------------------------

	public final void onWheel(int x, int y, int dz) {
		// Once the listener is gone, wheel events are dropped here.
		MouseInputListener listener = (MouseInputListener) get();
		if (listener != null) {
			listener.onWheel(x, y, dz);
		}
	}

	//-------------------------------------------------------------------------

}
