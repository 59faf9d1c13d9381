package she.utils.scriptEvents.plugins.particlePlugins.attachment;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

/**
 * Specialized Placement for CombustionPlugins. 
 * Contains a second point of interest beside the position.
 *
 */
public interface AttachPointControl extends AttachPoint
{


  /**
   * SpawnerPlugin hands out the second point of interest below as its own Placement node and
   * offset.
   */
  public void attach();

  public void detach();

  /**
   * Retrieves the optional second offset of the P.O.I.
   * @return (Vector3f) the Vector of the local offset
   */
  public Vector3f getOffset2();
  
  /**
   * Retrieves the Node of the second P.O.I.
   * @return: (Node) the Node on which the second P.O.I. is attached
   */
  public Node getNode2();
}
