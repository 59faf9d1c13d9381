/*
 * Adapts a BuildingView to the ContainerSource interface by returning that view's container field
 * on each getContainer call.
 */
package com.quateria.kingssmith.view.building;

import com.quateria.kingssmith.view.common.container.ContainerSource;

import she.jME.simpleGUI.widgets.Container;

final class BuildingNodeProvider implements ContainerSource {

	private BuildingView building;

	BuildingNodeProvider(BuildingView building) {
		this.building = building;
	}
	
	public final Container getContainer() {
		return building.container;
	}
}
