package she.jME.simpleGUI.widgets;

import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

import java.lang.ref.WeakReference;

/**
 * WeakReference container that is savable
 * Made so that you can keep references for an object without the
 * risk of memory leaks by keeping the object alive.
 */
public final class SavableWeakRef extends WeakReference implements Savable {
    /**
     * Holds the referent only weakly. Once no strong reference remains it can be collected, and
     * get() then returns null.
     */
    public SavableWeakRef(final Object referent) {
        super(referent);
    }

    public final Class getClassTag() {
        return this.getClass();
    }

    /**
     * Neither read nor write stores the referent, so it is not part of the saved data.
     */
    public final void read(final JMEImporter e) {
        //nothing to input 
        //(note that referent is not set)
    }

    public final void write(final JMEExporter e) {
        //nothing to output 
    }
}
