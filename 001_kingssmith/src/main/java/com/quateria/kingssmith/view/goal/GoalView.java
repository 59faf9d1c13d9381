/*
 * Panel contract that GoalOwner relies on for positioning, per-frame updates, slide resets and
 * locking.
 */
package com.quateria.kingssmith.view.goal;

import she.jME.simpleGUI.widgets.GuiElement;

public interface GoalView
{
	GuiElement getElement();
	float getPanelWidth();
	float getPanelHeight();
	void update(float tpf);
	void addListener(ThiefQuestListener listener);
	void resetTransformers();
	void setLocked(boolean locked);
}
