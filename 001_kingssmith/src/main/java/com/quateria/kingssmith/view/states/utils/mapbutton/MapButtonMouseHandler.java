/*
 * Click handler attached to each MapButton that, on confirm, calls onChange on every registered
 * ChangeListener in list order, but only while the button's enabled flag is true.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton;

import java.util.Iterator;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class MapButtonMouseHandler extends ClickAdapter
{
	private MapButton mapButton;

	MapButtonMouseHandler(MapButton mapButton1)
	{
		super();

		mapButton = mapButton1;
	}

	@Override
	public final void onConfirm()
	{
		if (mapButton.enabled)
		{
			for (Iterator iterator = mapButton.listeners.iterator(); iterator.hasNext();)
			{
				((ChangeListener) iterator.next()).onChange();
			}
		}
	}
}
