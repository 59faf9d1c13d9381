package she.jME.simpleGUI;

/**
 * <p> Listener do interaktywnego GUI w scenie
 *
 */
public interface SimpleGUIListener {
	
	/**
	 * <p>Metoda wywoływana, gdy nastąpi aktywacja jakiegoś <code>GuiElement</code>
	 */
	public void onActivate();

}
