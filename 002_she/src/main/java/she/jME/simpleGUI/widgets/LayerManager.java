package she.jME.simpleGUI.widgets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import she.exception.SHEException;

/**
 * Containment of multiple layers which can be displayed
 * one by one. It moves layer to 'fixed' node of base SimpleGuiObjects.
 * 
 */
public final class LayerManager extends BaseGuiObject {
    
     private Map layers;
     private Container activeLayer;
    
    /**
     * Creates empty LayerManager. Layers are accessed
     * by keys.
     */
    public LayerManager( final String name) {
        super(name);
        layers = new HashMap();
    }
    
    /**
     * Creates new layer. This layer can be filled.
     * Defined layer is not fixed, unless it is the first one.
     * @param key Name of layer for accessing it through LayerManager
     * @return new layer
     */
    public final Container createLayer( final String key ){
        // The layer name is built from the manager name, "_tab_" and the key; for example, manager
        // "main" with key "options" gives "main_tab_options".
        Container result = new Container( getName() + "_tab_" + key );
        node.attachChild( result.getNode() );
        // The layer is attached before setVisible(false) so that detaching records this node as its
        // parent. Without that, showLayer could not reattach it.
        node.updateGeometricState( 0.0f , true );
        result.setVisible( false );  
        if (activeLayer == null){
            activeLayer = result;
            activeLayer.setVisible( true );
        }
        // A repeated key replaces the map entry. The replaced layer stays in the node tree, and if
        // it was active, activeLayer still points to it.
        layers.put( key, result );
        return result;
    }
    
    /**
     * Displays associated layer. Previous displayed layer is removed.
     * @param key Layer name
     */
    public final void showLayer( final String key ){
        // An unknown key throws before the current layer is hidden, so the display stays as it
        // was.
        if ( !layers.containsKey( key )){
            throw new SHEException("No layer with such key in LayerManager exists. Key: "+ key );
        }
        if (activeLayer != null){
            activeLayer.setVisible( false );
        }
        activeLayer = (Container)layers.get( key );
        activeLayer.setVisible( true );
    }

    @Override
	public final void update( final float tpf ) {
		// Every layer is updated, hidden ones included.
		super.update( tpf );
		// update children
		Iterator iter1 = layers.values().iterator();
        while (iter1.hasNext()) {
            Container simpleGUIObject = (Container)iter1.next();
            simpleGUIObject.update( tpf );
        }
	}    
}
