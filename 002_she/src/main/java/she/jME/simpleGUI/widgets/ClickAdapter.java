package she.jME.simpleGUI.widgets;

/**
 * Simple GuiEventListener implementation which does nothing
 * when events are fired.
 * This class is used to fasten custom listener implementation.
 * 
 * 
 */
public class ClickAdapter implements GuiEventListener {
    
    /**
     * All handlers are empty. Only onClick, onFocus, onTap, onConfirm, onRelease, onRegionPress,
     * onEnter, onBlur and onDismiss can be overridden. The drag, cancel, press, leave, layout and
     * region move or drag handlers are final and stay empty in every subclass.
     */
    public void onClick( final int absoluteX, final int absoluteY ){
    	
    }
    
    public final void onDrag( final int absoluteX, final int absoluteY ){
    	
    }
    
    /**
     * See {@link GuiEventListener#onFocus()}
     */
    public void onFocus (){
    	
    }
    
    /**
     * See {@link GuiEventListener#onTap()}
     */
    public void onTap() {
    	
    }

    public void onConfirm(){
    	
    }

    public final void onCancel(){
    	
    }
    
    public final void onLayoutMove( final int absoluteX, final int absoluteY, final int angle,
            final int locationX, final int locationY, final int oppositeSide ){
    	
    }

    public final void onLayoutDrag( final int absoluteX, final int absoluteY, final int angle,
            final int locationX, final int locationY, final int oppositeSide ){
    	
    }
    
    public final void onPress( final int absoluteX, final int absoluteY ){
    	
    }

    /**
     * See {@link GuiEventListener#onRelease(int, int)}
     */
    public void onRelease(final int absoluteX, final int absoluteY){
    	
    }
    
    public final void onRegionMove( final int absoluteX, final int absoluteY,
            final int locationX, final int locationY ){
    	
    }
    
    public final void onRegionDrag( final int absoluteX, final int absoluteY,
            final int locationX, final int locationY ){
    	
    }
    
    /**
     * See {@link GuiEventListener#onRegionPress(int, int, int, int)}
     */
    public void onRegionPress( final int absoluteX, final int absoluteY,
            final int locationX, final int locationY ){
    	
    }
    
    /**
     * See {@link GuiEventListener#onEnter(int, int)}
     */
    public void onEnter(int absoluteX, int absoluteY) {
    	
    }
    
    public final void onLeave(int absoluteX, int absoluteY) {
    	
    }
    
    /**
     * See {@link GuiEventListener#onBlur()}
     */
    public void onBlur() {
    	
    }
    
    /**
     * See {@link GuiEventListener#onDismiss()}
     */
    public void onDismiss() {
    	
    }
    
}
