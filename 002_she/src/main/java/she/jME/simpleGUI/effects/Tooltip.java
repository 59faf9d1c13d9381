/*
 * Shows a tooltip next to the cursor when its owner gets a region press, and hides it on a tap.
 * The tooltip's node hangs under the owner's node, so it moves with the owner. Its events are
 * forwarded to the owner, so pressing the tooltip counts as pressing the owner.
 */
package she.jME.simpleGUI.effects;

import com.jme.math.Vector3f;

import she.jME.simpleGUI.widgets.EventForwarder;
import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.GuiElement;

public final class Tooltip extends ClickAdapter 
{
	private GuiElement owner;
	private GuiElement tooltip;
	private Vector3f offset;
	private boolean enabled = true;
	
	public Tooltip(GuiElement owner, GuiElement tooltip, Vector3f offset)
	{
		this();
		
		this.owner = owner;
		this.owner.addListener(this);
		this.tooltip = tooltip;
		this.owner.getNode().attachChild(this.tooltip.getNode());
		this.tooltip.addListener(new EventForwarder(this.owner));
		this.tooltip.setVisible(false);
		
		setOffset(offset);
	}
	
	private Tooltip()
	{
		setOffset(new Vector3f(50, 25, 0));
	}
	
	public final void setOffset(Vector3f offset)
	{
		// Cloned, so later changes to the caller's vector leave this offset unchanged.
		this.offset = offset.clone();
	}
	
	public final void setEnabled(boolean e)
	{
		enabled = e;
		if (! enabled)
			hide();
	}
	
	private void hide()
	{
		tooltip.setVisible(false);
	}
	
	@Override
	public final void onTap() 
	{
		if (! enabled) return;
		hide();
	}
	
	@Override
	public final void onRegionPress(int x, int y, int xSize, int ySize)
	{
		if (! enabled) return;
		
		//get the absolute position of the owner
		owner.getNode().updateWorldVectors();
		Vector3f pos = owner.getNode().getWorldTranslation();
		
		//set tooltip at cursor, with offset
		tooltip.setPosition(x - pos.x + offset.x, y - pos.y + offset.y, 1);
		
		tooltip.setVisible(true);
	}
}
