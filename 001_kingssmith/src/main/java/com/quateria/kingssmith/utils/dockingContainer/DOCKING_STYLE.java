package com.quateria.kingssmith.utils.dockingContainer;

/**
 * Specifies the possible docking styles of the elements in a
 * DockingLayout.
 * @see DockingLayout
 */

public enum DOCKING_STYLE {

	/**
	 * Arrange elements symmetrically around the origin of the layout axis.
	 */
	CENTER ,

	/**
	 * Arrange elements left to right for a horizontal layout, or top to bottom
	 * for a vertical layout.
	 */
	HEAD ,

	/**
	 * Arrange elements so that the last one ends at the origin of the layout
	 * axis.
	 */
	TAIL

}
