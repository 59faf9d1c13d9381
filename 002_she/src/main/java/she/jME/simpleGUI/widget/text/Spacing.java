package she.jME.simpleGUI.widget.text;

import java.util.Iterator;

/**
 * Determines how far apart from each other the letters in a {@link TextLine} are 
 *
 */
public final class Spacing {

	/**
	 * Until setSpacing is called, every letter is placed at x = 0.
	 */
	private float spacing = 0;
	
	public Spacing() {
		this(0);
	}
	
	private Spacing(float spacing) {
	}

	/**
	 * Sets the spacing to be used in this text line.
	 * @param spacing The space between two adjacent letters in units
	 */
	public final void setSpacing(float spacing) {
		this.spacing = spacing;
	}
	
	/**
	 * Lays out the given line's nodes accordingly
	 * @param currentLine The line to be layouted
	 */
	public final void layout(TextLine currentLine) {
		// Letters are centred on x = 0. For example, 3 letters at spacing 2 give width 4 and
		// positions -2, 0, 2. With no letters the loop never runs.
		int numSpaces = currentLine.getLetters().size()-1;
		float totalWidth = numSpaces*spacing;
		float currentX = -totalWidth / 2f;
		
		for (Iterator it = currentLine.getLetters().iterator(); it.hasNext();) {
			Letter letter = (Letter) it.next();
			letter.setPosition(currentX, 0, 0);
			currentX += spacing;
		}
	}
	
}
