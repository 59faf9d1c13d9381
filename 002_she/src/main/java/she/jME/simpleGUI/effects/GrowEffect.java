/*
 * Grows a GUI element's node on focus and resets it on tap: a scaler keyed from scale 1 at time 0
 * to the given factors at time 0.1 is activated by onFocus, while onTap deactivates it, calls
 * start and sets the node's local scale back to 1.
 */
package she.jME.simpleGUI.effects;

import com.jme.math.Vector3f;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.GuiElement;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;

public final class GrowEffect extends ClickAdapter
{
	private SpatialScaler scaler;
	private GuiElement target;
	
	public GrowEffect(GuiElement target, float xScale, float yScale, float zScale)
	{
		this.target = target;
		scaler = new SpatialScaler(target.getNode());
		scaler.setScale(0, new Vector3f(1,1,1));
		scaler.setScale(0.1f, new Vector3f(xScale, yScale, zScale));
		scaler.setActive(false);
	}
	
	public GrowEffect(GuiElement target)
	{
		// The default grows each axis to 1.2 times.
		this(target, 1.2f, 1.2f, 1.2f);
	}
	
	@Override
	public final void onFocus()
	{
		scaler.setActive(true);
	}
	
	@Override
	public final void onTap()
	{
		scaler.setActive(false);
		scaler.start();
		target.getNode().setLocalScale(1);
	}
}
