/*
 * Callback that RepeatClickDispatcher invokes once for each click it lets through.
 */
package she.jME.simpleGUI.effects.clicks;

public interface ClickListener 
{
	public void onClick();
}
