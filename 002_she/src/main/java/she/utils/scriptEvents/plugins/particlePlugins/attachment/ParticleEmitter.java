/*
 * Plugin that, on activation, takes a Combustion from the pool and places its particle node either
 * at the anchor's offset on the anchor's node or at a copy of its own offset under the parent
 * node, then respawns its particles. Deactivation detaches the node from that same place and
 * returns the combustion to the pool. The pool must be set before activation, and the listener
 * hears of the combustion before it is positioned. Nothing runs per frame, so the effect stays
 * until the plugin is deactivated.
 */
package she.utils.scriptEvents.plugins.particlePlugins.attachment;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.PluginException;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionListener;

public final class ParticleEmitter
  extends Plugin
{
  
  private float elapsed = 0;
  private Pool pool;
  private Combustion combustion;
  private Node parentNode;
  private AttachPoint anchor = null;
  private AttachPointControl controller = null;
  private CombustionListener listener;
  private Vector3f offset;

  public ParticleEmitter()
  {
    offset = new Vector3f();
  }
  
  /**
   * Only the anchor is set here and offset stays null, which works because offset is read only
   * when no anchor is present.
   */
  public ParticleEmitter( AttachPoint anchor )
  {
    this.anchor = anchor;
  }
  
  public final void setListener( CombustionListener listener )
  {
    this.listener = listener;
  }
  
  /**
   * The parent node is used for spawning the explosion when no anchor is set.
   * @param parent_node
   */
  public final void setParentNode( Node parent_node )
  {
    this.parentNode = parent_node;
  }
  
  public final void setOffset( Vector3f offset )
  {
    this.offset = offset;
  }

  public final void setPool( final Pool pool )
  {
    this.pool = pool;
  }
  
  @Override
  protected final void onActivate( boolean active )
  {
    if( active )
    {
      if( pool == null )
      {
        throw new PluginException( "CombustionPool has to be set first!" );
      }
      combustion = ( Combustion )pool.acquire();
      if( listener != null )
      {
        listener.onCombustionSpawned( combustion );
      }
      // pre spawn:
      if( anchor != null )
      {
        combustion.getParticleNode().setLocalTranslation( anchor.getOffset() );
      }
      else
      {
        // Copied so that later changes to the vector passed to setOffset do not move a combustion
        // that has already spawned.
        Vector3f copy_offset = offset.clone();
        combustion.getParticleNode().setLocalTranslation( copy_offset );
      }
    
      /* postspawn:  */
      if( anchor != null )
      {
        anchor.getNode().attachChild( combustion.getParticleNode() );
      }
      else
      {
        parentNode.attachChild( combustion.getParticleNode() );
      }
      
      // World transforms and render states are refreshed from the new parent before the respawn,
      // so particles start at the placed position.
      combustion.getParticleNode().updateGeometricState( 0, true );  
      combustion.getParticleNode().updateRenderState();
      combustion.respawnAll();
    }
    else
    {
      if( anchor != null )
      {
        anchor.getNode().detachChild( combustion.getParticleNode() );
      }
      else
      {
        parentNode.detachChild( combustion.getParticleNode() );
      }
      pool.release( combustion );
    }
  }
  
  public final Combustion getCombustion()
  {
    // Checked before the null test because combustion is not cleared on deactivation and still
    // refers to the object handed back to the pool.
    if( !running )
    {
      throw new PluginException( "Plugin is not active. Combustion can not be retrieved" );
    }
    if( combustion == null )
    {
      throw new PluginException( "Combustion is null" );
    }
    return combustion;
  }
  
  /**
   * Nothing to update per frame.
   */
  @Override
  protected final void onUpdate( final float t )
  {
  }
}
