/*
 * Timer callback that deactivates its owning plugin once the DelayTimer reaches its duration,
 * which detaches and releases the combustion.
 */
package she.utils.scriptEvents.plugins.particlePlugins.timed;

import she.utils.scriptEvents.Callback;

final class DeactivateCallback implements Callback
{
  private TimedCombustionPlugin owner;

  DeactivateCallback( TimedCombustionPlugin owner)
  {
    this.owner = owner;
  }
  
  public final void call()
  {
    owner.setActive( false );
  }
}
