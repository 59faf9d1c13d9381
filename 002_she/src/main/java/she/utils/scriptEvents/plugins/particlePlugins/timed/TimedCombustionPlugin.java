/*
 * Acquires a combustion from the pool on activation. It places the combustion at the anchor's
 * offset on the anchor's node, or at a copy of its own offset under the parent node, then respawns
 * it and starts the timer. Each update only advances the timer. Once elapsed time reaches the
 * duration, DeactivateCallback calls setActive(false), which detaches and releases the combustion,
 * stops the timer and calls finish.
 */
package she.utils.scriptEvents.plugins.particlePlugins.timed;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.PluginException;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionListener;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Like ParticleEmitter, but an internal DelayTimer deactivates it after the set duration.
 * Deactivation then notifies this plugin's callbacks.
 */
public final class TimedCombustionPlugin
  extends Plugin
{
  private DelayTimer timer;
  private Pool pool;
  private Combustion combustion;
  private Node parentNode;
  private Vector3f offset;
  private Placement anchor = null;
  private CombustionListener listener;

  /**
   * The timer starts inactive and is switched on only at activation, so constructing the plugin
   * does not start the countdown.
   */
  public TimedCombustionPlugin( Placement anchor )
  {
    this.anchor = anchor;
    timer = new DelayTimer();
    timer.addCallback( new DeactivateCallback( this ) );
    timer.setActive( false );
    offset = new Vector3f();
  }
  
  public TimedCombustionPlugin()
  {
    this( null );
  }
  
  public final void setParentNode( Node parentNode )
  {
    this.parentNode = parentNode;
  }

  public final void setOffset( Vector3f offset )
  {
    this.offset = offset;
  }
  
  public final void setListener( CombustionListener l )
  {
    this.listener = l;
  }
  
  public final void setPool( Pool p )
  {
    // Refused while running because the held combustion is released to whatever pool is set at the
    // time of deactivation.
    if( running )
    {
      throw new PluginException( "Combustion pool can not be set while the plugin is active!" );
    }
    pool = p;
  }

  public final void setDuration( float value )
  {
    timer.setDuration( value );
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
        anchor.getNode().attachChild( combustion.getParticleNode() );
      }
      else
      {
        Vector3f copy_offset = offset.clone();
        combustion.getParticleNode().setLocalTranslation( copy_offset );
        parentNode.attachChild( combustion.getParticleNode() );
      }
    
      combustion.getParticleNode().updateGeometricState( 0, true );  
      combustion.respawnAll();
      timer.setActive( true );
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
      combustion = null;
      // combustion is cleared and the timer stopped before finish, so callbacks such as the
      // spawner's ActivateCallback see a plugin ready to be reused from a pool.
      timer.setActive( false );
      finish();
    }
  }
  
  @Override
  protected final void onUpdate( float t )
  {
    if( timer == null )
    {
      throw new PluginException ("DelayTimer has to set first to control the explosion.");
    }
    // Example: with a duration of 2 and updates of 0.5, the fourth update brings elapsed to 2, the
    // timer finishes, and this plugin deactivates itself inside this call.
    timer.update( t );
  }
}
