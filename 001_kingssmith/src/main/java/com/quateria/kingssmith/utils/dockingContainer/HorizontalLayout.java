/*
 * Places items left to right along x, spacing units apart, and reads the first and last item's x
 * for the bounds.
 */
package com.quateria.kingssmith.utils.dockingContainer;

import she.jME.simpleGUI.widgets.GuiElement;

final class HorizontalLayout extends DockingLayout {

    HorizontalLayout(float spacing) {
        super(spacing);
    }

    @Override protected final void arrangeCenter() {
        // Example: three items at spacing 100 give a start offset of -100, so x is -100, 0, 100;
        // with no items the loop never runs.
        float offset = -(spacing * (items.size() - 1)) / 2;
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            element.setPosition(offset, element.getPosition().y, element.getPosition().z);
            offset += spacing;
        }
    }

    @Override protected final void arrangeHead() {
        float offset = 0.0F;
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            element.setPosition(offset, element.getPosition().y, element.getPosition().z);
            offset += spacing;
        }

    }

    @Override protected final void arrangeTail() {
        // The last item lands at 0: three items at spacing 100 get -200, -100, 0, while HEAD gives
        // 0, 100, 200.
        float offset = -(spacing * (items.size() - 1));
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            element.setPosition(offset, element.getPosition().y, element.getPosition().z);
            offset += spacing;
        }
    }

    @Override public final float getStart() {
        // With no items, start and end are both 0, so an empty layout has extent 0.
        if (items.size() == 0)
            return 0;
        return ((GuiElement) items.get(0)).getPosition().x;
    }

    @Override public final float getEnd() {
        if (items.size() == 0)
            return 0;
        return ((GuiElement) items.get(items.size() - 1)).getPosition().x;
    }

    @Override public final float getExtent() {
        return getEnd() - getStart();
    }
}
