/*
 * Vertical dock: the layout spaces items along y, and layoutChildren swaps the arguments so the
 * background is offset wide and total size tall, with its y centered on the items' midpoint.
 */
package com.quateria.kingssmith.utils.dock;

import com.quateria.kingssmith.utils.dockingContainer.DOCKING_STYLE;
import com.quateria.kingssmith.utils.dockingContainer.DockingLayout;

final class VerticalDockContainer extends DockContainer {
    VerticalDockContainer(String containerName, float spacing) {
        super(containerName);
        this.layout = DockingLayout.createVertical(spacing, DOCKING_STYLE.CENTER);
    }

    @Override protected final void layoutChildren(float x, float y, float layoutCenter) {
        this.background.setSize(y, x);
        float posX = this.background.getPosition().x;
        float posZ = this.background.getPosition().z;
        this.background.setPosition(posX, layoutCenter, posZ);
    }
}
