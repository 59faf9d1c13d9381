package she.jME.simpleGUI.widget.focus;

import she.jME.simpleGUI.widgets.CircularMenu;
import she.jME.simpleGUI.widgets.GuiElement;

/**
 * Defines what a focusable object can do.
 *
 */
public interface Focusable {

    /**
     * Turns this object's input handling on or off.
     */
    void setActive(boolean active);
    
    /**
     * Sets the main object that triggers 
     * the focusable to be opened and closed.
     * @param funnel The listener to use
     */
    void setFocusListener(CircularMenu funnel);

    /**
     * Sets the hover listener for the object.
     * @param listener The listener to be used
     */
    void setHoverListener(GuiElement listener);
	
	/**
	 * Applies the input gathered since the last commit, meant to run once per frame.
	 */
	void commit();
	
}
