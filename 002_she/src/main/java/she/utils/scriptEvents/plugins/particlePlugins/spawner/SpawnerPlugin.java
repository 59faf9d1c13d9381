/*
 * Plugin that spawns a new timed combustion each time it is activated. Activation takes a
 * TimedCombustionPlugin from the plugin pool, gives it the combustion pool, duration, a copy of
 * the offset, the parent node and the listener, activates it and records it in active. Each update
 * advances every active plugin. Plugins that finish during the update queue themselves in expired
 * and are removed afterwards. Deactivation stops and returns all of them.
 */
package she.utils.scriptEvents.plugins.particlePlugins.spawner;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionListener;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.AttachPointControl;
import she.utils.scriptEvents.plugins.particlePlugins.timed.Placement;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;

public final class SpawnerPlugin
extends Plugin
implements Placement
{

  List active;
  List expired;
  private float duration;
  private Vector3f offset;
  private Node parentNode;
  private AttachPointControl anchor = null;
  private Pool combustionPool;
  Pool pluginPool;
  private CombustionListener listener;

  public SpawnerPlugin( int minPoolSize )
  {
    super();
    running = true;
    this.offset = new Vector3f();
    active = new ArrayList();
    expired = new ArrayList();
    pluginPool = new PluginFactory( this, "ExplosionPluginPool(ParticleExplosionSpawnerPlugin)", minPoolSize );
    pluginPool.initialize();
  }

  public final void setParentNode( Node n )
  {
    this.parentNode = n;
  }

  public final void setOffset( Vector3f offset )
  {
    this.offset = offset;
  }

  public final void setDuration( float duration )
  {
    this.duration = duration;
  }

  public final void setPool( Pool pool )
  {
    this.combustionPool = pool;
  }
  
  public final void setListener( CombustionListener l )
  {
    this.listener = l;
  }

  @Override
  public final void setActive( boolean a )
  {
    // onActivate runs before running is updated and does not check it, so each setActive(true)
    // spawns one more plugin even while the spawner is already running.
    onActivate( a );
    running = a;
  }

  @Override
  protected final void onActivate( boolean active )
  {
    if( active )
    {
      // to avoid side effects the explosion offset will be copied here
      TimedCombustionPlugin plugin = ( TimedCombustionPlugin )pluginPool.acquire();
      if( listener != null) 
      {
        plugin.setListener( listener );
      }
      plugin.setPool( combustionPool );
      plugin.setDuration( duration );
      // Each spawn gets its own copy, so later edits of the shared offset do not move combustions
      // that were already spawned.
      plugin.setOffset( offset.clone() );
      plugin.setParentNode( parentNode );
      // This acquires the combustion, places it under parentNode and starts the plugin's timer, so
      // the combustion pool must be set by then.
      plugin.setActive( true );
      this.active.add( (Object)plugin );
    }
    else
    {
      for( Iterator createdPluginsIter = this.active.iterator(); createdPluginsIter.hasNext(); )
      {
        TimedCombustionPlugin createdPlugin = (TimedCombustionPlugin)createdPluginsIter.next();
        createdPlugin.setActive( false );
        pluginPool.release( createdPlugin );
      }
      // Cleared after the loop, since removing during iteration would break the iterator. Their
      // deactivation queued them as expired, and that queue is cleared too, so a plugin that the
      // pool hands out again is not dropped from active.
      this.active.clear();
      this.expired.clear();
    }
  }
  
  public final Vector3f getOffset()
  {
    return offset;
  }

  public final Node getNode()
  {
    return parentNode;
  }

  // updates all spawned plugins and drops the expired ones
  @Override
  protected final void onUpdate( final float t )
  {
    // Updating a plugin can finish it, so removal from active waits for the second loop to keep
    // the first iterator valid. For example, three plugins whose timers all expire on this frame
    // are each updated and queued in expired, and active is empty after the second loop.
    TimedCombustionPlugin plugin;
    for( Iterator i = active.iterator(); i.hasNext(); )
    {
      plugin = ( TimedCombustionPlugin )i.next();
      plugin.update( t );
    }
    for( Iterator i = expired.iterator(); i.hasNext(); )
    {
      plugin = ( TimedCombustionPlugin )i.next();
      active.remove( plugin );
    }
    expired.clear();
  }
}
