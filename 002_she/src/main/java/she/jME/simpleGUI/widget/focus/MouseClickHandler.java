package she.jME.simpleGUI.widget.focus;

import she.jME.simpleGUI.widget.GuiEventAdapter;

final class MouseClickHandler extends GuiEventAdapter {
	
	private MouseArea owner;
	
	MouseClickHandler(MouseArea owner) {
		this.owner = owner;
	}
	
	/**
	 * Any move event from the focus or hover object counts as a release, which commit() turns into
	 * open().
	 */
	@Override
	public final void onMove(int xRel, int yRel) {
		owner.released = true;
	}
    
}
