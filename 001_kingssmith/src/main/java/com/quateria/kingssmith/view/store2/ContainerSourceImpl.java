/*
 * Supplies a StoreView's container to a ContainerHost by reading the view's package-private
 * container field at each call.
 */
package com.quateria.kingssmith.view.store2;

import com.quateria.kingssmith.view.common.container.ContainerSource;

import she.jME.simpleGUI.widgets.Container;

final class ContainerSourceImpl implements ContainerSource {

	private StoreView view;

	ContainerSourceImpl(StoreView view) {
		this.view = view;
	}

	public final Container getContainer() {
		return view.container;
	}
}
