package she.utils.scriptEvents.plugins.spatialTransformers;

import she.jME.transformers.TransformListener;
import she.utils.scriptEvents.plugins.Plugin;

/**
 * Subclasses register as listeners on their transformer, so the timeline ends when it does.
 */
public abstract class SpatialTransformer extends Plugin implements TransformListener {

    // Ends this event once the underlying transformer is done.
    public final void onTransformFinished() {
        finish();
    }

}
