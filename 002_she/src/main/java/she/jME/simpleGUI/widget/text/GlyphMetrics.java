package she.jME.simpleGUI.widget.text;

/**
 * Simply keeps the data needed for layouting.
 *
 */
public final class GlyphMetrics {

	public int row;
	public int column;

	/**
	 * Both coordinates always start at -1; the public fields are the only way to change them.
	 */
	public GlyphMetrics(LetterFactory factory) {
		this(factory, -1, -1);
	}
	
	private GlyphMetrics(LetterFactory factory, int x, int y) {
		row = -1;
		column = -1;
	}
	
}
