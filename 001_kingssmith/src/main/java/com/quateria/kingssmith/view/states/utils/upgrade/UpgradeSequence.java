package com.quateria.kingssmith.view.states.utils.upgrade;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.SimpleGUI;

/**
 * Creates a sequence of constructable items.
 */
public final class UpgradeSequence {

    private SimpleGUI gui;
    private Vector3f position;
    
    private GameModel model;

    /**
     * The items are ConstructionButtons in the order they were added. An index of -1 means none
     * has been shown yet, and otherwise current is items[index].
     */
    private List items;
    private ConstructionButton current = null;
    private int index = -1;

    /**
     * Package-visible so UpgradeItemListener can notify the listeners.
     */
    List listeners;
    
    /**
     * @param model
     *      The game model
     */
    public UpgradeSequence(final GameModel model) {
        this.items = new ArrayList();
        this.listeners = new ArrayList();
        this.model = model;
    }
    
    /**
     * Registers a listener.
     * 
     * @param listener
     *      The listener
     */
    public void addListener(UpgradeSequenceListener listener) {
        this.listeners.add(listener);
    }
    
    /**
     * Appends an item to the sequence; costs of zero or less are not set.
     */
    public void addItem(
            final String texturePath,
            final float width,  
            final float height, 
            final int populationCost,
            final int ironCost,
            final int goldCost,
            final int gemCost,
            final int dustCost) {
        // Each item gets its own callback, so finishing any item triggers the sequence listeners.
        final ConstructionButton entry = 
            new UpgradeItem(this, this.model, texturePath, width, height);
        entry.setLabelText("/resources/textures/misc/upgrade.png");
        
        if (populationCost > 0) {
            entry.setPopulationCost(populationCost);
        }
        if (ironCost > 0) {
            entry.setIronCost(ironCost);
        }
        if (goldCost > 0) {
            entry.setGoldCost(goldCost);
        }
        if (gemCost > 0) {
            entry.setGemCost(gemCost);
        }
        if (dustCost > 0) {
            entry.setDustCost(dustCost);
        }
        
        entry.refresh();
        entry.setProgress(5.0f);
        entry.addListener(new UpgradeItemListener(this));
        this.items.add(entry);
    }
    
    /**
     * Resets the item position; the arguments are ignored and the origin is used.
     */
    public void resetPosition(float x, float y, float z) {
        this.position = new Vector3f(0.0f, 0.0f, 0.0f);
    }
    
    public void setGui(final SimpleGUI gui) {
        this.gui =  gui;
    }

    /**
     * Replaces the shown item with the next one, if there is one.
     */
    void advance() {
        // The gui must be set before the first call, because detach and attach are called on it.
        // With 3 items the index goes -1, 0, 1, 2. At 2, hasNext is false and this does nothing,
        // so the last item stays attached.
        if (this.hasNext()) {
            if (this.current != null) {
                this.gui.detach(this.current.getContainer());
            }
            this.index++;
            this.current = (ConstructionButton) this.items.get(index);
            this.current.getContainer().setPosition(this.position);
            this.gui.add(this.current.getContainer());
        }
    }
    
    /**
     * Makes the sequence advance whenever an item is finished.
     */
    public void start() {
        // Each call adds another handler. Calling this twice would advance twice per finished
        // item. Nothing is shown until restart() is called.
        this.addListener(new UpgradeAdvanceHandler(this));
    }
    
    /**
     * Shows the first item again.
     */
    public void restart() {
        // current is still set, so advance detaches the item already showing before attaching item
        // 0. With no items nothing changes.
        this.index = -1;
        this.advance();
    }

    /**
     * True while a later item exists. For an empty list this is -1 < -1, which is false.
     */
    boolean hasNext() {
        if (this.index < this.items.size() - 1) {
            return true;
        }
        return false;
    }
    
    /**
     * Only the item on screen is updated. Before the first advance this does nothing.
     */
    public void update(float tpf) {
        if (this.current != null) {
            this.current.update(tpf);
        }
    }
}
