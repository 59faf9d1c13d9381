package she.jME.transformers;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * acting similar to a KeyframeController set, this class is able to translate spatials
 * in multiple linear transformations
 */

public class TranslationTransformer extends AbstractTransformer 
{
	private static final long serialVersionUID = 687365432446444L;
	
	private Spatial spatial;
	private Vector3f originalTranslation,
					  originalWorldTranslation;
	private Map translations;
	private List times;
	private float actualTime, maxTime;
	/**
	 * Vectors in this set are shifted back by the spatial's world translation when it is attached.
	 */
	private Set worldTranslations;
	private boolean transformationDone;
	
	/**
	 * standard constructor
	 */
	
	public TranslationTransformer()
	{
		translations = new HashMap();
		times = new ArrayList();
		worldTranslations = new HashSet();
		actualTime = 0;
		// maxTime stays -1 until the first keyframe is added.
		maxTime = -1;
		transformationDone = false;
	}
	
	/**
	 * method to add a translation keyframe. don't use world translations here!
	 * 
	 * @param time the time in seconds
	 * @param translation the translation vector
	 */
	
	public final void addKeyframe(float time, Vector3f translation)
	{
		times.add(new Float(time));		
		// Keys are offsets from the local translation captured at attach. A repeated time keeps
		// only the last vector.
		translations.put(new Float(time), translation);
		Collections.sort(times);
		maxTime = ((Float)times.get(times.size()-1)).floatValue();
	}
	
	/**
	 * method to attach a spatial to perform the animation on.
	 * this method also captures the original translation.
	 * 
	 * @param s a spatial
	 * 
	 * @see #captureOriginalTranslations()
	 */
	
	public final void attachSpatial(Spatial s)
	{
		spatial = s;
		// Capture must happen before the shift below, which uses the captured world translation.
		captureOriginalTranslations();
		//translate the keys back
		for (Iterator iter = worldTranslations.iterator(); iter.hasNext();)
		{
			// For example, a vector at 12, 0, 0 with the spatial at world 10, 0, 0 becomes 2, 0,
			// 0.
			Vector3f t = (Vector3f)iter.next();
			t.subtractLocal(originalWorldTranslation);
		}
		// The set is emptied so each vector is shifted only once.
		worldTranslations.clear();
	}
	
	/**
	 * captures the translation of the spatial
	 */
	
	public final void captureOriginalTranslations()
	{
		// Copies are kept, so moving the spatial later does not change the base. Requires an
		// attached spatial.
		originalTranslation = spatial.getLocalTranslation().clone();
		// The world translation is read as of the spatial's last world-vector update.
		originalWorldTranslation = spatial.getWorldTranslation().clone();
	}
	
	/**
	 * animation method that is implemented from the Controller class.
	 * this method determines the actual keyframe fraction and performs
	 * the corresponding translation.
	 * 
	 * @param time the time span to pass between two render frames. given by the jME
	 * system automatically.
	 */
	
	public void update(float time) 
	{
		// Needs at least one keyframe. lastTime is the largest key at or below actualTime, or
		// else the first key.
		float lastTime = ((Float)times.get(0)).floatValue();
		//the last passed point in time
		float actual = actualTime;
		for (Iterator iter = times.iterator(); iter.hasNext();)
		{
			Float f = (Float)iter.next();
			if(f.floatValue() <= actual)
				lastTime = f.floatValue();
		}
		
		// nextTime is the first key strictly above actualTime, or else the last key.
		float nextTime = ((Float)times.get(times.size()-1)).floatValue();
		//the next point in time to act at
		actual = actualTime;
		for (Iterator iter = times.iterator(); iter.hasNext();)
		{
			Float f = (Float)iter.next();
			if(f.floatValue() > actual)
			{
				nextTime = f.floatValue();
				break;
			}
		}
		
		//calculate the fraction of the time span
		float fraction = nextTime == lastTime ? 0 : (actualTime-lastTime)/(nextTime-lastTime);
	
		Vector3f lastTran = (Vector3f)translations.get(new Float(lastTime));
		Vector3f nextTran = (Vector3f)translations.get(new Float(nextTime));
		
		//interpolate it
		Vector3f newTran = new Vector3f();
		// The offset is interpolated linearly and then added to the original translation. For
		// example, a key of 10, 0, 0 on an original of 5, 5, 0 gives 15, 5, 0.
		newTran.interpolate(lastTran, nextTran, fraction);
		
		//take into account original translation
		newTran.addLocal(originalTranslation);

		spatial.setLocalTranslation(newTran);
		
		actualTime+=time;
		
		// Repeat type 1 wraps time by maxTime. Repeat type 0 holds at maxTime and notifies once.
		if(actualTime > maxTime)
		{
			if(getRepeatType() == 1)
				actualTime -= maxTime;
			
			if(getRepeatType() == 0)
			{
				actualTime = maxTime;
				if(! transformationDone)
				{
					transformationDone = true;
					notifyListeners();
				}
			}
		}
	}
	
	/**
	 * reset the controller to prepare next run
	 */
	
	public final void reset()
	{
		// Only rewinds time. The spatial stays where it was last placed.
		actualTime = 0;
		transformationDone = false;
	}
}
