package she.jME.simpleGUI.widgets;

import she.jME.simpleGUI.widget.text.LetterFactory;
import she.jME.simpleGUI.widget.text.Spacing;
import she.jME.simpleGUI.widget.text.TextBuilder;
import she.jME.simpleGUI.widget.text.TextLine;
import she.utils.scriptEvents.plugins.label.TextSink;

/**
 * Simple JME representation of text.
 */
public final class TextLabel extends BaseGuiObject implements TextSink {
    
    private TextBuilder textFactory = new TextBuilder();
    
    /**
     * Processes text layout
     */
    private Spacing layout = new Spacing();
    
    private TextLine textNode;
    
    private int textWidth;
    private int textHeight;
    private float textScale;
    
    
    /**
     * Creates text displaying component
     * 
     */
    public TextLabel( final String name) {
        super(name);
    }
    
    public final void setFont( final LetterFactory letters) {
        textFactory.setFactory( letters );
    }
    
    public final void setWidth(final int textWidth) {
        this.textWidth = textWidth;
    }

    public final void setHeight(final int textHeight) {
        this.textHeight = textHeight;
    }

    public final void setFontSize(final float scale) {
        this.textScale = scale;
    }

    /**
     * Uses the values from setWidth, setHeight and setFontSize. Any that were never set
     * are 0 or 0.0f.
     */
    public final void setText(final String text) {
        setText( text, textWidth, textHeight, textScale );                
    }

    public final void setText( final String text, final int horizontal, final int vertical, 
            final float lineHeightScale) {
        // The old text node is detached first, so repeated calls replace the text instead of
        // stacking it.
        if (textNode != null){
            node.detachChild( textNode.getNode() );            
        }
        
        
        textNode = textFactory.buildText( text, horizontal, vertical );
        textNode.addListener( new EventForwarder( this ) );
        layout.setSpacing( lineHeightScale );
        layout.layout( textNode );
        node.attachChild( textNode.getNode() );
        
        // propagate changes
        node.updateRenderState();
        // The node's render state and geometric state are updated so the newly attached text is
        // drawn with the current states and bounds.
        node.updateGeometricState( 0.0f, true );        
    }


    @Override
    public final void setPickable( final boolean visible ) {
        // Applies only to the current text node. A node built later by setText does not get
        // this flag passed on.
        super.setPickable( visible );
        if (textNode != null) {
            textNode.setPickable( visible );            
        }
    }
}
