package she.utils.scriptEvents.plugins.particlePlugins.attachment;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

/**
 *  
 * Placement of a combustion: a target node and a local offset on it.
 *
 */
public interface AttachPoint
{

  /**
   * Retrieves the local offset of the Explosion on the target node
   * @return Vector3f - containing the local offset relativ to the nodes center
   */
  public Vector3f getOffset();
  
  /**
   * Retrieves the target node
   * @return the attachPoint node
   */
  public Node getNode();
}
