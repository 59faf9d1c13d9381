package she.jME.simpleGUI.widget.text;

/**
 * Factory for generating letters based on the specified font.
 *
 */
public abstract class LetterFactory {

	private String fontName;
	private int glyphWidth;
	private int glyphHeight;

	/**
	 * Creates a new LetterFactory.<br>
	 * The texture grid is always 8 by 8; columns and rows are ignored.
	 * 
	 * @param fontName Name of the font to use for letters
	 * @param columns Ignored
	 * @param rows Ignored
	 */
	public LetterFactory(String fontName, int columns, int rows) {
		this.fontName = fontName;
		// These are passed to Letter.setTexture as the grid's column and row counts.
		this.glyphWidth = 8;
		this.glyphHeight = 8;
	}

	/**
	 * Creates a letter from the font provided
	 * @param character The letter to create
	 * @param letterWidth The width of the letter
	 * @param letterHeight The height of the letter
	 * @return The Letter instance created
	 */
	public final Letter createLetter(char character, int letterWidth, int letterHeight) {
		// The name embeds the character, so letters of the same character share a name.
		Letter letter = new Letter("FactoryLetter_"+character, character);
		letter.setPosition(0, 0, 0);
		letter.setSize(letterWidth, letterHeight);
		
		// Subclasses report an unsupported character by throwing; hasGlyph depends on that.
		final GlyphMetrics metrics = getGlyphMetrics(character);
		letter.setTexture(fontName, glyphWidth, glyphHeight, metrics.row, metrics.column);
		return letter;
	}
	
	/**
	 * Returns the position of the requested character on the texture.
	 * @param someLetter The letter to be drawn
	 * @return An instance of GlyphMetrics
	 */
	protected abstract GlyphMetrics getGlyphMetrics(char someLetter);
	
	/**
	 * Checks if it is able to generate a letter for the given char.
	 * @param character The character to check
	 * @return True iff this factory can generate the character successfully
	 */
	public final boolean hasGlyph(char character) {
		// Only a thrown exception means no glyph; a null return counts as supported and then fails
		// in createLetter.
		try {
			getGlyphMetrics(character);
		}
		catch (final Exception e) {
			return false;
		}

		return true;
	}
	
}
