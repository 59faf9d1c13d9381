/*
 * Loads one texture and applies it to a spatial as a texture render state, optionally stepping
 * through tiles of the image. The setters must be called before load, which picks one of three
 * setups from them, and load must run before attach, which uses the state load creates. For tiled
 * setups, rows and columns must be positive or the AnimatedSingleTexture constructor throws.
 */
package she.jME.animationManager;

import com.jme.image.Texture;
import com.jme.image.Texture.MagnificationFilter;
import com.jme.image.Texture.MinificationFilter;
import com.jme.scene.Spatial;
import com.jme.scene.state.RenderState;
import com.jme.scene.state.TextureState;
import com.jme.system.DisplaySystem;
import com.jme.util.TextureManager;

public class TextureAnimation implements Animation {
    private String texturePath;
    private boolean animated;
    private int rows;
    private int columns;
    private int initialRow = -1;
    private int initialColumn = -1;
    private float speed;
    private TextureState textureState;
    private AnimatedSingleTexture animatedTexture;

    public final void load() {
        if (animated) {
            textureState = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
            // getResource resolves a path without a leading slash relative to this class's
            // package.
            Texture tex = TextureManager.loadTexture(TextureAnimation.class.getResource(texturePath), MinificationFilter.Trilinear, MagnificationFilter.Bilinear);
            textureState.setTexture(tex);
            animatedTexture = new AnimatedSingleTexture(tex, columns, rows, speed);
            animatedTexture.setActive(true);
        } else if (initialRow != -1 && initialColumn != -1) {
            textureState = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
            Texture tex = TextureManager.loadTexture(TextureAnimation.class.getResource(texturePath), MinificationFilter.Trilinear, MagnificationFilter.Bilinear);
            textureState.setTexture(tex);
            animatedTexture = new AnimatedSingleTexture(tex, columns, rows, Float.MAX_VALUE);
            animatedTexture.setActive(false);
            
            // Frames are numbered row by row: with 4 columns, row 1 and column 2 give frame 6,
            // shifting the texture by 2/4 in x and 1/rows in y; setFrame ignores out-of-range
            // frames.
            int frame = initialRow * columns + initialColumn;
            animatedTexture.setFrame(frame);
        } else {
            textureState = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
            Texture tex = TextureManager.loadTexture(TextureAnimation.class.getResource(texturePath), MinificationFilter.Trilinear, MagnificationFilter.Bilinear);
            textureState.setTexture(tex);
        }
    }

    public final void attach(Spatial spatial) {
        spatial.setRenderState(textureState);
        spatial.updateRenderState();
        
        // A fixed tile needs no controller, because load already set its translation and scale on
        // the texture.
        if (animated) {
            spatial.addController(animatedTexture);
        }
    }

    public final void detach(Spatial spatial) {
        spatial.clearRenderState(RenderState.RS_TEXTURE);
        spatial.updateRenderState();

        if (animated) {
            spatial.removeController(animatedTexture);
        }
    }

    public final void setTexturePath(String texturePath) {
        this.texturePath = texturePath;
    }

    public final void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setInitialRow(int initialRow) {
        this.initialRow = initialRow;
    }

    public final void setInitialColumn(int initialColumn) {
        this.initialColumn = initialColumn;
    }
}
