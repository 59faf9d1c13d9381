package com.quateria.kingssmith.view.states.utils.escapemenu;

/**
 * Allows handling of escape menu selections.
 */
public interface EscapeMenuListener {
    
    /**
     * The exit button was pressed.
     */
    public void onExit();
    
    /**
     * The options button was pressed.
     */
    public void onOptions();
    
    /**
     * The menu has been displayed.
     */
    public void onShow();
    
    /**
     * The menu has been hidden.
     */
    public void onHide();
}
