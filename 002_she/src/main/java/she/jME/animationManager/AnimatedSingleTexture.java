package she.jME.animationManager;

import com.jme.image.Texture;
import com.jme.math.Vector3f;
import com.jme.scene.Controller;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.OutputCapsule;

/**
 * An AnimatedSingleTexture is meant to allow animated playback of textures,
 * on an indexed 2d matrix of tiles.
 *
 * Animated textures need to be bound to an object.
 * 
 */
public class AnimatedSingleTexture extends Controller {

    /**
     * Animates one texture by moving its texture offset across a grid of equal tiles, with frames
     * numbered row by row from 0.
     */
    private static final long serialVersionUID = 1L;

    private Texture base;

    private float width;
    private float height;
    private float frameWidth;
    private float frameHeight;
    private float interval;
    private int frames;
    private int currentFrame;
    private int rows;
    private int columns;
    private boolean forward = true;

    /**
     * Constructor instantiates a new <code>AnimatedSingleTexture</code> object with a
     * base texture. The next parameter specifies the number of tiles the
     * texture is divided into width wise while the last parameter specifies the
     * number of tiles the texture is divided into height wise.
     *
     * @param baseTexture
     *            the texture to animate.
     * @param horizontalTile
     *            the number of horizontal tiles the texture image is divided
     *            into.
     * @param verticalTile
     *            the number of vertical tiles the texture image is divided
     *            into.
     */
    public AnimatedSingleTexture(Texture baseTexture, int horizontalTile, int verticalTile, float speed) {
        if (baseTexture == null) {
            throw new IllegalArgumentException("base was null");
        }

        if (horizontalTile <= 0) {
            throw new IllegalArgumentException("columns is <= 0");
        }

        if (verticalTile <= 0) {
            throw new IllegalArgumentException("rows is <= 0");
        }

        if (speed <= 0) {
            throw new IllegalArgumentException("speed is <= 0");
        }

        base = baseTexture;

        width = base.getImage().getWidth();
        height = base.getImage().getHeight();

        // Tile size in pixels. For example, a 256x128 image cut into 4 columns and 2 rows gives
        // 64x64 tiles.
        frameHeight = height / verticalTile;
        frameWidth = width / horizontalTile;
        interval = 0f;
        // Speed is the time each frame stays on screen, because update advances once the
        // accumulated time reaches it.
        setSpeed(speed);

        rows = verticalTile;
        columns = horizontalTile;
        frames = rows * columns;
        currentFrame = 0;

        base.setTranslation(new Vector3f());
        // Scaling by 1/columns and 1/rows makes one tile fill the texture coordinates, and the
        // translation then picks which tile.
        base.setScale(new Vector3f(1.0f / columns, 1.0f / rows, 1f));

        setRepeatType(Controller.RT_WRAP);

        // Starts inactive, so update does nothing until setActive(true) is called.
        setActive(false);
    }

    /**
     * Sets the frame to show, provides index offset 0.
     *
     * @param frame
     *            the frame to display.
     */
    public final void setFrame(int frame) {
        // Frames outside 0..frames-1 are ignored, and the current frame and offset are left as
        // they were.
        if (frame < 0 || frame >= frames) {
            return;
        }
        currentFrame = frame;
        Vector3f trans = base.getTranslation();
        // The column is frame % columns and the row is the integer quotient. With 4 columns and 2
        // rows on a 256x128 image, frame 5 gives column 1 and row 1, so the offset is (0.25, 0.5).
        float tempX = currentFrame % columns;
        float tempY = currentFrame / columns;
        trans.x = (tempX * frameWidth / width);
        trans.y = (tempY * frameHeight / height);
    }

    /**
     * Animates the texture, only displaying each frame for the given time
     * interval.
     *
     * @see com.jme.scene.Controller#update(float)
     */
    @Override
    public void update(float time) {
        if (!isActive()) {
            return;
        }
        // The interval is reset to 0 rather than reduced, so leftover time is dropped and at most
        // one frame advances per call.
        interval += time;
        if (interval >= getSpeed()) {
            interval = 0;
            if (forward) {
                currentFrame++;
            } else {
                currentFrame--;
            }
            // Running backwards past frame 0 restarts forwards from frame 0.
            if (currentFrame < 0) {
                currentFrame = 0;
                forward = true;
            } else if (currentFrame == frames) {
                // Only reaching `frames` needs the repeat type. Clamp holds the last frame, wrap
                // restarts at 0, and cycle turns back to frames - 2.
                switch (getRepeatType()) {
                    case RT_CLAMP:
                        currentFrame = frames - 1;
                        break;
                    case RT_WRAP:
                        currentFrame = 0;
                        forward = true;
                        break;
                    case RT_CYCLE:
                        currentFrame -= 2;
                        forward = false;
                }
            }
            setFrame(currentFrame);
        }
    }

    @Override
    public String toString() {
        return this.getClass().getName() + "[frame=" + currentFrame + " of " + frames + "]";
    }

    @Override
    public void read(JMEImporter e) throws java.io.IOException {
        super.read(e);
        InputCapsule cap = e.getCapsule(this);
        // The keys and defaults here must match those used in write.
        base = (Texture) cap.readSavable("texture", null);
        width = cap.readFloat("width", 1f);
        height = cap.readFloat("height", 1f);
        frameWidth = cap.readFloat("frameWidth", 1f);
        frameHeight = cap.readFloat("frameHeight", 1f);
        interval = cap.readFloat("interval", 1f);
        frames = cap.readInt("frames", 1);
        currentFrame = cap.readInt("currentFrame", 0);
        rows = cap.readInt("rows", 1);
        columns = cap.readInt("columns", 1);
        forward = cap.readBoolean("forward", true);

        // Runs last so the offset is rebuilt from the restored frame, columns and tile sizes.
        setFrame(currentFrame);
    }

    @Override
    public void write(JMEExporter e) throws java.io.IOException {
        super.write(e);
        OutputCapsule cap = e.getCapsule(this);
        cap.write(base, "texture", null);
        cap.write(width, "width", 1f);
        cap.write(height, "height", 1f);
        cap.write(frameWidth, "frameWidth", 1f);
        cap.write(frameHeight, "frameHeight", 1f);
        cap.write(interval, "interval", 1f);
        cap.write(frames, "frames", 1);
        cap.write(currentFrame, "currentFrame", 0);
        cap.write(rows, "rows", 1);
        cap.write(columns, "columns", 1);
        cap.write(forward, "forward", true);
    }

    @Override
    public Class getClassTag() {
        return this.getClass();
    }
}
