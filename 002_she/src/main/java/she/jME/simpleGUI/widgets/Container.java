package she.jME.simpleGUI.widgets;

import com.jme.math.Vector3f;
import com.jme.scene.Node;

import java.util.Iterator;
import java.util.List;

import she.exception.SHEException;
import she.utils.NamedList;

/**
 * Containment organization for gui object.<br>
 * Preparing Nodes for better display experience and contain children.<br>
 */
public class Container extends BaseGuiObject {
	
	/*
	 * Additional node structure to better display experience.
	 */
	private Node containerNode;
	
	
    protected List children;
    private EventForwarder childListener;

    /**
     * Creates new specialized container for group of SimpleGUIObjects as child node
     * @param reference this container's reference name.
     */
    public Container( final String reference ){
        super(reference);
        // Children hang under containerNode, which sits under this object's node, so they move
        // with it and are detached along with it by setVisible(false).
        containerNode = new Node( getName() + "_containerNode" );
        node.attachChild( containerNode );
        children = new NamedList("SimpleGUIContainer-simpleGUIObjects", 50 );
                
        childListener = new EventForwarder( this );
    }

    /**
     * Adds new object to this container, then readjust object component
     * @param simpleGUIObject will be added
     */    
    public void addChild( final GuiElement simpleGUIObject, final float zPosition ) {
        // The offset is added to the child's current z. For example, a child at z 1 added with
        // offset 2 ends at z 3, and adding the same child again adds the offset again.
        Vector3f position = simpleGUIObject.getPosition();
        simpleGUIObject.setPosition( position.x,  position.y,  position.z + zPosition );
        containerNode.attachChild( simpleGUIObject.getNode() );
        // propagate changes before setting
        simpleGUIObject.getNode().updateRenderState();
        simpleGUIObject.getNode().updateGeometricState( 0.0f, true );
        children.add( simpleGUIObject );
        
        // A single shared EventForwarder relays the events of every child to this container.
        simpleGUIObject.addListener( childListener );
    }

    /**
     * Removes object from this container
     * @param simpleGUIObject that will be removed
     * @throws SHEException When the object was not added to this container
     */
    public void removeChild( final GuiElement simpleGUIObject ) {
        // An object that is not a child raises SHEException and is not treated as a no-op.
        if (!children.contains( simpleGUIObject )){
            throw new SHEException( "Given ISImpleGUIObject is not in this SimpleGUIContainer." );
        }

        simpleGUIObject.removeListener( childListener );
        children.remove( simpleGUIObject );
        containerNode.detachChild( simpleGUIObject.getNode() );
    }

    /**
     * See {@link BaseGuiObject#setEnabled(boolean)}
     */
    @Override
    public final void setEnabled( final boolean enabled ){
        super.setEnabled( enabled );
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            GuiElement simpleGUIObject = (GuiElement)iterator.next();
            simpleGUIObject.setEnabled( enabled );
        }
    }
    
    /**
     * See {@link BaseGuiObject#setPickable(boolean)}
     */
    @Override
    public final void setPickable( final boolean visible ){
        super.setPickable( visible );
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            GuiElement simpleGUIObject = (GuiElement)iterator.next();
            simpleGUIObject.setPickable( visible );
        }
    }

	@Override
	public void update( float tpf ) {
		// This container's own updaters run before its children are updated.
		super.update( tpf );
		
		// update children
		Iterator iter1 = children.iterator();
        while (iter1.hasNext()) {
            GuiElement simpleGUIObject = (GuiElement)iter1.next();
            simpleGUIObject.update( tpf );
        }
	}
}
