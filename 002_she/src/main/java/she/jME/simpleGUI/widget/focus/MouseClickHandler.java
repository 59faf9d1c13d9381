/*
 * Sets the owning MouseArea's released flag on each click, so its next commit() opens the focus
 * listener.
 */
package she.jME.simpleGUI.widget.focus;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class MouseClickHandler extends ClickAdapter {
	
	private MouseArea owner;
	
	MouseClickHandler(MouseArea owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(int xRel, int yRel) {
		owner.released = true;
	}
    
}
