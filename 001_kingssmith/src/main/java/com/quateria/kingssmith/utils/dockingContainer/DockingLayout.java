/*
 * Holds an ordered list of GUI elements and positions them along one axis by spacing, with the
 * docking style choosing where the row is anchored. Each add, remove or style change rearranges
 * all items. Subclasses supply the per-style placement and read the first and last item back to
 * report start, end and extent. getTotalSize adds one spacing to the extent.
 */
package com.quateria.kingssmith.utils.dockingContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import she.exception.SHEException;
import she.jME.simpleGUI.widgets.GuiElement;

public abstract class DockingLayout {

	private List listeners;
	protected List items;
	protected final float spacing;
	private DOCKING_STYLE dockingStyle = DOCKING_STYLE.CENTER;

    DockingLayout(float spacing) {
		this.spacing = spacing;
        this.listeners = new CopyOnWriteArrayList();
        this.items = new ArrayList();
	}

	public static DockingLayout createHorizontal(float spacing, DOCKING_STYLE dockingStyle) {
        DockingLayout adhesive = new HorizontalLayout(spacing);
        adhesive.setDockingStyle(dockingStyle);
        return adhesive;
    }

    public static DockingLayout createVertical(float spacing, DOCKING_STYLE dockingStyle) {
        DockingLayout adhesive = new VerticalLayout(spacing);
        adhesive.setDockingStyle(dockingStyle);
        return adhesive;
    }

	public final void addItem(GuiElement element) {
        this.items.add(element);
        this.arrange(this.dockingStyle);
        for (Object listener : this.listeners) {
            // listeners are iterated but get no callback
        }
	}

	public final void removeItem(GuiElement element) {
        this.items.remove(element);
        this.arrange(this.dockingStyle);
        for (Object listener : this.listeners) {
            // listeners are iterated but get no callback
        }
    }

	public final void setDockingStyle(DOCKING_STYLE dockingStyle) {
		// The new style is arranged before it is stored, so arrange takes it as an argument rather
		// than reading the field.
		this.arrange(dockingStyle);
		DOCKING_STYLE old = this.dockingStyle;
        this.dockingStyle = dockingStyle;
        for (Object listener : this.listeners) {
            // listeners are iterated but get no callback
        }
	}

	private void arrange(DOCKING_STYLE style) {
        for (Object o : this.items) {
            GuiElement element = (GuiElement) o;
            // Every item is first reset to (0, 0) with its z kept; the style methods then set only
            // the layout axis, so the other axis ends at 0.
            element.setPosition(0.0F, 0.0F, element.getPosition().z);
        }

		if (style == DOCKING_STYLE.CENTER)
			this.arrangeCenter();
		else if (style == DOCKING_STYLE.HEAD)
			this.arrangeHead();
		else if (style == DOCKING_STYLE.TAIL)
			this.arrangeTail();
		else
			throw new SHEException("Unknown DOCKING_STYLE: " + style.toString());
	}

	protected abstract void arrangeCenter();

	protected abstract void arrangeHead();

	protected abstract void arrangeTail();

	public final List getItems() {
		return Collections.unmodifiableList(this.items);
    }

	public abstract float getStart();

	public abstract float getEnd();

	public abstract float getExtent();

	/**
	 * Example: three items at spacing 100 span an extent of 200, giving a total size of 300.
	 */
	public final float getTotalSize() {
		return this.getExtent() + this.spacing;
	}
}
