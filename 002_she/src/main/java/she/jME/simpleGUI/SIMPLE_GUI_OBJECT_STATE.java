package she.jME.simpleGUI;

/**
 * The state of a GUI object under the mouse; its name is the key of the matching animation.
 */
public enum SIMPLE_GUI_OBJECT_STATE {
	DEFAULT,
	HOVERED,
	PRESSED
}
