/*
 * Keeps named animations for one Spatial and switches which one is shown on it. Each add method
 * builds and loads a TextureAnimation, stores it under its key and records its settings in an
 * AnimationConfigs. getAnimator instead creates an empty Animator on its first request for a key.
 * playAnimation takes the current animation off the spatial before attaching the chosen one, so
 * this manager has at most one animation on the spatial at a time.
 */
package she.jME.animationManager;

import com.jme.math.Quaternion;
import com.jme.scene.Spatial;

import java.util.HashMap;
import java.util.Map;

import she.exception.SHEException;

public final class AnimationManager {
    private Spatial spatial;
    private Map<String, Animation> animators;
    private Animation currentAnimation;
    private AnimationConfigs configs;
    private boolean enabled;
    private boolean flipped;
    private float pitch;
    private float yaw;
    private Quaternion rotation = new Quaternion();

    public AnimationManager() {
        super();

        animators = new HashMap<String, Animation>();
        currentAnimation = null;
        configs = new AnimationConfigs();
        enabled = false;
        flipped = false;
        pitch = 0f;
        yaw = 0f;
    }

    public AnimationManager(Spatial spatial) {
        this();

        this.spatial = spatial;
    }

    public final void setSpatial(Spatial spatial) {
        this.spatial = spatial;
    }

    /**
     * A key already used by an add method holds a TextureAnimation, so the cast throws
     * ClassCastException. Animators made here are not recorded in the configs, so copy does not
     * carry them over.
     */
    public final Animator getAnimator(String key) {
        if (!animators.containsKey(key)) {
            animators.put(key, new Animator());
        }

        return (Animator) animators.get(key);
    }

    public final void addSimpleAnimation(String key, String texturePath) {
        TextureAnimation texture = new TextureAnimation();
        texture.setAnimated(false);
        texture.setTexturePath(texturePath);
        texture.load();

        // Adding under an existing key replaces the stored animation, while the configs keep both
        // entries.
        animators.put(key, texture);
        configs.addStaticSimple(key, texturePath);
    }

    public final void addGridAnimation(String key, String texturePath, int rows, int columns, int initialRow, int initialColumn) {
        TextureAnimation texture = new TextureAnimation();
        texture.setAnimated(false);
        texture.setTexturePath(texturePath);
        texture.setRows(rows);
        texture.setColumns(columns);
        texture.setInitialRow(initialRow);
        texture.setInitialColumn(initialColumn);
        texture.load();

        animators.put(key, texture);
        configs.addStaticGrid(key, texturePath, rows, columns, initialRow, initialColumn);
    }

    public final void addDynamicAnimation(String key, String texturePath, int rows, int columns, float speed) {
        TextureAnimation texture = new TextureAnimation();
        texture.setAnimated(true);
        texture.setTexturePath(texturePath);
        texture.setRows(rows);
        texture.setColumns(columns);
        texture.setSpeed(speed);
        texture.load();

        animators.put(key, texture);
        configs.addDynamic(key, texturePath, rows, columns, speed);
    }

    /**
     * The spatial must be set before this is called, since both detach and attach act on it.
     */
    public final void playAnimation(String key) {
        if (!animators.containsKey(key)) {
            throw new SHEException("No animation with key: " + key + " found in this AnimationManager");
        }

        if (currentAnimation != null) {
            currentAnimation.detach(spatial);
        }

        currentAnimation = animators.get(key);
        currentAnimation.attach(spatial);
    }

    /**
     * Toggles yaw between 0 and pi and applies it with the stored pitch, so the spatial must be
     * set.
     */
    public final void flipRotation() {
        flipped = !flipped;
        yaw = flipped ? (float) Math.PI : 0f;

        rotation.fromAngles(pitch, yaw, 0f);
        spatial.setLocalRotation(rotation);
    }

    public final AnimationManager copy() {
        AnimationManager copy = new AnimationManager();

        copy.setSpatial(spatial);
        copy.enabled = enabled;
        copy.flipped = flipped;
        copy.pitch = pitch;
        copy.yaw = yaw;

        // Replay runs simple, then grid, then dynamic, so a key recorded under more than one type
        // ends up with the last of these in the copy. The copy shares this spatial and starts with
        // no current animation.
        for (AnimationEntry entry : configs.getStaticSimple()) {
            copy.addSimpleAnimation(entry.key(), entry.texturePath());
        }

        for (AnimationEntry entry : configs.getStaticGrid()) {
            copy.addGridAnimation(entry.key(), entry.texturePath(), entry.rows(), entry.columns(), entry.initialRow(), entry.initialColumn());
        }

        for (AnimationEntry entry : configs.getDynamic()) {
            copy.addDynamicAnimation(entry.key(), entry.texturePath(), entry.rows(), entry.columns(), entry.speed());
        }

        return copy;
    }
}
