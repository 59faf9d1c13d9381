/*
 * Sets the owning MouseArea's clicked flag on any left or right press, ignoring coordinates;
 * commit() closes the focus listener unless a click also arrived.
 */
package she.jME.simpleGUI.widget.focus;

import she.jME.input.CameraInputAdapter;

final class MousePressHandler extends CameraInputAdapter {

	private MouseArea owner;

	MousePressHandler(MouseArea owner) {
		this.owner = owner;
	}
	
	@Override
	protected final void onLeftPress(int x, int y) {
		owner.clicked = true;
	}
	
	@Override
	protected final void onRightPress(int x, int y) {
		owner.clicked = true;
	}
	
}
