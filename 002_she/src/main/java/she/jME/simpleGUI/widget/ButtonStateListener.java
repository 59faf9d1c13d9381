package she.jME.simpleGUI.widget;

import she.jME.simpleGUI.SIMPLE_GUI_OBJECT_STATE;

/**
 * Helps button to switch to needed state when predefined events occur.
 * 
 * 
 */
final class ButtonStateListener extends GuiEventAdapter {
    
    private ButtonWidget button;
    
    ButtonStateListener( final ButtonWidget buttonWidget ){
        this.button = buttonWidget;
    }

    /**
     * Event to state mapping: move gives PRESSED, confirm and focus give HOVERED, tap gives
     * DEFAULT. Every other event keeps the adapter's empty handler.
     */
    @Override
    public final void onMove( final int x, final int y ) {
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
