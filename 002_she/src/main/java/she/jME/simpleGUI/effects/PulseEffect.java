package she.jME.simpleGUI.effects;

import com.jme.math.Vector3f;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.transformers.ScaleTransformer;

/**
 * creates a pulsing effect on a given GuiElement
 */

public final class PulseEffect extends ClickAdapter
{
	private ScaleTransformer scaler;
	private GuiElement target;
	
	/**
	 * constructor with parameters for scaling
	 * 
	 * @param target the GuiElement to act on
	 * @param xScale x scale factor (unused)
	 * @param yScale y scale factor (unused)
	 */
	
	private PulseEffect(final GuiElement target, final float xScale, final float yScale)
	{
		// Keyframes multiply the node's scale as captured at focus, so the pulse ends at 1.2 by
		// 1.2 of that scale after 0.4 seconds.
		this.target = target;
		scaler = new ScaleTransformer();
		scaler.addKeyframe(0.0f, new Vector3f(1.0f, 1.0f, 1.0f));
		scaler.addKeyframe(0.1f, new Vector3f(1.1f, 1.4f, 1.0f));
		scaler.addKeyframe(0.2f, new Vector3f(1.4f, 1.1f, 1.0f));
		scaler.addKeyframe(0.3f, new Vector3f(1.1f, 1.2f, 1.0f));
		scaler.addKeyframe(0.4f, new Vector3f(1.2f, 1.2f, 1.0f));
		// Repeat type 0 makes the transformer stop and hold at its last keyframe.
		scaler.setRepeatType(0);
	}
	
	/**
	 * another constructor with assumable scaling
	 * 
	 * @param target the GuiElement to act on
	 */
	
	public PulseEffect(final GuiElement target)
	{
		this(target, 1.0f, 1.0f);
	}
	
	/**
	 * actions to perform on focus
	 */
	
	@Override
	public final void onFocus()
	{
		// Attaching on every focus captures the node's current scale as the base.
		scaler.attachSpatial(target.getNode());
		target.getNode().addController(scaler);
	}
	
	/**
	 * actions to perform on tap
	 */
	
	@Override
	public final void onTap()
	{
		// Removing the controller first stops further updates. Reset only rewinds time, so the
		// scale is set back to 1 here.
		target.getNode().removeController(scaler);
		scaler.reset();
		target.getNode().setLocalScale(1.0f);
	}
}
