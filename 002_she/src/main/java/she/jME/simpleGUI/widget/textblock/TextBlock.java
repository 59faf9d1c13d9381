/*
 * Stacks TextLabel rows downward inside one scene node. addLine builds a label from the current
 * font, offset and size settings, places it one line spacing below the previous row, hooks it to a
 * shared EventForwarder and then calls each registered Refreshable. Settings changed between
 * addLine calls affect only later rows. clear() resets the row position, unhooks the forwarder
 * from each row and detaches them all.
 */
package she.jME.simpleGUI.widget.textblock;

import com.jme.scene.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.widgets.BaseGuiObject;
import she.jME.simpleGUI.widgets.EventForwarder;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;

/**
 * A column of lines.<br><br>
 * 
 * Lines are created through addLine() and stacked downwards.
 *
 */
public final class TextBlock extends BaseGuiObject {

	private List refreshables;
	private List lines;
	private Node node3;
	private EventForwarder listener;
	private LetterFactory letters;
	
	private int offsetX;
	private int offsetY;
	private float letterWidth;
	private float letterHeight;
	/**
	 * Y of the most recently added row; it starts at 0 and only decreases, so rows grow downward.
	 */
	private float lineY = 0;

	/**
	 * Creates a new TextBlock
	 * @param name The name that the text has
	 */
	public TextBlock(String name) {
		super(name);
		refreshables = new ArrayList();
		lines = new ArrayList();
		node3 = new Node(getName()+"_textNode");
		node.attachChild(node3);
		
		listener = new EventForwarder(this);
	}
	
	public final void addRefreshable(Refreshable something) {
		refreshables.add(something);
	}
	
	/**
	 * Calls refresh() on every registered Refreshable, in the order they were added.
	 */
	private void refreshAll(TextLabel line, String text, int offsetX, int offsetY, 
			float letterWidth, float letterHeight) {
		for (Iterator it = refreshables.iterator(); it.hasNext();) {
			Refreshable refresh = (Refreshable) it.next();
			refresh.refresh();
		}
	}
	
	public final void setFont(LetterFactory letters) {
		this.letters = letters;
	}
	
	public final void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	public final void setFontSize(float letterWidth) {
		this.letterWidth = letterWidth;
	}
	
	/**
	 * This value is the vertical distance between rows that addLine uses, not a letter size.
	 */
	public final void setLineSpacing(float letterHeight) {
		this.letterHeight = letterHeight;
	}
	
	public final TextLabel addLine(String text) {
		LetterFactory letters = this.letters;
		int offX = this.offsetX;
		int offY = this.offsetY;
		float letterWidth = this.letterWidth;
		float letterHeight = this.letterHeight;
		
		//Create the line object
		TextLabel line = new TextLabel(getName()+"-row_"+lines.size());
		line.setFont(letters);
		line.setText(text, offX, offY, letterWidth);
		
		//Position the line
		lineY = (lines.size() == 0) ? 0 : lineY-letterHeight;
		line.setPosition(0, lineY, 0);
		
		line.addListener(listener);
		lines.add(line);
		node3.attachChild(line.getNode());
		
		// Runs after the row is added and attached, so refreshables see the new line count.
		refreshAll(line, text, offX, offY, letterWidth, letterHeight);
		
		return line;
	}
	
	public final void clear() {
		lineY = 0;
		
		//Remove all remaining listeners
		for (Iterator it = lines.iterator(); it.hasNext();) {
			TextLabel line = (TextLabel) it.next();
			line.removeListener(listener);
		}
		
		// Refreshables stay registered; only rows are dropped, and the next addLine starts again
		// at y = 0.
		lines.clear();
		node3.detachAllChildren();
	}
	
	public final int getLineCount() {
		return lines.size();
	}
	
}
