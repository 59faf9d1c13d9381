/*
 * Paged diary contract: registered page listeners hear each turn, and a view and title are
 * exposed.
 */
package com.quateria.kingssmith.view.states.diary;

import she.jME.simpleGUI.widgets.GuiElement;

public interface Diary {
	
	public void addPageListener(PageListener listener);

	public void removePageListener(PageListener listener);

	public GuiElement getView();
	
	public void nextPage();
	
	public String getTitle();

}
