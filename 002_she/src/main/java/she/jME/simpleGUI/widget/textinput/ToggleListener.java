package she.jME.simpleGUI.widget.textinput;

import she.utils.scriptEvents.Callback;

/**
 * Listens for changes from the blinking cursor and 
 * repaints the surface when it does so.
 *
 */
final class ToggleListener implements Callback {

	private TextInput input;

	ToggleListener(TextInput textInput) {
		input = textInput;
	}

	/**
	 * Runs on each blink timer callback and redraws, so the label always matches cursorVisible.
	 */
	public final void call() {
		input.cursorVisible = !input.cursorVisible;
		if (input.cursorVisible) {
			input.label.setText(input.text+input.cursor);
		}
		else {
			input.label.setText(input.text);
		}
	}
	
}
