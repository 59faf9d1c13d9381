/*
 * Forwards widget events to registered ClickListeners, letting through at most one per delay
 * window. onBlur handles the left button and onDismiss the right. Both share lastFiredMillis, so a
 * left and a right event within one window count as one. Since button is only ever LEFT here, only
 * onBlur reaches the listeners.
 */
package she.jME.simpleGUI.effects.clicks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.SIMPLE_GUI_MOUSE_BUTTON;
import she.jME.simpleGUI.widgets.ClickAdapter;

public final class RepeatClickDispatcher extends ClickAdapter 
{
	private float delaySeconds;
	/**
	 * Starting at 0 means the first event passes the delay check for any realistic delay.
	 */
	private long lastFiredMillis = 0;
	private List listeners = new ArrayList();
	
	private SIMPLE_GUI_MOUSE_BUTTON button = SIMPLE_GUI_MOUSE_BUTTON.LEFT;
	
	public RepeatClickDispatcher(float delaySeconds)
	{
		this.delaySeconds = delaySeconds;
	}
	
	/**
	 * constructor with default 200ms delay
	 */
	
	public RepeatClickDispatcher()
	{
		this(0.2f);
	}
	
	public final void addListener(ClickListener listener)
	{
		listeners.add(listener);
	}
	
	private void notifyListeners()
	{
		for (Iterator iter = listeners.iterator(); iter.hasNext();)
		{
			ClickListener l = (ClickListener)iter.next();
			l.onClick();
		}
	}
	
	/**
	 * catches left clicks
	 */
	
	@Override
	public final void onBlur()
	{
		if(button == SIMPLE_GUI_MOUSE_BUTTON.LEFT || button == SIMPLE_GUI_MOUSE_BUTTON.BOTH)
			if(System.currentTimeMillis() - lastFiredMillis >= delaySeconds*1000)
			{
				// With the 0.2 s default, an event 150 ms after this one fails 150 >= 200 and is
				// dropped.
				lastFiredMillis = System.currentTimeMillis();
				notifyListeners();
			}
	}
	
	/**
	 * catches right clicks
	 */
	
	@Override
	public final void onDismiss()
	{
		if(button == SIMPLE_GUI_MOUSE_BUTTON.RIGHT || button == SIMPLE_GUI_MOUSE_BUTTON.BOTH)
			if(System.currentTimeMillis() - lastFiredMillis >= delaySeconds*1000)
			{
				lastFiredMillis = System.currentTimeMillis();
				notifyListeners();
			}
	}
}
