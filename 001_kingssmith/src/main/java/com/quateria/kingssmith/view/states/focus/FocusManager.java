/*
 * Turns mouse input into focus events for product views and building panels. The mouse listener
 * sets pressed on a left press or drag; click handlers attached by watchComponent and watchPanel
 * set consumed and notify listeners. dispatchPending then sends onRelease only for a press nobody
 * consumed and clears both flags, so it must run after the click handlers for the same input.
 */
package com.quateria.kingssmith.view.states.focus;

import com.jme.input.MouseInput;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.GuiEventListener;
import she.utils.NamedList;

public final class FocusManager {

    public FocusManager() {
        listeners = new NamedList("FocusManager-listeners", 50);
        componentListeners = new HashMap();
        panelListeners = new HashMap();
        mouseHandler = new MouseActivityListener(this);
    }

    public void addListener(FocusListener listener) {
        listeners.add(listener);
    }

    public void start() {
        MouseInput.get().addListener(mouseHandler);
        mouseHandler.setEnabled(true);
    }

    public void stop() {
        mouseHandler.setEnabled(false);
        MouseInput.get().removeListener(mouseHandler);
    }

    /**
     * The handler is stored under the component so unwatchComponent can detach that same instance.
     */
    public void watchComponent(ProductView2 component) {
        ComponentClickHandler handler = new ComponentClickHandler(this, component);
        component.getMainSprite().addListener(handler);
        componentListeners.put(component, handler);
    }

    public void unwatchComponent(ProductView2 component) {
        if (componentListeners.containsKey(component)) {
            component.getMainSprite().removeListener((GuiEventListener) componentListeners.get(component));
            componentListeners.remove(component);
        }
    }

    public void watchPanel(BuildingDisplay panel) {
        PanelClickHandler handler = new PanelClickHandler(this, panel);
        panel.getView().addListener(handler);
        panelListeners.put(panel, handler);
    }

    /**
     * Example: a press that clicks a watched sprite sets pressed and consumed, so no release; a
     * press elsewhere sets pressed only, so every listener gets onRelease.
     */
    public void dispatchPending() {
        if (pressed && !consumed) {
            for (FocusListener listener : (List<FocusListener>) listeners) {
                listener.onRelease();
            }
        }
        consumed = false;
        pressed = false;
    }

    List listeners;
    private Map componentListeners;
    private Map panelListeners;
    private CameraInputAdapter mouseHandler;
    /**
     * Package-visible flags, set by the mouse and click handlers and cleared only in
     * dispatchPending.
     */
    boolean pressed = false;
    boolean consumed = false;

}
