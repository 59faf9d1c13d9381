package she.jME.simpleGUI.widget.text;

import she.exception.SHEException;

/**
 * Converts a string into a TextLine
 *
 */
public final class TextBuilder {

	private LetterFactory factory;
	
	public TextBuilder() {
	}
	
	/**
	 * Sets the factory used to create the
	 * letters for the text line.
	 * @param factory The factory to use
	 */
	public final void setFactory(LetterFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Converts a string into a TextLine
	 * @param text The text to convert
	 * @param letterWidth The width of the individual letters
	 * @param letterHeight The height of the individual letters
	 * @return The TextLine representing the given text
	 */
	public final TextLine buildText(String text, int letterWidth, int letterHeight) {
		// Fails before building anything if setFactory was never called.
		if (factory == null) {
			throw new SHEException("LetterFactory has to be set first!");
		}
		
		// Every line gets this same name whatever its text.
		TextLine line = new TextLine("TextClass");
		
		// Empty text gives an empty TextLine; every char, spaces included, becomes its own Letter
		// through the factory.
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			Letter letter = factory.createLetter(c, letterWidth, letterHeight);
			line.addLetter(letter);
		}
		
		return line;
	}
	
}
