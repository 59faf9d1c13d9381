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
		// Only a weak reference is held, so registering this wrapper does not keep the listener
		// reachable.
		super(listener);
	}

	//-------------------------------------------------------------------------

	public final void onButton(int button, boolean pressed, int x, int y) {
		// Once the listener has been collected, events are dropped silently.
		if (get() != null) {
			((MouseInputListener) get()).onButton(button, pressed, x, y);
		}
	}

	//-------------------------------------------------------------------------

	public final void onMove(int x, int y, int dx, int dy) {
		if (get() != null) {
			((MouseInputListener) get()).onMove(x, y, dx, dy);
		}
	}

	//-------------------------------------------------------------------------

	public final void onWheel(int x, int y, int dz) {
		if (get() != null) {
			((MouseInputListener) get()).onWheel(x, y, dz);
		}
	}

	//-------------------------------------------------------------------------

}
