/*
 * Callback with no arguments, run when the text input's submit key is pressed.
 */
package she.jME.simpleGUI.widget.textinput;

public interface SubmitListener {

	void onSubmit();
	
}
