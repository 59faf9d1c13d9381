package she.jME.simpleGUI.widgets;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.BlendState;
import com.jme.scene.state.BlendState.DestinationFunction;
import com.jme.scene.state.BlendState.SourceFunction;
import com.jme.scene.state.BlendState.TestFunction;
import com.jme.system.DisplaySystem;

import she.jME.animationManager.AnimationManager;
import she.jME.simpleGUI.SIMPLE_GUI_OBJECT_STATE;

/**
 * A simple button.
 *
 */
public final class Button extends BaseGuiObject {

    private Quad quad;
    private float width;
    private float height;
    private AnimationManager animator;
    private boolean disabledFlag = false;

    /**
     * Creates a new button.
     * @param name Button object unique name
     */
    public Button(final String name) {
        super(name);

        quad = new Quad("SimpleGUIButton_quad");
        quad.setUserData("ISimpleGUIObject", new SavableWeakRef(this));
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
        // Unlike GuiImage, the quad is bound through the constructor.
        animator = new AnimationManager(quad);
        // The button also listens to its own events.
        addListener(new ButtonStateListener(this));
    }

    /**
     * Set widget pixel size.
     * @param xSize image pixel width for display
     * @param ySize image pixel height for display
     */
    public final void setSize(final float xSize, final float ySize) {
        width = xSize;
        height = ySize;
        quad.resize(width, height);
        quad.setModelBound(new OrientedBoundingBox());
        quad.updateModelBound();
    }

    /**
     * Restores the widget's z rotation to 0.
     */
    public final void resetAnimator() {
        quad.getLocalRotation().loadIdentity();
    }

    /**
     * Set button's image, shown when button is normal.
     * @param texName texture shown for 'normal' button state
     */
    public final void setDefaultTexture(final String texName) {
        // Images are keyed by the state's toString(), which is the name setState plays. Both must
        // use the same key.
        animator.addSimpleAnimation(SIMPLE_GUI_OBJECT_STATE.DEFAULT.toString(), texName);

        // Replays the current state so a replaced image shows at once. A disabled button with a
        // disabled image keeps showing that image.
        if (state == SIMPLE_GUI_OBJECT_STATE.DEFAULT) {
            setState(SIMPLE_GUI_OBJECT_STATE.DEFAULT);
        }
    }

    /**
     * Set button's image, shown when button is hovered.
     * @param texName texture shown for 'hovered' button state
     */
    public final void setHoverTexture(final String texName) {
        animator.addSimpleAnimation(SIMPLE_GUI_OBJECT_STATE.HOVERED.toString(), texName);

        if (state == SIMPLE_GUI_OBJECT_STATE.HOVERED) {
            setState(SIMPLE_GUI_OBJECT_STATE.HOVERED);
        }
    }

    /**
     * Set button's image, shown when button is pressed.
     * @param texName texture shown for 'pressed' button state
     */
    public final void setPressedTexture(final String texName) {
        animator.addSimpleAnimation(SIMPLE_GUI_OBJECT_STATE.PRESSED.toString(), texName);

        if (state == SIMPLE_GUI_OBJECT_STATE.PRESSED) {
            setState(SIMPLE_GUI_OBJECT_STATE.PRESSED);
        }
    }

    /**
     * Set button's image, shown when button is disabled (!inputEnabled).
     * @param texName texture shown for 'disabled' button state
     */
    public final void setDisabledImage(final String texName) {
        // The disabled image has its own key, apart from the state images. disabledFlag records
        // that one exists.
        animator.addSimpleAnimation("disabledButton", texName);
        disabledFlag = true;

        if (!isInputEnabled()) {
            animator.playAnimation("disabledButton");
        }
    }

    /**
     * Set current state for button.
     * @param newState state type
     */
    @Override
    public final void setState(final SIMPLE_GUI_OBJECT_STATE newState) {
        super.setState(newState);

        // A disabled button with no disabled image falls through and shows its normal state image.
        if (!isInputEnabled()) {
            if (disabledFlag) {
                animator.playAnimation("disabledButton");
                return;
            }
        }

        animator.playAnimation(newState.toString());
    }

    /**
     * Set button's enabled flag.
     * Displays the button either as enabled/disabled.
     * @param newEnabledValue new Input enabled mode for GuiElement
     */
    @Override
    public final void setEnabled(final boolean newEnabledValue) {
        super.setEnabled(newEnabledValue);
        // Replays the current state so the image switches between the disabled image and the state
        // image.
        setState(state);
    }

    @Override
    protected final void copyStateTo(final BaseGuiObject object) {
        super.copyStateTo(object);
        final Button refer = (Button) object;
        refer.setSize(width, height);
        refer.animator = animator.copy();
        refer.animator.setSpatial(refer.quad);
        refer.disabledFlag = disabledFlag;
        // A copy always starts in DEFAULT, whatever state the source was in.
        refer.setState(SIMPLE_GUI_OBJECT_STATE.DEFAULT);
    }
}
