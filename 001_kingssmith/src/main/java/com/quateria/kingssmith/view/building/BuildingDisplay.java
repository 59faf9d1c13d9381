package com.quateria.kingssmith.view.building;

import com.quateria.kingssmith.view.common.events.EventfulView;
import she.jME.simpleGUI.widgets.GuiElement;

/**
 * The minimal face of a building view: a per-frame update, its root GUI element and a paused
 * flag.
 */
public interface BuildingDisplay extends EventfulView {

	/**
	 * Takes the frame time for advancing animations and timers.
	 */
	void update(float tpf);

	GuiElement getView();

	void setPaused(boolean b);

}
