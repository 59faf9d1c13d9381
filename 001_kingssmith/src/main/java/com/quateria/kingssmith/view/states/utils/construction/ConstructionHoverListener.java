/*
 * Flags its construction button as hovered on any mouse move or left drag.
 * ConstructionButton.update reads the flag, hides the buy button unless it is pressed, and clears
 * the flag each frame.
 */
package com.quateria.kingssmith.view.states.utils.construction;

import she.jME.input.CameraInputAdapter;

/**
 * Listens to hovering events over the construction button.
 *
 */
final class ConstructionHoverListener extends CameraInputAdapter {

	/**
	 * @uml.property  name="button"
	 * @uml.associationEnd  
	 */
	private ConstructionButton button;
	
	ConstructionHoverListener(ConstructionButton button) {
		super();
		this.button = button;
	}

	protected final void onMouseMove(int x, int y, int dx, int dy) {
		button.hovered = true;
	}

	protected final void onLeftDrag(int startX, int startY, int x, int y, int dx, int dy) {
		button.hovered = true;
	}

}
