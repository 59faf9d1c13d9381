package she.jME.simpleGUI.widget.text;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.BlendState;
import com.jme.system.DisplaySystem;

import she.jME.animationManager.AnimationManager;
import she.jME.simpleGUI.widgets.BaseGuiObject;
import she.jME.simpleGUI.widgets.SavableWeakRef;

/**
 * Represents one single letter to be shown on screen.
 *
 */
public final class Letter extends BaseGuiObject {

	private Quad quad;
	private AnimationManager animation;

	/**
	 * Creates a new single letter GUI object
	 * @param name Name of the object	
	 * @param someLetter The letter it represents
	 */
	public Letter(String name, char someLetter) {
		super(name);
		quad = new Quad("Letter_"+name);
		// Stores this Letter on the quad under the key ISimpleGUIObject, so code holding only the
		// quad can find it.
		quad.setUserData("ISimpleGUIObject", new SavableWeakRef(this));
		
		//Transparency settings
		BlendState texState = DisplaySystem.getDisplaySystem().getRenderer().createBlendState();
        // Source alpha over one-minus-source-alpha blends glyph edges, and the alpha test drops
        // texels that fail GreaterThan against the state's reference value.
        texState.setBlendEnabled(true);
        texState.setSourceFunctionAlpha(BlendState.SourceFunction.SourceAlpha);
        texState.setDestinationFunctionAlpha(BlendState.DestinationFunction.OneMinusSourceAlpha);
        texState.setTestEnabled(true);
        texState.setTestFunction(BlendState.TestFunction.GreaterThan);
        texState.setEnabled(true);
        quad.setRenderState(texState);
        quad.setRenderQueueMode(3);
		
		// Needed after setRenderState so the blend state takes effect for this quad.
		quad.updateRenderState();
		node.attachChild(quad);
		animation = new AnimationManager(quad);
	}
	
	/**
	 * Sets the size of the letter.<br>
	 * An OBB is used as the model bound.
	 * @param width The width of the letter
	 * @param height The height of the letter
	 */
	public final void setSize(float width, float height) {
		quad.resize(width, height);
		
		// A fresh bound followed by updateModelBound keeps the bound matching the resized
		// geometry.
		quad.setModelBound(new OrientedBoundingBox());
		quad.updateModelBound();
	}
	
	/**
	 * Sets the texture to the tile at the given position
	 * @param fontName Name of the font to use for letters
	 * @param columns Columns in the texture
	 * @param rows Rows in the texture
	 * @param row The row of the tile
	 * @param column The column of the tile
	 */
	public final void setTexture(String fontName, int columns, int rows, int row, int column) {
		// The fixed name ties playAnimation to the grid animation added just before it.
		String animName = "letterTexture";
		
		//Add and prepare animation
		animation.addGridAnimation(animName, fontName, columns, rows, row, column);
		animation.playAnimation(animName);
	}
	
}
