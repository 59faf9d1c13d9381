package com.quateria.kingssmith.view.common.container;

import she.jME.simpleGUI.widgets.Container;

/**
 * Defines an object that acts as a source for a container reference.
 */
public interface ContainerSource {
	/**
	 * Called for the current container; the shown implementation looks it up each time.
	 */
	Container getContainer();
}
