/*
 * Scales a spatial through Vector3f keyframes as a timeline plugin, by making a ScaleTransformer
 * the spatial's controller while the event is active. The transformer's completion callback,
 * registered in the constructor, finishes the event.
 */
package she.utils.scriptEvents.plugins.spatialTransformers;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;

import she.jME.transformers.ScaleTransformer;

public final class SpatialScaler extends SpatialTransformer {
    private Spatial spatial;
    private ScaleTransformer scaler = new ScaleTransformer();

    public SpatialScaler() {
        scaler.addListener(this);
    }

    public SpatialScaler(Spatial target) {
        this();
        setSpatial(target);
    }

    public final void clearSpatial() {
        // Only a previously attached spatial is reset, updated once at time zero and detached;
        // with none, this just clears the field.
        if (spatial != null) {
            scaler.reset();
            scaler.update(0F);
            spatial.removeController(scaler);
        }
        spatial = null;
    }

    public final void setSpatial(Spatial target) {
        clearSpatial();
        scaler.attachSpatial(target);
        spatial = target;
    }

    public final void setScale(float time, Vector3f scale) {
        scaler.addKeyframe(time, scale);
    }

    /**
     * Null matches neither branch, so the repeat type stays as it was.
     */
    public final void setRepeatMode(REPEAT_TYPE type) {
        if (type == REPEAT_TYPE.CLAMP || type == REPEAT_TYPE.ONCE || type == REPEAT_TYPE.NONE)
            scaler.setRepeatType(ScaleTransformer.RT_CLAMP);
        if (type == REPEAT_TYPE.WRAP || type == REPEAT_TYPE.LOOP || type == REPEAT_TYPE.CYCLE)
            scaler.setRepeatType(ScaleTransformer.RT_WRAP);
    }


    public final void start() {
        scaler.reset();
    }

    @Override
    protected final void onActivate(boolean active) {
        // Throws NullPointerException if no spatial was given by the constructor or setSpatial.
        if (active) spatial.addController(scaler);
        else spatial.removeController(scaler);
    }

    @Override
    protected final void onUpdate(float time) {
    }


}
