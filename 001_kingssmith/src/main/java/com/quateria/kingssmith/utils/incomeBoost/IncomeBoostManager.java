/*
 * Creates the boost model, view and controller as one unit and exposes the view's container for
 * placement in the GUI. update must run each frame: it ticks the model's timers first, then the
 * view's label plugin, then the particle effect.
 */
package com.quateria.kingssmith.utils.incomeBoost;

import com.jme.scene.Node;
import com.quateria.kingssmith.model.GameModel;

import she.jME.simpleGUI.widgets.GuiElement;

public final class IncomeBoostManager
{
    private IncomeBoostModel model;
    private IncomeBoostView view;
    private IncomeBoostController controller;

    public IncomeBoostManager(GameModel game, Node bridge) {
        model = new IncomeBoostModel(game);
        view = new IncomeBoostView();
        controller = new IncomeBoostController(model, view, bridge);
    }

    public void update(float tpf) {
        model.update(tpf);
        view.update(tpf);
        controller.update(tpf);
    }

    public GuiElement getContainer() {
        return view.getContainer();
    }

}
