/*
 * Click handler on a building panel's view that claims the click and sends onActivate to every
 * focus listener.
 */
package com.quateria.kingssmith.view.states.focus;

import com.quateria.kingssmith.view.building.BuildingDisplay;

import java.util.List;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class PanelClickHandler extends ClickAdapter {

    private final BuildingDisplay panel;
    private FocusManager manager;

    PanelClickHandler(FocusManager manager, BuildingDisplay panel) {
        this.manager = manager;
        this.panel = panel;
    }

    @Override
    public void onClick(int x, int y) {
        // The stored panel is not passed on; listeners learn only that an activation happened.
        manager.consumed = true;
        for (FocusListener listener : (List<FocusListener>) manager.listeners) {
            listener.onActivate();
        }
    }
}
