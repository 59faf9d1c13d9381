package she.jME.simpleGUI.widgets;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

/**
 * Base interface for any visible GUI component.
 *
 * @see BaseGuiObject
 */
public interface GuiElement {
    /**
     * Get GUI Object name.
     * @return object name
     */
    String getName();

    /**
     * Get main Node of the GUI Object.
     * @return main node of object
     */
    Node getNode();

    /**
     * Sets the object's visiblity - may be shown or hidden.
     * @param fixedMode fixed mode
     */
    void setVisible(final boolean fixedMode);

    /**
     * Gets the object's visibility flag.
     * @return fixed mode
     */
    boolean isVisible();

    /**
     * Sets object's logical position.
     * @param cx x-offset
     * @param cy y-offset
     * @param cz z-offset
     */
    void setPosition(final float cx, final float cy, final float cz);

    /**
     * Sets object's logical position.
     * @param cX x/y/z
     * @see GuiElement#setPosition(float, float, float)
     */
    void setPosition(Vector3f cX);

    /**
     * Gets object's current position.
     * @return object's logical position
     * @see GuiElement#setPosition(Vector3f)
     */
    Vector3f getPosition();

    /**
     * Sets the object's visiblity - may be shown or hidden.
     * @param isVisible true-visible object
     */
    void setPickable(final boolean isVisible);

    /**
     * Gets the object's visibility flag.
     * @return true-visible object
     * @see GuiElement#setPickable(boolean)
     */
    boolean isPickable();

    /**
     * Sets the object's input enabled mode.
     * @param newEnabledValue true-enabled object
     */
    void setEnabled(final boolean newEnabledValue);

    /**
     * Adds GUI events listener.
     * @param listener listener for mouse navigation events.
     */
    void addListener(final GuiEventListener listener);

    /**
     * Removes GUI events listener.
     * @param listener listener for I/O events.
     */
    void removeListener(final GuiEventListener listener);

    /**
     * Called, when mouse is moved.
     * @param mouseX new mouse x position
     * @param mouseY new mouse y position
     */
    void onClick(final int mouseX, final int mouseY);

    /**
     * Called, when mouse is moved with pressed button.
     * @param mouseX new mouse x position
     * @param mouseY new mouse y position
     */
    void onDrag(final int mouseX, final int mouseY);

    /**
     * Called, when mouse is pressed.
     * @param mouseX new mouse x position
     * @param mouseY new mouse y position
     */
    void onPress(final int mouseX, final int mouseY);

    /**
     * Called, when mouse is released.
     * @param mouseX new mouse x position
     * @param mouseY new mouse y position
     */
    void onRelease(final int mouseX, final int mouseY);

    /**
     * Called, when mouse has entered the GUIObject.
     * @param mouseX new mouse x position
     * @param mouseY new mouse y position
     */
    void onEnter(final int mouseX, final int mouseY);

    /**
     * Called, when mouse has left the GUIObject.
     * @param mouseX new mouse x position
     * @param mouseY new mouse y position
     */
    void onLeave(final int mouseX, final int mouseY);

    /**
     * Region move event.
     * @param firstX x coord of the of the initial click event
     * @param firstY y coord of the of the initial click event
     * @param mouseX current mouse x position
     * @param mouseY current mouse y position
     */
    void onRegionMove(final int firstX,
                      final int firstY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Region drag event.
     * @param firstX x coord of the of the initial click event
     * @param firstY y coord of the of the initial click event
     * @param mouseX current mouse x position
     * @param mouseY current mouse y position
     */
    void onRegionDrag(final int firstX,
                      final int firstY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Layout move event.
     * @param firstX x coord of the of the initial click event
     * @param firstY y coord of the of the initial click event
     * @param deltaX mouse x positions delta
     * @param deltaY mouse y positions delta
     * @param mouseX current mouse x position
     * @param mouseY current mouse y position
     */
    void onLayoutMove(final int firstX,
                      final int firstY,
                      final int deltaX,
                      final int deltaY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Layout drag event.
     * @param firstX x coord of the of the initial click event
     * @param firstY y coord of the of the initial click event
     * @param deltaX mouse x positions delta
     * @param deltaY mouse y positions delta
     * @param mouseX current mouse x position
     * @param mouseY current mouse y position
     */
    void onLayoutDrag(final int firstX,
                      final int firstY,
                      final int deltaX,
                      final int deltaY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Called, when 'confirm' event occurs.
     */
    void onConfirm();

    /**
     * Called, when 'cancel' event occurs.
     */
    void onCancel();

    /**
     * Called, when 'tap' event occurs.
     */
    void onTap();

    /**
     * Called, when the widget gains focus.
     */
    void onFocus();

    /**
     * Called, when mouse is pressed within the given region.
     * @param x1 first point X
     * @param y1 first point y
     * @param x2 second point X
     * @param y2 second point Y
     */
    void onRegionPress(final int x1, final int y1, final int x2, final int y2);

    /**
     * Called, when the widget loses focus.
     */
    void onBlur();

    /**
     * Called, when the widget is dismissed.
     */
    void onDismiss();

    /**
     * Performs a reset of the widget.
     */
    void reset();

    /**
     * Advances the object and its updaters by the frame time.
     * @param tpf time per frame
     */
    void update(final float tpf);

    /**
     * Adds an Updatable object to the widget.
     * @param decorator updatable object
     */
    void addDecorator(final Updatable decorator);

    /**
     * Removes an Updatable object from the widget.
     * @param decorator updatable object
     */
    void removeDecorator(final Updatable decorator);
}
