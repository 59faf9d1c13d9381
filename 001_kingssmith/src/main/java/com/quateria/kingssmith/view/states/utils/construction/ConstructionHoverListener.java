package com.quateria.kingssmith.view.states.utils.construction;

import she.jME.input.MouseHandler;

/**
 * Listens to hovering events over the construction button.
 *
 */
final class ConstructionHoverListener extends MouseHandler {

	/**
	 * @uml.property  name="button"
	 * @uml.associationEnd  
	 */
	private ConstructionButton button;
	
	ConstructionHoverListener(ConstructionButton button) {
		super();
		this.button = button;
	}

	/**
	 * Moves and drags both count as hovering. ConstructionButton.update clears the flag every
	 * frame.
	 */
	protected final void onMouseMoved(int x, int y) {
		button.hovered = true;
	}

	protected final void onMouseDragged(int x, int y) {
		button.hovered = true;
	}

}
