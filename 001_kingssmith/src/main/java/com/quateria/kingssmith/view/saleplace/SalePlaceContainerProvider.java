/*
 * Gives a ContainerHost the sale place's container, reading the package-private field on each
 * call, so the current container is returned.
 */
package com.quateria.kingssmith.view.saleplace;

import com.quateria.kingssmith.view.common.container.ContainerSource;

import she.jME.simpleGUI.widgets.Container;

final class SalePlaceContainerProvider implements ContainerSource {
	private SalePlaceView salePlaceView;

	SalePlaceContainerProvider(final SalePlaceView salePlaceView) {
		this.salePlaceView = salePlaceView;
	}

	@Override
	public Container getContainer() {
		return salePlaceView.container;
	}
}
