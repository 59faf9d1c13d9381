/*
 * Radial pop-up menu that lays its children out on a circle around its node's origin. Opening
 * moves each child from the origin out to its slot and rotates the whole node about Z from minus
 * openAngle to zero; closing plays both in reverse. rebuildLayout regenerates the per-child
 * translators whenever the children or the layout values change. The parent's update reaches
 * onUpdate and then update, which advances the input area, the close timer and whichever animation
 * set matches opened. After close, the one-shot timer fires after duration and
 * CircularMenuCloseListener hides the menu and deactivates its input.
 */
package she.jME.simpleGUI.widgets;

import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.widget.focus.Focusable;
import she.jME.simpleGUI.widget.focus.MouseArea;
import she.utils.NamedList;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialRotator;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialTranslator;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Menu which places its children on a circle and animates
 * their opening and closing.
 */
public final class CircularMenu extends Container implements Updatable {

    /**
     * Package-private so CircularMenuCloseListener can iterate it after the close timer fires.
     */
    List listeners;
    /**
     * The element whose node holds this menu's node and whose update list drives this menu.
     */
    private GuiElement parent;
	
	//layout properties
	
	/**
	 * Angle between items
	 */
	private float angleStep;
	
	/**
	 * Starting angle for first item
	 */
	private float startAngle;
	
	/**
	 * Menu radius from center to item
	 */
	private float radius;
	
	/**
	 * Duration of opening menus animation 
	 */
	private float duration;
	
	/**
	 * Rotation angle of the menu's opening animation
	 */
	private float openAngle;
	
	/**
	 * Defines items order. Allowed values 1 or -1.
	 */
	private int direction;
	
	//animation properties
	private DelayTimer timer;
	/**
	 * One translator per child, in the same order as children, replaced in full by every
	 * rebuildLayout.
	 */
	private List openTransformers;
	private List closeTransformers;
	
	/**
	 * Actual state of menu.
	 */
	private boolean opened = false;
	/**
	 * Keyframes run from minus openAngle at time 0 to zero at duration, which is -90 to 0 degrees
	 * with the defaults.
	 */
	private SpatialRotator openRotation;
    private SpatialRotator closeRotation;
	
    /**
     * Package-private for CircularMenuCloseListener; it is active only from open until the close
     * callback or reset.
     */
    Focusable inputHandler;
    
    
    /**
     * Attaches the menu's node under the parent's node and registers the menu as a decorator, so
     * the parent's update drives onUpdate on every call.
     */
    public CircularMenu(String reference, GuiElement inputParent){
		this (reference);
		if (this.parent != null) {
			this.parent.getNode().detachChild(getNode());
			this.parent.removeDecorator(this);
		}
		
		this.parent = inputParent;
		// The node is attached before setVisible(false) so that hiding records the parent's node,
		// which open later reattaches it to.
		this.parent.getNode().attachChild(getNode());
		this.parent.addDecorator(this);
		setVisible(false);
		// Hover events from the input area go to the parent element.
		inputHandler.setHoverListener(parent);
	}
    
	/**
	 * Creates circular menu.
	 * Needs to be attached to other GuiElement as parent.
	 * @param reference name of circular Gui Object
	 */
	private CircularMenu( String reference){
		super( reference );
		listeners = new NamedList("CircularMenu-circularListeners", 20);
		
		// Defaults place items 45 degrees apart starting at 0; direction -1 makes each later
		// item's angle smaller.
		angleStep = 45;
		startAngle = 0;
		direction = -1;
		radius = 100;
		
		duration = 0.2f;
		openAngle = 90;
		openRotation = new SpatialRotator( getNode() );
		openRotation.setRotation( 0f, new Quaternion().fromAngleAxis(
				- openAngle * FastMath.DEG_TO_RAD, new Vector3f( 0f, 0f, 1f ) ) );
		openRotation.setRotation( duration, new Quaternion().fromAngleAxis(
				0f, new Vector3f( 0f, 0f, 1f ) ) );
		openRotation.setRepeatMode( REPEAT_TYPE.CLAMP );
		openRotation.setActive( false );
		
		closeRotation = new SpatialRotator( getNode() );
		closeRotation.setRotation( 0f, new Quaternion().fromAngleAxis(
				0f, new Vector3f( 0f, 0f, 1f ) ) );
		closeRotation.setRotation( duration, new Quaternion().fromAngleAxis(
				- openAngle * FastMath.DEG_TO_RAD, new Vector3f( 0f, 0f, 1f ) ) );
		closeRotation.setRepeatMode( REPEAT_TYPE.CLAMP );
		closeRotation.setActive( false );
		
		openTransformers = new ArrayList();
		closeTransformers = new ArrayList();
		// The timer lasts as long as the animations, so its callback hides the menu only after the
		// close movement has finished.
		timer = new DelayTimer( duration );
		timer.setOneShot( true );
		timer.setActive( false );
		timer.addCallback( new CircularMenuCloseListener( this ) );
		
		inputHandler = new MouseArea();
		inputHandler.setFocusListener( this );
		inputHandler.setActive( false );
	}
	
	@Override
	public final void addChild( final GuiElement gc, final float offset ) {
		// Translators are built per child, so any change to the children needs a rebuild. The new
		// translators start inactive, so a child added while the menu is open does not move until
		// the next open or close.
		super.addChild( gc, offset );
		rebuildLayout();
	}
	
	@Override
	public final void removeChild( final GuiElement gc) {
		super.removeChild( gc);
		rebuildLayout();
	}
	
	public final void setAngleStep( final float f ) {
		angleStep = f;
		rebuildLayout();
	}
	
	public final void setStartAngle( final float f ) {
		startAngle = f;
		rebuildLayout();
	}
	
	public final void setRadius( final float f ) {
		radius = f;
		rebuildLayout();
	}
	
	public final void reverseDirection(){
		// Switches between -1 and 1, which reverses the order in which items go around the circle.
		direction = - direction;
		rebuildLayout();
	}
	
	private void rebuildLayout(){
		openTransformers.clear();
		closeTransformers.clear();
		
		// The base vector points straight up at length radius. Example with the defaults: child 0
		// at 0 degrees lands at (0,100), child 1 at -45 at about (70.7,70.7), child 2 at -90 at
		// (100,0).
		Vector3f a = new Vector3f( 0f, radius, 0f );
		float angle = startAngle;
		
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			//set hidden objects to open position
			GuiElement currentChild = (GuiElement) iter.next();
			Vector3f target = getPointOnCircleAt0_0( a.clone(), angle ) ;
			
			SpatialTranslator openT = new SpatialTranslator( currentChild.getNode() );
			// Opening moves the child from the menu origin at time 0 to its circle slot at
			// duration; closeT uses the same two points in reverse.
			openT.setTranslation( 0f, new Vector3f( 0f, 0f, 0f ) );
			openT.setTranslation( duration, target );
			openT.setRepeatMode( REPEAT_TYPE.CLAMP );
			openT.setActive( false );
			openTransformers.add( openT );
			
			SpatialTranslator closeT = new SpatialTranslator( currentChild.getNode() );
			closeT.setTranslation( 0f, target );
			closeT.setTranslation( duration, new Vector3f( 0f, 0f, 0f ) );
			closeT.setRepeatMode( REPEAT_TYPE.CLAMP );
			closeT.setActive( false );
			closeTransformers.add( closeT );
			
			angle += angleStep * direction;
		}
	}
	
	public final void open(){
		//stop closing animation
		Iterator iter = closeTransformers.iterator();
		while ( iter.hasNext() ) {
			SpatialTranslator item = (SpatialTranslator) iter.next();
			item.setActive( false );
			item.stop();
		}
		iter = openTransformers.iterator();
		while ( iter.hasNext() ) {
			SpatialTranslator item = (SpatialTranslator) iter.next();
			item.setActive( true );
		}
		
		closeRotation.setActive( false );
		closeRotation.start();
		openRotation.setActive( true );
		
		//Object state
		opened = true;
		// Reattaches the node to the parent that was recorded when the constructor hid it.
		setVisible( true );
		
		//Deactivate animation
		timer.setActive( false );
		
		// Turning off the timer keeps a close callback still pending from an earlier close from
		// hiding the menu that was just opened.
		inputHandler.setActive( true );
		
		// listeners are iterated but not notified
		for (Object listener : listeners) {
		}
	}
	
	public final void close(){
		//stop opening animation
		Iterator iter = openTransformers.iterator();
		while ( iter.hasNext() ) {
			SpatialTranslator item = (SpatialTranslator) iter.next();
			item.setActive( false );
			item.stop();
		}
		iter = closeTransformers.iterator();
		while ( iter.hasNext() ) {
			SpatialTranslator item = (SpatialTranslator) iter.next();
			item.setActive( true );
		}
		
		openRotation.setActive( false );
		openRotation.start();
		closeRotation.setActive( true );
		
		//Object state
		opened = false;
		
		//Set animation
		timer.setActive( true );
	}

	@Override
	public final void update( final float tpf ) {
		// The menu's own updatables run first, then the input area and the timer, then only the
		// animation set that matches opened.
		super.update( tpf );
		inputHandler.commit();
		timer.update( tpf );
		
		Iterator iter;
		if ( opened ){
			openRotation.update( tpf );
			// update items
			iter = openTransformers.iterator();
			while ( iter.hasNext() ) {
				SpatialTranslator item = (SpatialTranslator) iter.next();
				item.update( tpf );
			}
		} else {
			closeRotation.update( tpf );
			// update items
			iter = closeTransformers.iterator();
			while ( iter.hasNext() ) {
				SpatialTranslator item = (SpatialTranslator) iter.next();
				item.update( tpf );
			}
		}
	}
	
	@Override
	public final void reset() {
		// Only deactivates input; the menu is neither closed nor hidden.
		inputHandler.setActive( false );
	}

	
	/*
	 * Private methods
	 */
	private Vector3f getPointOnCircleAt0_0( final Vector3f position, final float angle ){
		// Rotates position about the origin by angle degrees. It takes the point's polar angle
		// from atan2, adds the offset and rebuilds the point at the same distance. Example:
		// (0,100) has polar angle 90 degrees, and with an offset of -45 the result is about
		// (70.7,70.7).
		Vector3f origin = new Vector3f( 0f, 0f, 0f );
		// y = sin angle , x = cos angle
		float initialAngle = (float) Math.atan2( 
				position.subtract( origin ).y, 
				position.subtract( origin ).x  ) ;
		Vector3f result = new Vector3f( 
				(float) Math.cos(initialAngle + angle * FastMath.DEG_TO_RAD),
				(float) Math.sin(initialAngle + angle * FastMath.DEG_TO_RAD), 
				0f) ;
		float dist = position.subtract( origin ).length();
		result.multLocal( dist ).addLocal ( origin );
		return  result;
	}

	/**
	 * Called through the parent's decorator list, once per parent update call.
	 */
	public final void onUpdate(float tpf) {
		// Delegates to update, so the parent's update advances this menu's timer, input area and
		// animations.
		update( tpf );
	}
 
}
