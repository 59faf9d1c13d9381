package she.utils.scriptEvents.plugins.timer;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.plugins.Plugin;

/**
 * DelayTimer is a Plugin to realize a count down. 
 * It extends Plugin and implements
 * Callback. By adding Callbacks it is possible to 
 * say anything that should be done when the count down has reached zero.
 * 
 */
public final class DelayTimer
  extends Plugin
  implements Callback
{
  /**
   * Counts up from 0 towards duration; callbacks fire once elapsed reaches duration, then call()
   * carries the overshoot over.
   */
  private float duration;
  private float elapsed;
  private boolean oneShot = false;
  
  /**
   * Constructor
   * Creates a timer that will run for 0 seconds
   */
  public DelayTimer()
  {
    this( 0 );
  }
  
  /**
   * Constructor
   * Creates a Timer and adds itself to its callbacks so the Timer can wind back its elapsed time when the duration is reached.
   * @param duration
   */
  public DelayTimer( final float duration )
  {
    this.duration = duration;
    this.elapsed = 0;
    // Registering itself means call() winds elapsed back on every expiry, e.g. duration 2, elapsed
    // 2.3 becomes 0.3.
    addCallback( this );
  }
  
  /**
   * Retrieves the timer duration in seconds
   * @return returns the timer duration in seconds
   */
  public final float getDuration()
  {
    return duration;
  }
  
  /**
   * Getter for the remaining duration of the timer
   * @return the remaining duration in seconds
   */
  public final float getRemaining()
  {
    return getDuration() - elapsed;
  }
  
  /**
   * Sets the duration of the timer.
   * @param duration
   */
  public final void setDuration( final float duration )
  {
    this.duration = duration;
  }
  
  /**
   * Protected callback to set the elapsed time back to 0 when the timer is activated
   * @param activate
   */
  @Override
  protected final void onActivate( final boolean activate )
  {
    if( activate )
    {
      elapsed = 0;
    }
  }
  
  /**
   * Resets/restarts the timer. (internally resets elapsed to zero) 
   */
  public final void reset()
  {
    elapsed = 0;
  }
  
  /**
   * When the timer has counted down the configured duration, the duration is subtracted from the elapsed time.
   * If the one-shot flag is set, the timer is stopped.
   */
  public final void call()
  {
    elapsed -= duration;
    if( oneShot )
      setActive( false );
  }
  
  /**
   * Updates the elapsed time and checks if timer is finished
   */
  @Override
  protected final void onUpdate( final float t )
  {
    elapsed += t;
    // Fires at most once per update: with duration 1 and elapsed 3.5, this and the next two
    // updates of t 0 each notify. A duration of 0 notifies on every update.
    if( elapsed >= duration )
      finish();
  }
  
  /**
   * Sets the one-shot flag.
   * @param value: (true) the timer deactivates itself once the duration is reached or (false) it keeps running
   */
  public final void setOneShot( final boolean value )
  {
    this.oneShot = value;
  }
  
  /**
   * Different to Naming: this sets only the duration while keeping the current ratio between duration and elapsed time!
   */
  public final void setDurationKeepingRatio( float newDuration )
  {
    // Requires a non-zero current duration. Example: duration 4, elapsed 1, new duration 8 gives
    // elapsed 2.
    float ratio = newDuration / duration;
    float newElapsed = elapsed * ratio;
    duration = newDuration;
    elapsed = newElapsed;
  }
}
