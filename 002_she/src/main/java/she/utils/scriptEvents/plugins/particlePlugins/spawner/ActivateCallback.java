/*
 * Return path for a spawned timed plugin once it finishes.
 */
package she.utils.scriptEvents.plugins.particlePlugins.spawner;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;

final class ActivateCallback implements Callback
{
  private PluginFactory factory;
  private final TimedCombustionPlugin plugin;

  ActivateCallback( PluginFactory factory, TimedCombustionPlugin plugin)
  {
    this.factory = factory;
    this.plugin = plugin;
  }
  
  /**
   * Queued in expired instead of being removed from active, since this runs inside
   * SpawnerPlugin.onUpdate while that method iterates active.
   */
  public final void call()
  {
    factory.spawner.pluginPool.release( plugin );
    factory.spawner.expired.add( plugin );
  }
}
