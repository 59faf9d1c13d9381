/*
 * Places items top to bottom along y, with y falling by spacing per item, and reads the first and
 * last item's y for the bounds.
 */
package com.quateria.kingssmith.utils.dockingContainer;

import she.jME.simpleGUI.widgets.GuiElement;

final class VerticalLayout extends DockingLayout {

    VerticalLayout(float spacing) {
        super(spacing);
    }

    @Override protected final void arrangeCenter() {
        // Example: three items at spacing 100 start at 100, giving y of 100, 0, -100.
        float offset = spacing * (items.size() - 1) / 2;
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            element.setPosition(element.getPosition().x, offset, element.getPosition().z);
            offset -= spacing;
        }
    }

    @Override protected final void arrangeHead() {
        float offset = 0.0F;
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            element.setPosition(element.getPosition().x, offset, element.getPosition().z);
            offset -= spacing;
        }
    }

    @Override protected final void arrangeTail() {
        // The last item ends at 0: three items at spacing 100 get 200, 100, 0, while HEAD gives 0,
        // -100, -200.
        float offset = spacing * (items.size() - 1);
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            element.setPosition(element.getPosition().x, offset, element.getPosition().z);
            offset -= spacing;
        }
    }

    @Override public final float getStart() {
        if (items.size() == 0)
            return 0;
        return ((GuiElement) items.get(0)).getPosition().y;
    }

    @Override public final float getEnd() {
        if (items.size() == 0)
            return 0;
        return ((GuiElement) items.get(items.size() - 1)).getPosition().y;
    }

    @Override public final float getExtent() {
        // The first item has the largest y, so start minus end keeps the extent positive, e.g. 100
        // - (-100) = 200.
        return getStart() - getEnd();
    }
}
