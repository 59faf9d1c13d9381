package com.quateria.kingssmith.view.common.events;

import she.jME.simpleGUI.widgets.GuiElement;

/**
 * Defines an object that produces view related events.
 */
public interface EventfulView {

	/**
	 * The root element of this view; its events come from getEvents().
	 */
	GuiElement getView();

	ViewEventBus getEvents();

}
