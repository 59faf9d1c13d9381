package com.quateria.kingssmith.view.common.events;

import com.quateria.kingssmith.view.product.ProductView2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Event bus for events that are emitted from views.
 */
public final class ViewEventBus {
	/**
	 * Holds ViewListener instances in registration order; duplicates are kept and there is no
	 * removal.
	 */
	private List listeners;

	public ViewEventBus() {
		this.listeners = new ArrayList();
	}

	public void addListener(ViewListener listener) {
		// No null check; a null listener fails only at the next fire.
		this.listeners.add(listener);
	}

	public void fireSelected(ProductView2 view) {
		// Adding a listener while firing makes the ArrayList iterator throw
		// ConcurrentModificationException.
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			ViewListener listener = (ViewListener) iterator.next();
			listener.onSelected(view);
		}
	}

	/**
	 * Fires a hover event to all listeners.
	 * 
	 * @param view
	 *            Product being hovered.
	 */
	public void fireHover(ProductView2 view) {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			ViewListener listener = (ViewListener) iterator.next();
			listener.onHover(view);
		}
	}

	/**
	 * Fires an exit event to all listeners.
	 * 
	 * @param view
	 *            Product that was left.
	 */
	public void fireExit(ProductView2 view) {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			ViewListener listener = (ViewListener) iterator.next();
			listener.onExit(view);
		}
	}
}
