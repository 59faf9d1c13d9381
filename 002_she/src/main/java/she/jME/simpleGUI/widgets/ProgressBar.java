package she.jME.simpleGUI.widgets;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.BlendState;
import com.jme.scene.state.BlendState.DestinationFunction;
import com.jme.scene.state.BlendState.SourceFunction;
import com.jme.scene.state.BlendState.TestFunction;
import com.jme.scene.state.MaterialState;
import com.jme.scene.state.MaterialState.ColorMaterial;
import com.jme.system.DisplaySystem;

import she.exception.SHEException;

/**
 * A simple progress bar.
 */
public final class ProgressBar extends BaseGuiObject {
    private float width;
    private float height;
    private float marginX;
    private float marginY;
    private float innerWidth;
    private float innerHeight;
    private GuiImage border;
    private Quad darkQuad;
    private Quad lightQuad;
    private float progress;
    private ColorRGBA lightColor;
    private ColorRGBA darkColor;
    private String text;
    private boolean lightBlended = false;
    private boolean darkBlended = false;

    /**
     * Creates a new Progress Bar.
     * @param name name of progressbar
     */
    public ProgressBar(final String name) {
        super(name);

        // The dark quad sits at z 0, the light quad at z 1 and the border at z 2, so the border
        // draws over the light bar and the light bar over the dark one.
        darkQuad = new Quad("SimpleGUIProgressbar_DarkFluidQuad");
        // Both fill quads carry a weak reference back to this bar, as every widget quad here does.
        darkQuad.setUserData("ISimpleGUIObject", new SavableWeakRef(this));
        darkQuad.setLocalTranslation(0, 0, 0);
        darkQuad.updateRenderState();
        node.attachChild(darkQuad);

        lightQuad = new Quad("SimpleGUIProgressbar_LightFluidQuad");
        lightQuad.setUserData("ISimpleGUIObject", new SavableWeakRef(this));
        lightQuad.setLocalTranslation(0, 0, 1);
        lightQuad.updateRenderState();
        node.attachChild(lightQuad);

        border = new GuiImage("SimpleGUIProgressbar_BorderImage");
        border.setPosition(0, 0, 2);
        node.attachChild(border.getNode());
        // Input that lands on the border image is passed on to this progress bar, so the bar and
        // its border act as one widget.
        border.addListener(new EventForwarder(this));
    }

    /**
     * Set the progress bar's pixel size. Must be called before setting margins.
     * @param width  progress bar width, in pixels
     * @param height progress bar height, in pixels
     */
    public final void setSize(final float width, final float height) {
        this.width = width;
        this.height = height;
        border.setSize(width, height);
    }

    /**
     * Set the margin values for the progressbar. Must be called before setProgress.
     * @param marginX X margin for dark and light quads
     * @param marginY Y margin for dark and light quads
     */
    public final void setPadding(final float marginX, final float marginY) {
        // Each margin must leave a positive inner size. With width 100, marginX 50 is rejected
        // because the inner width would be 0. Before setSize the width is 0, so any non-negative
        // margin is rejected.
        if (marginX * 2 >= width) {
            throw new SHEException("Left-Right margin is too big for set width: " + width
                    + ". Left-Right margin: " + marginX + ". Set size first!");
        }

        if (marginY * 2 >= height) {
            throw new SHEException("Top-Bottom margin is too big for set height: " + height
                    + ". Top-Bottom margin: " + marginY + ". Set size first!");
        }

        this.marginX = marginX;
        this.marginY = marginY;

        // With width 200 and marginX 10 the fill quads are 180 wide.
        innerWidth = width - 2 * this.marginX;
        innerHeight = height - 2 * this.marginY;

        darkQuad.resize(innerWidth, innerHeight);
        darkQuad.setModelBound(new OrientedBoundingBox());
        darkQuad.updateModelBound();

        lightQuad.resize(innerWidth, innerHeight);
        lightQuad.setModelBound(new OrientedBoundingBox());
        lightQuad.updateModelBound();
    }

    /**
     * Sets the current progress shown by the Progress Bar's light bar.
     * Must be called with value in range [0..1]
     * @param progressValue progress value; value must be in range [0..1]
     */
    public final void setProgress(final float progressValue) {
        if ((progressValue < 0) || (progressValue > 1)) {
            throw new SHEException("Given progress out of range: " + progressValue
                    + ". Progress must be in range [0..1].");
        }

        progress = progressValue;

        // Progress 0 is stored as 0.01, so the light quad never gets a zero X scale. getProgress
        // then returns 0.01, not 0.
        if (progress < 0.01f) {
            progress = 0.01f;
        }

        lightQuad.setLocalScale(new Vector3f(progress, 1, 1));
        // The quad is centred on the origin, so scaling shrinks it toward the centre. Shifting it
        // left by innerWidth * (1 - progress) / 2 keeps its left edge on the dark bar's left edge.
        // With innerWidth 180 and progress 0.5 the shift is -45, so the bar covers -90..0. This
        // needs innerWidth from setPadding.
        final float posX = innerWidth * (progress - 1) / 2;
        lightQuad.setLocalTranslation(posX, 0, 1);
        lightQuad.updateGeometricState(0, true);
    }

    /**
     * Get the current progress shown by the Progress Bar's light bar.
     * @return the current progress shown by the ProgressBar, in range [0..1]
     */
    public final float getProgress() {
        return progress;
    }

    /**
     * Sets the dark bar color.
     * @param darkColor new Dark bar color.
     */
    public final void setBackgroundColor(final ColorRGBA darkColor) {
        this.darkColor = darkColor;
        darkQuad.setDefaultColor(darkColor);
        final MaterialState darkMatState = DisplaySystem.getDisplaySystem().getRenderer()
                .createMaterialState();
        darkMatState.setColorMaterial(ColorMaterial.Diffuse);
        darkQuad.setRenderState(darkMatState);
    }

    /**
     * Sets the light bar color.
     * @param lightColor new Light bar color.
     */
    public final void setFillColor(final ColorRGBA lightColor) {
        this.lightColor = lightColor;
        lightQuad.setDefaultColor(lightColor);
        final MaterialState lightMatState = DisplaySystem.getDisplaySystem().getRenderer()
                .createMaterialState();
        lightMatState.setColorMaterial(ColorMaterial.Diffuse);
        lightQuad.setRenderState(lightMatState);
    }

    /**
     * Sets the text to show on the Progress Bar.
     * @param text new progress text
     */
    public final void setTexture(final String text) {
        this.text = text;
        // The text is handed to the border as its texture name, under the state "".
        border.addTexture("", text);
    }

    /**
     * Enables blending on the dark bar.
     */
    public final void rebuild() {
        darkBlended = true;
        darkQuad.setRenderState(createBlendState2());
        darkQuad.updateRenderState();
    }

    /**
     * Builds a new alpha blend state with the alpha test on, for each caller.
     */
    private static BlendState createBlendState2() {
        final BlendState transparencyBlendState =
                DisplaySystem.getDisplaySystem().getRenderer().createBlendState();
        transparencyBlendState.setBlendEnabled(true);
        transparencyBlendState.setSourceFunctionAlpha(SourceFunction.SourceAlpha);
        transparencyBlendState.setDestinationFunctionAlpha(DestinationFunction.OneMinusSourceAlpha);
        transparencyBlendState.setTestEnabled(true);
        transparencyBlendState.setTestFunction(TestFunction.GreaterThan);
        transparencyBlendState.setEnabled(true);
        return transparencyBlendState;
    }

    @Override
    protected final void copyStateTo(final BaseGuiObject object) {
        // The order matters: size before margins, because the margins are checked against the
        // width. Margins before progress, because the light bar's offset uses innerWidth.
        super.copyStateTo(object);
        final ProgressBar refer = (ProgressBar) object;
        refer.setTexture(text);
        refer.setSize(width, height);
        refer.setPadding(marginX, marginY);
        refer.setBackgroundColor(darkColor);
        refer.setFillColor(lightColor);

        if (darkBlended) {
            refer.rebuild();
        }

        // The light quad's blend has no public setter, so the flag and the state are set directly
        // on the copy.
        if (lightBlended) {
            refer.lightBlended = true;
            refer.lightQuad.setRenderState(createBlendState2());
            refer.lightQuad.updateRenderState();
        }

        // The stored progress is never below 0.01, so it always passes the range check.
        refer.setProgress(progress);
    }
}
