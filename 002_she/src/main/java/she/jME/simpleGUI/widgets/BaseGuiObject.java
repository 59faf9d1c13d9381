/*
 * Base for GUI widgets: each instance holds one scene Node, a name, a state value, flags for
 * visibility, input and pickability, and two lists, one of event listeners and one of Updatables.
 * Every on* input method passes its event to each registered GuiEventListener in the order they
 * were added, but only while the input flag is set. update(tpf) calls onUpdate on each registered
 * Updatable in the same way. Hiding detaches the node from its current scene parent and remembers
 * that parent, so showing again reattaches it there; the node must therefore be attached before it
 * is first hidden.
 */
package she.jME.simpleGUI.widgets;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.SIMPLE_GUI_OBJECT_STATE;

/**
 * Each object owns one scene Node. Input events go out to the listeners only while input is
 * enabled, and update is passed to each registered Updatable.
 */
public abstract class BaseGuiObject implements GuiElement {
	
	/**
	 * Starts at DEFAULT and changes only through setState; this class stores it and copies it but
	 * does not render it.
	 */
	protected SIMPLE_GUI_OBJECT_STATE state;
    /**
     * Raw list of GuiEventListener, cast on each dispatch. Duplicates are allowed, so a listener
     * added twice receives every event twice.
     */
    private List inputListeners;
    private List updatables;
    private String name;
    
    /**
     * The requested visibility. It can read true while the node is detached if the node was hidden
     * before it ever had a parent.
     */
    private boolean visible;
    
    protected Node node;
    /**
     * Null until the first hide, then overwritten with the node's parent on every hide;
     * setVisible(true) reattaches to it.
     */
    private Node parentNode;
    /**
     * Gates every on* dispatch method; events arriving while it is false are dropped, not queued.
     */
    private boolean inputEnabled;
    private boolean selectable;

    public BaseGuiObject(final String refName) {
    	name = refName;
    	inputListeners = new ArrayList();
    	updatables = new ArrayList();
    	state = SIMPLE_GUI_OBJECT_STATE.DEFAULT;
    	
    	visible =  true;
    	inputEnabled = true;
    	selectable = true;
    	
    	// The node is created unattached, so the owner must attach it to a scene parent before
    	// hiding can record that parent.
    	node = new Node( "GuiObjectNode" );
    }

    /**
     * See {@link GuiEventListener}.
     * @param listener to add
     */
    public final void addListener( final GuiEventListener listener ) {
        // Appends the listener, so dispatch order follows the order of calls to addListener.
        inputListeners.add( listener );
    }

    /**
     * See {@link GuiEventListener}.
     * @param listener to remove
     */
    public final void removeListener( final GuiEventListener listener ) {
        // List.remove drops only the first matching entry, so a listener added twice needs two
        // removals.
        inputListeners.remove( listener );
    }
    
    // Input events interfaces for objects
    
    public final void onClick(final int absoluteX, final int absoluteY) {
    	// Dispatch walks the live ArrayList, so a listener that adds or removes listeners during
    	// the call makes the iterator throw ConcurrentModificationException.
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onClick(absoluteX, absoluteY );
	        }
    	}
    }

    /**
     * Uses the same gate and fan-out as onClick; the coordinates are passed on unchanged.
     */
    public final void onDrag(int absoluteX, int absoluteY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onDrag(absoluteX, absoluteY );
	        }
    	}
    }
    
    public final void onPress(int absoluteX, int absoluteY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onPress(absoluteX, absoluteY );
	        }
    	}
    }
    
    public final void onRelease(int absoluteX, int absoluteY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onRelease(absoluteX, absoluteY );
	        }
    	}
    }

    public final void onConfirm() {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onConfirm();
	        }
    	}
    }
    
    public final void onCancel() {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onCancel();
	        }
    	}
    }
    
    /**
     * All six values are passed through untouched; this class does not read or check them.
     */
    public final void onLayoutMove(int absoluteX, int absoluteY, int angle, int locationX, int locationY, int oppositeSide ) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onLayoutMove(absoluteX, absoluteY, angle, locationX, locationY, oppositeSide );
	        }
    	}
    }

    public final void onLayoutDrag(int absoluteX, int absoluteY, int angle, int locationX, int locationY, int oppositeSide ) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onLayoutDrag(absoluteX, absoluteY, angle, locationX, locationY, oppositeSide );
	        }
    	}
    }

    /**
     * The region events carry absolute and local coordinates and pass both on unchanged.
     */
    public final void onRegionMove(int absoluteX, int absoluteY, int locationX, int locationY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onRegionMove(absoluteX, absoluteY, locationX, locationY );
	        }
    	}
    }

    public final void onRegionDrag(int absoluteX, int absoluteY, int locationX, int locationY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onRegionDrag(absoluteX, absoluteY, locationX, locationY );
	        }
    	}
    }

    public final void onEnter(int absoluteX, int absoluteY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onEnter(absoluteX, absoluteY );
	        }
    	}
    }
    
    public final void onLeave(int absoluteX, int absoluteY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onLeave(absoluteX, absoluteY );
	        }
    	}
    }

    public final void onTap() {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onTap();
	        }
    	}
    }

    public final void onFocus() {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onFocus();
	        }
    	}
    }

    public final void onRegionPress(int absoluteX, int absoluteY, int locationX, int locationY) {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onRegionPress(absoluteX, absoluteY, locationX, locationY );
	        }
    	}
    }

    public final void onBlur() {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onBlur();
	        }
    	}
    }

    public final void onDismiss() {
    	if (inputEnabled){
	        Iterator iterator = inputListeners.iterator();
	        while (iterator.hasNext()) {
	            GuiEventListener simpleGUIListener = (GuiEventListener)iterator.next();
	            simpleGUIListener.onDismiss();
	        }
    	}
    }

    
    /**
     * Sets the local translation, so the position is relative to whatever node this one is
     * attached under.
     */
    public final void setPosition( final float x, final float y, final float z ){
    	node.setLocalTranslation( x, y, z );
    }
    
    public final void setPosition( final Vector3f location ){
    	setPosition( location.x, location.y, location.z );
    }
    
    /**
     * Returns a copy, so changing the returned vector does not move the node.
     */
    public final Vector3f getPosition(  ){
    	return node.getLocalTranslation().clone();
    }
    
    /**
     * Only stores the value; subclasses such as the one driven by ButtonStateListener override
     * this to react to it.
     */
    public void setState( final SIMPLE_GUI_OBJECT_STATE newState ) {
		state = newState;
	}
    
    public final String getName() {
        return name;
    }

    public void setVisible( final boolean fixed ){
		// Returning on an unchanged value keeps repeated calls from detaching or reattaching
		// again. Example: attached under P, setVisible(false) records P and detaches;
		// setVisible(true) attaches to P again.
		if ( visible == fixed ) {
			return;
		} else {
			visible = fixed;
		}
		if ( visible ){
			// If the node was never attached when it was hidden, it stays detached even though
			// isVisible now reports true.
			if ( parentNode == null ) return;
			parentNode.attachChild( node );
			
			// propagate changes
			node.updateRenderState();
			// A zero time step refreshes world transforms and bounds after reattachment without
			// advancing any time-based controllers.
			node.updateGeometricState( 0.0f, true );
		} else {
			// The parent is captured at detach time so a later setVisible(true) reattaches to the
			// same node.
			parentNode = node.getParent();
	        if ( parentNode == null ) return;
	        parentNode.detachChild( node );
		}
	}

    public final boolean isVisible() {
		return visible;
	}

    /**
     * Changes only input dispatch; visibility and pickability are left as they are.
     */
    public void setEnabled( final boolean enabled ) {
    	inputEnabled = enabled;
	}

    public final boolean isInputEnabled() {
		return inputEnabled;
	}

    /**
     * Only stores the selectable flag, which isPickable returns. The scene graph is left unchanged
     * here.
     */
    public void setPickable( final boolean visible ) {
		selectable = visible;
	}

    public final boolean isPickable() {
		return selectable;
	}

    public final Node getNode() {
		return node;
	}

    /**
     * Copies the flags, position and state, but not the name, listeners, updatables or children.
     * Visibility is applied last; if the target's node has no parent at that moment, hiding
     * records a null parent and a later show leaves it detached.
     */
    protected void copyStateTo( final BaseGuiObject newState ){
		newState.setEnabled( inputEnabled);
		newState.setPickable( selectable );
		newState.setPosition( getPosition().x, getPosition().y, getPosition().z );
		newState.setState( state );
		newState.setVisible( visible );
	}
    
    /**
     * Hook that does nothing here; CircularMenu overrides it to deactivate its input area.
     */
    public void reset(){
    	
    }
    public void update( final float tpf ) {
    	// Updatables run in the order they were added and get tpf unchanged; one that removes
    	// itself during this loop makes the iterator throw ConcurrentModificationException.
    	Iterator iter = updatables.iterator();
    	while ( iter.hasNext() ) {
			Updatable updater = (Updatable) iter.next();
			updater.onUpdate( tpf );
		}
    }

    /**
     * Stores user defined object which will receive update call.
     * The call is made from update of this object.
     * @param updater to store
     * @see Updatable
     */
    public final void addDecorator( final Updatable updater) {
        // Duplicates are kept, so an updater added twice is called twice on each update.
        updatables.add( updater );
    }
    
    public final void removeDecorator( final Updatable updater) {
        // Removes only the first matching entry, matching how duplicates are kept by addDecorator.
        updatables.remove( updater );
    }
}
