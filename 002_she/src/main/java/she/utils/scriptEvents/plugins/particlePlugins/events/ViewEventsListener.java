package she.utils.scriptEvents.plugins.particlePlugins.events;

public interface ViewEventsListener
{
  /**
   * Called when a product is grabbed.
   */
  public void onGrabStarted();

  /**
   * Called when a grabbed product is let go.
   */
  public void onGrabEnded();
}
