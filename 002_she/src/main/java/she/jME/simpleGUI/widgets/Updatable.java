package she.jME.simpleGUI.widgets;

/**
 * When is implemented and added to SimpleGUIObject it will receive updates
 * called by object as onUpdate(float tpf) method.
 * @see BaseGuiObject
 * 
 */
public interface Updatable {
    
    /**
     * Called by gui object on update.
     * @param tpf value passed to the gui object's update
     */
    public void onUpdate( float tpf );
}
