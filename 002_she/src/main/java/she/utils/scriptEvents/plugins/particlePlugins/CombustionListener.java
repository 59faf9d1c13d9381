/*
 * Told of each pooled combustion just after a plugin acquires it.
 */
package she.utils.scriptEvents.plugins.particlePlugins;

public interface CombustionListener
{
  public void onCombustionSpawned(Combustion combustion);
}
