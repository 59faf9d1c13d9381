package she.jME.simpleGUI.widget.focus;

import com.jme.input.MouseInput;

import she.jME.input.EnableableInputListener;
import she.jME.simpleGUI.widgets.CircularMenu;
import she.jME.simpleGUI.widgets.GuiEventListener;
import she.jME.simpleGUI.widgets.GuiElement;

/**
 * An invisible interactive GUI area.<br>
 * 
 * Calls open() or close() on its focus listener when 
 * the changes are committed.
 *
 */
public final class MouseArea implements Focusable {

	private EnableableInputListener mouseListener;
	private CircularMenu focusListener;
	private GuiElement hoverListener;
	/**
	 * Set by the handlers and cleared only by commit().
	 */
	boolean clicked = false;
	boolean released = false;
	private boolean dirty = false;
	private GuiEventListener handler = new MouseClickHandler(this);
	
	public MouseArea() {
		mouseListener = new MousePressHandler(this);
		// Stays disabled until setActive(true) registers it.
		mouseListener.setEnabled(false);
	}
	
    /**
     * Adds or removes the mouse listener.
     */
	public final void setActive(boolean active) {
		if (active) {
			MouseInput.get().addListener(mouseListener);
		}
		else {
			MouseInput.get().removeListener(mouseListener);
		}
		mouseListener.setEnabled(active);
    }
	
    /**
     * Sets the main object that triggers 
     * the focusable's listener to open/close.
     * @param funnel The listener to use
     */
    public final void setFocusListener(CircularMenu funnel) {
    	// Detach from the previous object first so its events stop reaching this area.
    	if (focusListener != null) {
    		focusListener.removeListener(handler);
    	}
    	
    	focusListener = funnel;
    	
    	// A null funnel throws here after the old listener has already been removed.
    	focusListener.addListener(handler);
    }

    /**
     * Sets the hover listener for the object.
     * @param hover The listener to be used
     */
    public final void setHoverListener(GuiElement hover) {
    	if (hoverListener != null) {
    		hoverListener.removeListener(handler);
    	}
    	
    	hoverListener = hover;
    	
    	hoverListener.addListener(handler);
    }
    
	/**
	 * Commit the last set of changes as the screen shifts one 
	 * frame to another.<br>
	 * Will call open() and close() on the listener as it sees 
	 * fit, meaning multiple calls in one frame could be batched 
	 * together in one call in this step.
	 */
	public final void commit() {
		// released takes precedence: if both flags were set in one frame, only open() runs. A set
		// flag requires setFocusListener to have been called.
		if (released) {
			focusListener.open();
		}
		else if (clicked) {
			focusListener.close();
		}
		
		// All flags are cleared even when neither branch ran.
		released = false;
		clicked = false;
		dirty = false;
	}

}
