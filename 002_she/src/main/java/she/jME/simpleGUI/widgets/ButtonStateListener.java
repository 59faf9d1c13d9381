/*
 * Sets a button's visual state from its events: a click sets PRESSED, confirm and focus set
 * HOVERED, and a tap sets DEFAULT. Every other event falls back to the handling inherited from
 * ClickAdapter.
 */
package she.jME.simpleGUI.widgets;

import she.jME.simpleGUI.SIMPLE_GUI_OBJECT_STATE;

/**
 * Helps button to switch to needed state when predefined events occur.
 * 
 * 
 */
final class ButtonStateListener extends ClickAdapter {
    
    private Button button;
    
    ButtonStateListener( final Button buttonWidget ){
        this.button = buttonWidget;
    }

    @Override
    public final void onClick( final int x, final int y ) {
        button.setState( SIMPLE_GUI_OBJECT_STATE.PRESSED );    
    }
    
    @Override
    public final void onConfirm() {
        button.setState( SIMPLE_GUI_OBJECT_STATE.HOVERED );   
    }

    @Override
    public final void onFocus() {
        button.setState( SIMPLE_GUI_OBJECT_STATE.HOVERED );     
    }

    @Override
    public final void onTap() {
        button.setState( SIMPLE_GUI_OBJECT_STATE.DEFAULT );    
    }

}
