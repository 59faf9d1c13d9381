/*
 * Keeps a row or column of GUI elements inside an inner Container and sizes a transparent
 * background image to cover them. Each mutator first updates the DockingLayout, which repositions
 * the items. It then calls updateLayout, which passes the layout's total size, the stored offset
 * and the midpoint of the first and last item to the subclass's layoutChildren. Subclasses must
 * assign layout in their constructor before any mutator runs, since this constructor leaves it
 * null.
 */
package com.quateria.kingssmith.utils.dock;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.utils.dockingContainer.DOCKING_STYLE;
import com.quateria.kingssmith.utils.dockingContainer.DockingLayout;

import java.util.List;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.EventForwarder;
import she.jME.simpleGUI.widgets.BaseGuiObject;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

public abstract class DockContainer extends BaseGuiObject {

    private Container container;
    protected GuiImage background;
    protected DockingLayout layout;
    private float offset;

    DockContainer(String containerName) {
        super(containerName);

        this.container = new Container(containerName + "_MacDockContainer");
        node.attachChild(container.getNode());

        background = new GuiImage(containerName + "_MacDockContainerBackground");
        // Alpha 0 leaves the background invisible, while its size and position still follow the
        // layout.
        background.setColor(new ColorRGBA(1.0F, 1.0F, 1.0F, 0.0F));
        container.addChild(background, 0.0F);

		container.addListener(new EventForwarder(this));
	}

	public final void setDockingStyle(DOCKING_STYLE dockingStyle) {
		layout.setDockingStyle(dockingStyle);
		updateLayout();
	}

	public final void addChild(GuiElement child) {
        container.addChild(child, 1.0F);
        layout.addItem(child);
        updateLayout();
    }

	public final void removeChild(GuiElement child) {
        container.removeChild(child);
        layout.removeItem(child);
        updateLayout();
    }

    private void updateLayout() {
        float layoutCenter = (layout.getStart() + layout.getEnd()) / 2;
        layoutChildren(layout.getTotalSize(), offset, layoutCenter);
    }

    protected abstract void layoutChildren(float x, float y, float layoutCenter);

    public final List getChildren() {
		return layout.getItems();
    }

	public final void setOffset(float offset) {
        this.offset = offset;
        updateLayout();
    }
}
