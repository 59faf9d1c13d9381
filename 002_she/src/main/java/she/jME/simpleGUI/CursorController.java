/*
 * Makes a software cursor image follow the mouse: onMouseMove stores the map-unit pointer
 * position, and each onUpdate places the image there, shifted by half its size, keeping its z;
 * setCursor must precede updates.
 */
package she.jME.simpleGUI;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.GuiImage;

public final class CursorController extends CameraInputAdapter {
	
	private GuiImage cursor;
	private int cursorX, cursorY;
	
	public final void setCursor(GuiImage cursor) {
		this.cursor = cursor;
	}
	
	@Override
	protected final void onUpdate(float t) {
		cursor.setPosition(cursorX+cursor.getWidth()/2.0f, cursorY - cursor.getHeight()/2.0f, 
				cursor.getPosition().z);
	}
	
	@Override
	protected final void onMouseMove(int x, int y, int dx, int dy) {
		this.cursorX = x;
		this.cursorY = y;
	}
}
