/*
 * Callback that MapButtonMouseHandler invokes when an enabled map button is confirmed.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton;

public interface ChangeListener
{
	public void onChange();
}
