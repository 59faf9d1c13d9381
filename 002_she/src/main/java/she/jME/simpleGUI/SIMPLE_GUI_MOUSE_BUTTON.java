package she.jME.simpleGUI;

/**
 * The mouse button, or both, that a click handler answers to.
 */
public enum SIMPLE_GUI_MOUSE_BUTTON {
	LEFT,
	RIGHT,
	BOTH
}
