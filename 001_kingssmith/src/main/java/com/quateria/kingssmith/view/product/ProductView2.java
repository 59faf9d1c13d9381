/*
 * Declares a product view that exposes its main sprite and scene node, lets callers show or hide
 * its stored and icon forms, scale it, refresh its layout and reset it, and returns the repairable
 * product it shows.
 */
package com.quateria.kingssmith.view.product;

import com.jme.scene.Node;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import she.jME.simpleGUI.widgets.GuiElement;

public interface ProductView2 {
	public GuiElement getMainSprite();
	public GuiElement setStoredVisible(boolean visible);
	public GuiElement setIconVisible(boolean visible);
	public RepairableProduct getStatus();
	public void setScale(float scale);
	public float getScale();
	public void updateLayout();
	public void reset();
	public Node getNode();
}
