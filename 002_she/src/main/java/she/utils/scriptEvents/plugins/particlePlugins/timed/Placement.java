/*
 * Source of a node to attach to and a local offset on it.
 */
package she.utils.scriptEvents.plugins.particlePlugins.timed;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

public interface Placement
{
  public Vector3f getOffset();
  
  public Node getNode();
}
