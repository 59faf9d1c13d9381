package she.jME.simpleGUI;

/**
 * <p> Klasa implementująca <code>SimpleGUIListener</code> nie będąca adapteem
 *
 */
public class NullSimpleGUIListener implements SimpleGUIListener {

	/**
	 * Does nothing; fits where a listener is required without any reaction.
	 */
	@Override
	public void onActivate() {

	}

}
