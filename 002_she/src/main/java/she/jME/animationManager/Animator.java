/*
 * Plays a sequence of texture animations on a spatial, showing each for its own duration before
 * moving to the next. attach adds this Controller to the spatial, and the spatial then drives
 * update, which detaches the current entry, picks the next index from the repeat type and attaches
 * that entry. At least one entry must be added before the first update, because update always
 * reads from the list.
 */
package she.jME.animationManager;

import com.jme.scene.Controller;
import com.jme.scene.Spatial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import she.exception.SHEException;

public class Animator extends Controller implements Animation {

    private static final long serialVersionUID = -6454843211L;
    private List<Animation> animationList = new ArrayList<Animation>();
    /**
     * Keyed by the TextureAnimation instance, so two entries with equal settings still keep
     * separate durations.
     */
    private Map<Animation, Float> animationDurations = new HashMap<Animation, Float>();
    private Animation actualAnimationTexture;
    private int actualAnimationIndex;
    private float timeToNextAnimation;
    private Spatial spatial;
    private boolean cycleAnimationForward;

    public Animator() {
        super();

        if (actualAnimationTexture != null) {
            actualAnimationTexture.detach(spatial);
        }

        actualAnimationTexture = null;
        // Index -1 means nothing is chosen yet; under each of the three repeat types the first
        // update moves it to 0.
        actualAnimationIndex = -1;
        timeToNextAnimation = 0f;
        cycleAnimationForward = true;
    }

    public void update(float tpf) {
        timeToNextAnimation -= tpf;

        if (timeToNextAnimation <= 0f) {
            if (actualAnimationTexture != null) {
                actualAnimationTexture.detach(spatial);
            }

            // With one entry the index stays 0, and that entry is detached and attached again each
            // time its duration runs out.
            if (animationList.size() == 1) {
                actualAnimationIndex = 0;
            } else if (getRepeatType() == RT_CLAMP) {
                // Clamp stops on the last entry and keeps reattaching it.
                if (actualAnimationIndex < animationList.size() - 1) {
                    actualAnimationIndex++;
                }
            } else if (getRepeatType() == RT_WRAP) {
                actualAnimationIndex++;
                if (actualAnimationIndex >= animationList.size()) {
                    actualAnimationIndex = 0;
                }
            } else if (getRepeatType() == RT_CYCLE) {
                // Cycle turns at both ends without repeating them: with four entries the order is
                // 0, 1, 2, 3, 2, 1, 0, 1 and so on.
                if (cycleAnimationForward) {
                    actualAnimationIndex++;
                    if (actualAnimationIndex >= animationList.size()) {
                        actualAnimationIndex = animationList.size() - 2;
                        cycleAnimationForward = false;
                    }
                } else {
                    actualAnimationIndex--;
                    if (actualAnimationIndex <= -1) {
                        actualAnimationIndex = 1;
                        cycleAnimationForward = true;
                    }
                }
            }

            actualAnimationTexture = animationList.get(actualAnimationIndex);
            actualAnimationTexture.attach(spatial);

            // Adding the duration to the leftover time, instead of resetting it, keeps the
            // overshoot: with a duration of 0.5 and time at -0.1, the next switch comes 0.4 later.
            timeToNextAnimation += animationDurations.get(actualAnimationTexture).floatValue();
        }
    }

    public final void attach(Spatial spatial) {
        this.spatial = spatial;
        // On the first attach the current animation is chosen by update. Because the time starts at 0,
        // the first update selects an entry. On a later attach the animation removed by detach is restored.
        if (actualAnimationTexture != null) {
            actualAnimationTexture.attach(this.spatial);
        }
        this.spatial.addController(this);
    }

    public final void detach(Spatial spatial) {
        // The spatial passed in must be the one given to attach; any other spatial throws
        // SHEException and nothing is removed.
        if (this.spatial.equals(spatial)) {
            if (actualAnimationTexture != null) {
                actualAnimationTexture.detach(this.spatial);
            }

            this.spatial.removeController(this);
            this.spatial = null;

            return;
        }

        throw new SHEException("Trying to remove Animator from different Spatial that it was applied to.");
    }

    public final void addStaticAnimation(String texturePath, int rows, int columns, int initialRow, int initialColumn, float duration) {
        TextureAnimation texture = new TextureAnimation();
        texture.setAnimated(false);
        texture.setTexturePath(texturePath);
        texture.setRows(rows);
        texture.setColumns(columns);
        texture.setInitialRow(initialRow);
        texture.setInitialColumn(initialColumn);
        texture.load();

        animationList.add(texture);

        animationDurations.put(texture, duration);
    }

    public final void addDynamicAnimation(String texturePath, int rows, int columns, float speed, float duration) {
        TextureAnimation texture = new TextureAnimation();
        texture.setAnimated(true);
        texture.setTexturePath(texturePath);
        texture.setRows(rows);
        texture.setColumns(columns);
        texture.setSpeed(speed);
        texture.load();

        animationList.add(texture);

        animationDurations.put(texture, duration);
    }
}
