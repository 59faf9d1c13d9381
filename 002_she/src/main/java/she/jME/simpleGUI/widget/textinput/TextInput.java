package she.jME.simpleGUI.widget.textinput;

import com.jme.input.KeyInput;

import java.util.ArrayList;
import java.util.List;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.BaseGuiObject;
import she.jME.simpleGUI.widgets.EventForwarder;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Input only the relevant letters the project needs.
 *
 */
public final class TextInput extends BaseGuiObject {
	
	private DelayTimer blinkTimer;
	private float blinkInterval = 0.5f;
	private CameraInputAdapter keyListener;
	TextLabel label;
	LetterFactory letters;
	String text;
	String cursor = "_";
	boolean cursorVisible;

	/**
	 * KeyHandler compares the raw key code against these values, so they must be KeyInput codes,
	 * not characters.
	 */
	int submitKey = KeyInput.KEY_RETURN;
	int cancelKey = KeyInput.KEY_ESCAPE;
	
	List submitListeners = new ArrayList();
	/**
	 * KeyHandler refuses any character once the text has this many; backspace can still shorten
	 * it.
	 */
	int maxLength = 10;
	
	public TextInput(String name) {
		super(name);
		label = new TextLabel(name+"_label");
		label.addListener(new EventForwarder(this));
		
		node.attachChild(label.getNode());
		
		// The timer's callback is ToggleListener, which flips cursorVisible and redraws the label
		// on each tick.
		blinkTimer = new DelayTimer(blinkInterval);
		blinkTimer.setOneShot(false);
		blinkTimer.setActive(true);
		blinkTimer.addCallback(new ToggleListener(this));
		
		keyListener = new KeyHandler(this);
		// Listening starts in the constructor, so setLetters must be called before any
		// non-backspace key arrives, because KeyHandler reads letters with no null check.
		startListening();
		
		text = "";
		cursorVisible = false;
	}
	
    /**
     * Add a submit listener to be triggered when the user hits enter.
     * @param listener The beast to trigger
     */
    public final void addSubmitListener(SubmitListener listener) {
    	submitListeners.add(listener);
    }

    /**
     * Sets the cursor to be used.<br>
     * Will be placed right at the end of the text followed by nothing else.<br>
     * If no cursor has been passed to this, it will default to "_".
     * @param cursor The custom cursor if any
     */
    public final void setCursor(String cursor) {
    	this.cursor = cursor;
    }
    
    /**
     * Gets the current text showing in the input text field
     * @return The current text
     */
    public final String getText() {
    	return text;
    }
    
    /**
     * Sets the input text and cursor back to their default states.
     */
    public final void clear() {
    	text = "";
    	// The text is shown without the cursor, and the next blink toggle redraws it with the
    	// cursor.
    	label.setText(text);
    	cursorVisible = false;
    	blinkTimer.reset();
    }
    
    /**
     * Sets the letters to display in the box.<br>
     * To prevent unwanted characters, use a LetterFactory that 
     * has only those characters in there.
     * @param letters The letters of choice
     */
    public final void setLetters(LetterFactory letters) {
    	this.letters = letters;
    	label.setFont(letters);
    }
    
    /**
     * Sets the width of the letters; it is always set to 50 pixels.
     * @param width Ignored
     */
    public final void setLabelWidth(int width) {
    	label.setWidth(50);
    }
    
    /**
     * Sets the height of the letters; it is always set to 50 pixels.
     * @param height Ignored
     */
    public final void setLabelHeight(int height) {
    	label.setHeight(50);
    }

    /**
     * Sets the spacing of the letters in the text line; it is always set to 25.
     * @param spacing Ignored
     */
    public final void setLabelSpacing(int spacing) {
    	label.setFontSize(25);
    }

    @Override
    public final void setVisible(boolean fixed) {
    	super.setVisible(fixed);
    	
    	// Fixing starts key input; unfixing goes through reset(), which stops both key input and
    	// blinking.
    	if (fixed) {
    		startListening();
    	}
    	else {
    		reset();
    	}
    }

    /**
     * Registers the key listener and starts the cursor blink timer
     */
	public final void startListening() {
		KeyInput.get().addListener(keyListener);
		keyListener.setEnabled(true);
		blinkTimer.setActive(true);
	}

    /**
     * Unregisters the key listener and stops the cursor blink timer
     */
	@Override
	public final void reset() {
		KeyInput.get().removeListener(keyListener);
		keyListener.setEnabled(false);
		blinkTimer.setActive(false);
	}
	
	@Override
	public final void update(float tpf) {
		super.update(tpf);
		blinkTimer.update(tpf);
	}
}
