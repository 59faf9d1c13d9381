/*
 * Object pool of timed combustion plugins for one SpawnerPlugin. Each new plugin gets an
 * ActivateCallback tied to this factory, so when it finishes it returns here and is marked expired
 * in the spawner.
 */
package she.utils.scriptEvents.plugins.particlePlugins.spawner;

import she.utils.pool.ObjectPool;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;

final class PluginFactory
  extends ObjectPool
{
  
  final SpawnerPlugin spawner;

  PluginFactory( SpawnerPlugin spawner, String nm, int size)
  {
    super( nm, size );
    this.spawner = spawner;
  }
  
  @Override
  public final Object newInstance()
  {
    TimedCombustionPlugin plugin = new TimedCombustionPlugin();
    plugin.addCallback( new ActivateCallback( this, plugin ) );
    return (Object)plugin;
  }
}
