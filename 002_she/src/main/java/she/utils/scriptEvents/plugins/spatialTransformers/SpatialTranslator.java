/*
 * Moves a spatial through Vector3f translation keyframes as a timeline plugin. A
 * TranslationTransformer is the spatial's controller while the event is active, and it notifies
 * this object, registered as its listener, when it finishes, which ends the event. Unlike the
 * rotator and scaler, start captures the original translations and stop resets the transformer.
 */
package she.utils.scriptEvents.plugins.spatialTransformers;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;

import she.jME.transformers.TranslationTransformer;

public class SpatialTranslator extends SpatialTransformer {
    private Spatial spatial;
    private TranslationTransformer translator = new TranslationTransformer();

    public SpatialTranslator() {
        translator.addListener(this);
    }

    public SpatialTranslator(Spatial target) {
        this();
        setSpatial(target);
    }

    public final void setSpatial(Spatial target) {
        if (spatial != null) {
            translator.reset();
            translator.update(0F);
            spatial.removeController(translator);
        }
        // Nulled before attachSpatial so that a throw there leaves no reference to the already
        // detached old spatial.
        spatial = null;
        translator.attachSpatial(target);
        spatial = target;
    }

    public final void setTranslation(float time, Vector3f translation) {
        translator.addKeyframe(time, translation);
    }

    public final void setRepeatMode(REPEAT_TYPE type) {
        if (type == REPEAT_TYPE.CLAMP || type == REPEAT_TYPE.ONCE || type == REPEAT_TYPE.NONE)
            translator.setRepeatType(TranslationTransformer.RT_CLAMP);
        if (type == REPEAT_TYPE.WRAP || type == REPEAT_TYPE.LOOP || type == REPEAT_TYPE.CYCLE)
            translator.setRepeatType(TranslationTransformer.RT_WRAP);
    }


    public final void stop() {
        translator.reset();
    }

    public final void start() {
        translator.captureOriginalTranslations();
    }

    @Override
    protected final void onActivate(boolean active) {
        // Throws NullPointerException when no spatial has been set.
        if (active) spatial.addController(translator);
        else spatial.removeController(translator);
    }

    @Override
    protected final void onUpdate(float time) {
    }
}
