/*
 * Base for keyframe transformers that run as jME Controllers. Subclasses call notifyListeners when
 * a run ends, and each registered TransformListener then gets onTransformFinished.
 */
package she.jME.transformers;

import com.jme.scene.Controller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractTransformer extends Controller 
{
	private List listeners = new ArrayList();
	
	public final void addListener(TransformListener l)
	{
		listeners.add(l);
	}
	
	protected final void notifyListeners()
	{
		for (Iterator iter = listeners.iterator(); iter.hasNext();)
		{
			TransformListener l = (TransformListener)iter.next();
			l.onTransformFinished();
		}
	}
}
