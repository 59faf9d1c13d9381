package she.jME.simpleGUI.widget.textblock;

/**
 * Interface for objects that can be refreshed
 * @see she.jME.simpleGUI.widget.textblock.TextBlock
 */
public interface Refreshable {

	/**
	 * Called by TextBlock after each addLine, with no arguments.
	 */
	void refresh();
	
}
