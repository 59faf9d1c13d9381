/*
 * Contract for effects that are put on and removed from a Spatial.
 */
package she.jME.animationManager;

import com.jme.scene.Spatial;

public interface Animation {
    public void attach(Spatial spatial);

    public void detach(Spatial spatial);
}
