/*
 * Horizontal dock: the layout spaces items along x, and layoutChildren makes the background as
 * wide as the total size and as tall as the offset, with its x centered on the items' midpoint.
 */
package com.quateria.kingssmith.utils.dock;

import com.quateria.kingssmith.utils.dockingContainer.DOCKING_STYLE;
import com.quateria.kingssmith.utils.dockingContainer.DockingLayout;

final class HorizontalDockContainer extends DockContainer {
    HorizontalDockContainer(String containerName, float spacing) {
        super(containerName);
        this.layout = DockingLayout.createHorizontal(spacing, DOCKING_STYLE.CENTER);
	}

    @Override protected final void layoutChildren(float x, float y, float layoutCenter) {
        this.background.setSize(x, y);
        float posY = this.background.getPosition().y;
        float posZ = this.background.getPosition().z;
        this.background.setPosition(layoutCenter, posY, posZ);
    }
}
