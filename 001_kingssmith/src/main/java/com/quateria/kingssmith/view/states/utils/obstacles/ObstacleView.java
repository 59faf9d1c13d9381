/*
 * Gives access to the GUI element that displays an obstacle.
 */
package com.quateria.kingssmith.view.states.utils.obstacles;

import she.jME.simpleGUI.widgets.GuiElement;

public interface ObstacleView {

	public GuiElement getView();
}
