package she.jME.simpleGUI.widget.text;

import com.jme.scene.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.widgets.BaseGuiObject;
import she.jME.simpleGUI.widgets.EventForwarder;

/**
 * A single line of text.<br><br>
 * 
 * This is simply a combination of the letters written inside.
 *
 */
public final class TextLine extends BaseGuiObject {

	private List letters;
	private Node node2;
	private EventForwarder listener;
	
	/**
	 * Creates a new TextLine
	 * @param name The name that the text has
	 */
	public TextLine(String name) {
		super(name);
		letters = new ArrayList();
		// Letters hang under node2, so they move as one group inside the line.
		node2 = new Node("textNode");
		node.attachChild(node2);
		
		listener = new EventForwarder(this);
	}
	
	/**
	 * Adds a letter to the TextLine.
	 */
	public final void addLetter(Letter letter) {
		letters.add(letter);
		node2.attachChild(letter.getNode());
		
		// One shared forwarder passes every letter's events on to this line.
		letter.addListener(listener);
	}
	
	/**
	 * Gets the letters in this line
	 * @return A list of the Letter instances in the TextLine
	 */
	public final List getLetters() {
		// A read-only view backed by the live list, so it reflects later addLetter calls.
		return Collections.unmodifiableList(letters);
	}
	
	@Override
	public final void setPickable(boolean visible) {
		super.setPickable(visible);
		
		// Visibility is pushed to every letter as well as to the line itself.
		for (Iterator it = letters.iterator(); it.hasNext();) {
			Letter letter = (Letter) it.next();
			letter.setPickable(visible);
		}
	}
	
}
