package she.jME.simpleGUI;

/**
 * <p> Akcja zlecona do <code>SimpleGUI</code> przez <code>addUpdateAction</code>; wykonywana
 * jeden raz, przy najbliższym <code>update</code>.
 *
 */
public abstract class GuiCallback {

	/**
	 * <p> Metoda wywoływana jeden raz, przy najbliższym <code>update</code> GUI.
	 */
	public abstract void execute();

}
