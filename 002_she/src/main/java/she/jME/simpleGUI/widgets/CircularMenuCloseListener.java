package she.jME.simpleGUI.widgets;

import she.utils.scriptEvents.Callback;

final class CircularMenuCloseListener implements Callback {
	
	private CircularMenu menu;
	
	CircularMenuCloseListener( final CircularMenu circularMenu ){
		menu = circularMenu;
	}
	
	/**
	 * Timer callback after close(): detaches the menu node and switches off its input area.
	 */
	public final void call() {
		// remove from parent
		menu.setVisible( false );
		menu.inputHandler.setActive( false );
		// listeners are iterated but not notified
		for (Object listener : menu.listeners) {
		}
	}

}
