package she.jME.simpleGUI.widgets;

/**
 * Default interface for classes, which work with GUIObjects.
 *
 * @see GuiElement
 */
public interface GuiEventListener {
    /**
     * Base mouse_move event.
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onClick(final int mouseX, final int mouseY);

    /**
     * Base mouse_drag event.
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onDrag(final int mouseX, final int mouseY);

    /**
     * Base mouse_press event.
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onPress(final int mouseX, final int mouseY);

    /**
     * Base mouse_release event.
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onRelease(final int mouseX, final int mouseY);

    /**
     * Base confirm event.
     */
    void onConfirm();

    /**
     * Base cancel event.
     */
    void onCancel();

    /**
     * Layout move event.
     * @param startX start mouse X coord
     * @param startY start mouse y coord
     * @param deltaX mouse X movement between current and last move events
     * @param deltaY mouse Y movement between current and last move events
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onLayoutMove(final int startX,
                      final int startY,
                      final int deltaX,
                      final int deltaY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Layout drag event.
     * @param startX start mouse X coord
     * @param startY start mouse y coord
     * @param deltaX mouse X movement between current and last drag events
     * @param deltaY mouse Y movement between current and last drag events
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onLayoutDrag(final int startX,
                      final int startY,
                      final int deltaX,
                      final int deltaY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Region move event.
     * @param startX start mouse X coord
     * @param startY start mouse y coord
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onRegionMove(final int startX,
                      final int startY,
                      final int mouseX,
                      final int mouseY);

    /**
     * Region drag event.
     * @param startX start mouse X coord
     * @param startY start mouse y coord
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onRegionDrag(final int startX,
                      final int startY,
                      final int mouseX,
                      final int mouseY);

    /**
     * on_enter event.
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onEnter(final int mouseX, final int mouseY);

    /**
     * on_leave event.
     * @param mouseX current mouse X coord
     * @param mouseY current mouse y coord
     */
    void onLeave(final int mouseX, final int mouseY);

    /**
     * Region Press event.
     * Mouse Pressed within given Region
     * @param x1 first point X
     * @param y1 first point y
     * @param x2 second point X
     * @param y2 second point Y
     */
    void onRegionPress(final int x1, final int y1, final int x2, final int y2);

    /**
     * 'Tap (click-&-lift Pressed mouse)' mouse event.
     */
    void onTap();

    /**
     * Focus event.
     */
    void onFocus();

    /**
     * Blur event.
     */
    void onBlur();

    /**
     * Dismiss event.
     */
    void onDismiss();
}
