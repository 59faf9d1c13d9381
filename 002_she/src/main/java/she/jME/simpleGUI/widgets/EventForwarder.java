package she.jME.simpleGUI.widgets;

/**
 * Automatically Forwards I/O events to a target GUI Object.
 *
 */
public final class EventForwarder implements GuiEventListener {
    /**
     * Set once and never null-checked, so a null target throws on the first forwarded event. This
     * is a strong reference: the target stays reachable while a widget holds this listener.
     */
    private GuiElement target;

    /**
     * Creates a new I/O events forwarder.
     * Supports only a single event target.
     * @param targetObject event target
     */
    public EventForwarder(final GuiElement targetObject) {
        // A widget registers this with addListener so that its input is handled by another
        // widget, as ProgressBar does with its border.
        target = targetObject;
    }

    /**
     * Forward mouse press event.
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onPress(final int mouseX, final int mouseY) {
        // Coordinates are passed on unchanged, not converted to the target's space.
        target.onPress(mouseX, mouseY);
    }

    /**
     * Forward mouse release event.
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onRelease(final int mouseX, final int mouseY) {
        // A release is forwarded whether or not the press was.
        target.onRelease(mouseX, mouseY);
    }

    /**
     * Forward mouse move event.
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onClick(final int mouseX, final int mouseY) {
        target.onClick(mouseX, mouseY);
    }

    /**
     * Forward mouse move event.
     * @param startX mouse X coord, when event started
     * @param startY mouse y coord, when event started
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onRegionMove(final int startX,
                                    final int startY,
                                    final int mouseX,
                                    final int mouseY) {
        // Start and current coordinates keep their order.
        target.onRegionMove(startX, startY, mouseX, mouseY);
    }

    /**
     * Forward layout move event.
     * @param startX mouse X coord, when event started
     * @param startY mouse y coord, when event started
     * @param deltaX mouse X movement between current and last move event
     * @param deltaY mouse Y movement between current and last move event
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onLayoutMove(final int startX,
                                    final int startY,
                                    final int deltaX,
                                    final int deltaY,
                                    final int mouseX,
                                    final int mouseY) {
        // Deltas are forwarded as received and are not recomputed from the coordinates.
        target.onLayoutMove(startX, startY, deltaX, deltaY, mouseX, mouseY);
    }

    /**
     * Forward confirm event.
     */
    @Override
    public final  void onConfirm() {
        // Events without arguments are forwarded one to one, with no filtering by focus or enabled
        // state.
        target.onConfirm();
    }

    /**
     * Forward focus event.
     */
    @Override
    public final void onFocus() {
        target.onFocus();
    }

    /**
     * Forward tap event.
     */
    @Override
    public final void onTap() {
        target.onTap();
    }

    /**
     * Forward Mouse Region Press Event.
     * Pressed mouse within Region.
     * @param x1 first point X
     * @param y1 first point y
     * @param x2 second point X
     * @param y2 second point Y
     */
    @Override
    public final void onRegionPress(final int x1, final int y1, final int x2, final int y2) {
        // The two corners are passed in the order received, unsorted.
        target.onRegionPress(x1, y1, x2, y2);
    }

    /**
     * Forward drag event.
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onDrag(final int mouseX, final int mouseY) {
        target.onDrag(mouseX, mouseY);
    }

    /**
     * Forward Mouse Region Drag Event.
     * Dragged mouse within Region.
     * @param startX mouse X coord, when event started
     * @param startY mouse y coord, when event started
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    @Override
    public final void onRegionDrag(final int startX,
                                   final int startY,
                                   final int mouseX,
                                   final int mouseY) {
        target.onRegionDrag(startX, startY, mouseX, mouseY);
    }

    /**
     * Forward layout drag event.
     * @param startX mouse X coord, when event started
     * @param startY mouse y coord, when event started
     * @param deltaX mouse X movement between current and last drag event
     * @param deltaY mouse Y movement between current and last drag event
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final  void onLayoutDrag(final int startX,
                                    final int startY,
                                    final int deltaX,
                                    final int deltaY,
                                    final int mouseX,
                                    final int mouseY) {
        // Deltas are relative to the previous drag event, not to the start point.
        target.onLayoutDrag(startX, startY, deltaX, deltaY, mouseX, mouseY);
    }

    /**
     * Forward cancel event.
     */
    @Override
    public final  void onCancel() {
        target.onCancel();
    }

    /**
     * Forward on_enter event.
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final void onEnter(final int mouseX, final int mouseY) {
        target.onEnter(mouseX, mouseY);
    }

    /**
     * Forward on_leave event.
     * @param mouseX mouse X coord
     * @param mouseY mouse y coord
     */
    public final void onLeave(final int mouseX, final int mouseY) {
        target.onLeave(mouseX, mouseY);
    }

    /**
     * Forward blur event.
     */
    @Override
    public final void onBlur() {
        target.onBlur();
    }

    /**
     * Forward dismiss event.
     */
    @Override
    public final void onDismiss() {
        // After this returns, the target can still receive events through this forwarder.
        target.onDismiss();
    }
}
