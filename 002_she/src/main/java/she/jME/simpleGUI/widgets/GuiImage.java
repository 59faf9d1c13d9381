package she.jME.simpleGUI.widgets;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.BlendState;
import com.jme.scene.state.BlendState.DestinationFunction;
import com.jme.scene.state.BlendState.SourceFunction;
import com.jme.scene.state.BlendState.TestFunction;
import com.jme.scene.state.MaterialState;
import com.jme.scene.state.MaterialState.ColorMaterial;
import com.jme.system.DisplaySystem;

import she.jME.animationManager.Animator;
import she.jME.animationManager.AnimationManager;

/**
 * Simple picture Widget. Supports simple textures and animations.
 */
public final class GuiImage extends BaseGuiObject {
    private Quad quad = new Quad("SimpleGUIImage_quad");
    private float width;
    private float height;
    private AnimationManager animator;
    private String currentState;

    /**
     * Creates a new Image Widget.
     * @param name image name
     */
    public GuiImage(final String name) {
        super(name);
        quad.setUserData("ISimpleGUIObject", new SavableWeakRef(this));
        // Texture alpha blends with what lies behind the quad, and the alpha test is enabled with
        // GreaterThan.
        final BlendState blendState =
                DisplaySystem.getDisplaySystem().getRenderer().createBlendState();
        blendState.setBlendEnabled(true);
        blendState.setSourceFunctionAlpha(SourceFunction.SourceAlpha);
        blendState.setDestinationFunctionAlpha(DestinationFunction.OneMinusSourceAlpha);
        blendState.setTestEnabled(true);
        blendState.setTestFunction(TestFunction.GreaterThan);
        blendState.setEnabled(true);
        quad.setRenderState(blendState);
        quad.updateRenderState();
        node.attachChild(quad);
        // The animation manager drives the texture shown on this quad.
        animator = new AnimationManager();
        animator.setSpatial(quad);
    }

    /**
     * sets image color.
     * @param clr new color
     */
    public final void setColor(final ColorRGBA clr) {
        // ColorMaterial.Diffuse makes the default colour feed the material's diffuse term. The
        // blend state set in the constructor stays, because it is a different state type.
        quad.setDefaultColor(clr);
        final MaterialState matState = DisplaySystem.getDisplaySystem().getRenderer()
                .createMaterialState();
        matState.setColorMaterial(ColorMaterial.Diffuse);
        quad.setRenderState(matState);
        quad.updateRenderState();
    }

    /**
     * sets image size.
     * @param xSize image pixel width for display
     * @param ySize image pixel height for display
     */
    public final void setSize(final float xSize, final float ySize) {
        width = xSize;
        height = ySize;
        // The size has changed, so a fresh bounding box is fitted to the new geometry.
        quad.resize(width, height);
        quad.setModelBound(new OrientedBoundingBox());
        quad.updateModelBound();
    }

    /**
     * Get Image Widget pixel width.
     * @return image width, in pixels
     */
    public final float getWidth() {
        return width;
    }

    /**
     * Get Image Widget pixel height.
     * @return image height, in pixels
     */
    public final float getHeight() {
        return height;
    }

    /**
     * Restores the widget's z rotation to 0.
     */
    public final void resetAnimator() {
        quad.getLocalRotation().loadIdentity();
    }

    /**
     * Sets a simple static image.
     * @param state   image state name. Any string will be accepted. Different states can utilize
     *                different images.
     * @param texName texture name
     */
    public final void addTexture(final String state, final String texName) {
        // Asking again for the state already shown does nothing, even with a different texture. A
        // null state throws here.
        if (state.equals(currentState)) {
            return;
        }

        animator.addSimpleAnimation(state, texName);
        animator.playAnimation(state);
        currentState = state;
    }

    /**
     * Sets a static image part from a texture.
     * @param state   image state name. Any string will be accepted. Different
     *                states can utilize different textures/image parts.
     * @param texName texture name to slice image from.
     * @param x       x part number
     * @param y       y part number
     * @param stepX   grid horizontal cell width
     * @param stepY   grid vertical cell height
     */
    public final void addFrame(final String state,
                                     final String texName,
                                     final int x,
                                     final int y,
                                     final int stepX,
                                     final int stepY) {
        if (state.equals(currentState)) {
            return;
        }

        // x and y pick a grid cell, and stepX and stepY give the cell size in the texture.
        animator.addGridAnimation(state, texName, x, y, stepX, stepY);
        animator.playAnimation(state);
        currentState = state;
    }

    /**
     * Sets a animated image.
     * @param state    animation state name. Any string will be accepted. Different states can
     *                 utilize different animations.
     * @param texName  texture name to slice the animation from.
     * @param startx   start frame x coord
     * @param starty   start frame y coord
     * @param interval speed at which to show the frames.
     */
    public final void addAnimation(final String state,
                                   final String texName,
                                   final int startx,
                                   final int starty,
                                   final float interval) {
        if (state.equals(currentState)) {
            return;
        }

        animator.addDynamicAnimation(state, texName, startx, starty, interval);
        animator.playAnimation(state);
        currentState = state;
    }

    /**
     * Gets an animation.
     * @param state animation state name
     * @return animation assigned to the state
     * @see Animator
     */
    public final Animator getAnimator(final String state) {
        return animator.getAnimator(state);
    }

    /**
     * Shows the assigned texture part to the specified state.
     * @param state image state name
     */
    public final void showTexture(final String state) {
        // Only plays a state that was added earlier with addTexture, addFrame or addAnimation.
        if (state.equals(currentState)) {
            return;
        }

        animator.playAnimation(state);
        currentState = state;
    }

    @Override
    protected final void copyStateTo(final BaseGuiObject object) {
        super.copyStateTo(object);
        final GuiImage refer = (GuiImage) object;
        refer.setSize(width, height);
        // The copy gets its own animator bound to its own quad. Otherwise both widgets would drive
        // the source quad.
        refer.animator = animator.copy();
        refer.animator.setSpatial(refer.quad);
        // The copy's currentState starts out null, so this always plays. A source that has shown
        // no state yet gives a copy that shows none either.
        if (currentState != null) {
            refer.showTexture(currentState);
        }
    }

    /**
     * Creates a copy of this Image.
     * @return Copy of the image widget
     */
    public final GuiImage createCopy() {
        // The copy is named after the source with "_copy" added.
        final GuiImage widget = new GuiImage(getName() + "_copy");
        copyStateTo(widget);
        return widget;
    }
}
