/*
 * Collects settings for a dock and builds it in one step: create names the container, the setters
 * return the builder for chaining, and build applies the stored values. Defaults are spacing 100,
 * offset 100, CENTER style and position (0, 0).
 */
package com.quateria.kingssmith.utils.dock;

import com.quateria.kingssmith.utils.dockingContainer.DOCKING_STYLE;

import she.jME.simpleGUI.widgets.GuiElement;

public final class DockContainerBuilder {

    private String name;
	private float spacing = 100.0F;
	private float offset = 100.0F;
    private DOCKING_STYLE dockingStyle = DOCKING_STYLE.CENTER;
    private GuiElement[] children = new GuiElement[0];
    private float positionX = 0.0F;
    private float positionY = 0.0F;
	private boolean horizontal = false;

    public static DockContainerBuilder create(String containerName) {
        return new DockContainerBuilder(false, containerName);
    }

    private DockContainerBuilder(boolean horizontal, String containerName) {
        this.name = containerName;
	}

    /**
     * Children are added first, then the style, then the position with the container's existing z,
     * and last the offset. Its setOffset runs the final updateLayout, so the background reflects
     * every earlier setting. The container class comes from the horizontal flag, which starts
     * false.
     */
    public final DockContainer build() {
        DockContainer container = horizontal ?
            new HorizontalDockContainer(name, spacing) :
            new VerticalDockContainer(name, spacing);

        for (GuiElement child : children) {
            container.addChild(child);
        }
        container.setDockingStyle(dockingStyle);
        float positionZ = container.getPosition().z;
        container.setPosition(this.positionX, positionY, positionZ);
        container.setOffset(offset);
        return container;
    }

	public final DockContainerBuilder setSpacing(float spacing) {
		this.spacing = spacing;
		return this;
	}

    public final DockContainerBuilder setOffset(float offset) {
        this.offset = offset;
        return this;
    }

	public final DockContainerBuilder setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
		return this;
	}

    public final DockContainerBuilder setDockingStyle(DOCKING_STYLE dockingStyle) {
        this.dockingStyle = dockingStyle;
        return this;
    }
}
