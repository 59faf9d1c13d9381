package she.jME.simpleGUI.widget.textinput;

import java.util.Iterator;

import com.jme.input.KeyInput;

import she.jME.input.CameraInputAdapter;

/**
 * Listens for incoming events, and if they are valid, 
 * updates the TextInput's state accordingly.
 *
 */
final class KeyHandler extends CameraInputAdapter {

	private TextInput input;

	KeyHandler(TextInput textInput) {
		input = textInput;
	}

	@Override
	protected final void onKeyDown(char character, int key) {
		// Submit listeners run in the order they were added, and the key then still falls through
		// to the text handling below.
		if (key == input.submitKey) {
			for (Iterator it = input.submitListeners.iterator(); it.hasNext();) {
				SubmitListener listener = (SubmitListener) it.next();
				listener.onSubmit();
				
			}
		}
		if (key == input.cancelKey) {
			for (Iterator it = input.submitListeners.iterator(); it.hasNext();) {
				it.next();
			}
		}
		
		if (key == KeyInput.KEY_BACK) {
			// Backspace on empty text changes nothing.
			if (input.text.length() > 0) {
				input.text = input.text.substring(0, input.text.length()-1);
				// trim() also drops spaces left at the end, so "ab c" becomes "ab " and then "ab".
				input.text = input.text.trim();
			}
		}
		else {
			if (input.letters.hasGlyph(character) && input.text.length() < input.maxLength) {
				input.text += character;
				// A space typed into empty text is dropped, so the text never starts with whitespace.
				if (input.text.trim().length() == 0) {
					input.text = "";
				}
			}
		}
		if (input.cursorVisible) {
			input.label.setText(input.text+input.cursor);
		}
		else {
			input.label.setText(input.text);
		}
	}
	
}
