/*
 * Callback receiving each newly turned diary page and whether it is the last.
 */
package com.quateria.kingssmith.view.states.diary;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public interface PageListener {
	
	public void onPageChanged(TextBlock page, boolean isLast);

}
