/*
 * Drives a spatial's rotation from quaternion keyframes as a timeline plugin. A
 * RotationTransformer holds the keyframes and repeat mode, and is the spatial's controller only
 * while the event is active. The constructor registers this object as the transformer's listener,
 * so the transformer's finish callback ends the event.
 */
package she.utils.scriptEvents.plugins.spatialTransformers;

import com.jme.math.Quaternion;
import com.jme.scene.Spatial;

import she.jME.transformers.RotationTransformer;

/**
 * Timeline event that rotates a spatial through quaternion keyframes; the target can be replaced
 * later.
 */
public final class SpatialRotator extends SpatialTransformer {
    private Spatial spatial;
    private RotationTransformer rotator = new RotationTransformer();

    public SpatialRotator() {
        rotator.addListener(this);
    }

    public SpatialRotator(Spatial target) {
        this();
        setSpatial(target);
    }

    public final void setSpatial(Spatial target) {
        // Before retargeting, the old spatial gets a reset and a zero-time update, then loses the
        // controller. The field is nulled first so that a failing attachSpatial leaves no stale
        // target.
        if (spatial != null) {
            rotator.reset();
            rotator.update(0F);
            spatial.removeController(rotator);
        }
        spatial = null;
        rotator.attachSpatial(target);
        spatial = target;
    }

    public final void setRotation(float time, Quaternion rotation) {
        rotator.addKeyframe(time, rotation);
    }

   
    public final void start() {
        rotator.reset();
    }

    /**
     * A null type matches neither test and leaves the repeat type unchanged.
     */
    public final void setRepeatMode(REPEAT_TYPE type) {
        if (type == REPEAT_TYPE.CLAMP || type == REPEAT_TYPE.ONCE || type == REPEAT_TYPE.NONE)
            rotator.setRepeatType(RotationTransformer.RT_CLAMP);
        if (type == REPEAT_TYPE.WRAP || type == REPEAT_TYPE.LOOP || type == REPEAT_TYPE.CYCLE)
            rotator.setRepeatType(RotationTransformer.RT_WRAP);
    }

    @Override
    protected final void onActivate(boolean active) {
        // Needs a spatial from the constructor or setSpatial, or this throws NullPointerException.
        if (active) spatial.addController(rotator);
        else spatial.removeController(rotator);
    }

    @Override
    protected final void onUpdate(float time) {
    }


}
