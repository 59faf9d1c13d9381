package she.jME.transformers;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * acting similar to a KeyframeController set, this class is able to scale spatials
 * in multiple linear transformations
 */

public class ScaleTransformer extends AbstractTransformer 
{
	private static final long serialVersionUID = -5487544546L;
	
	private Spatial spatial;
	private Map scales;
	private List times;
	private float actualTime, maxTime;
	private Vector3f originalScale;
	private boolean transformationDone;
	
	/**
	 * constructor
	 */
	
	public ScaleTransformer()
	{
		scales = new HashMap();
		times = new ArrayList();
		actualTime = 0;
		// maxTime stays -1 until the first keyframe is added.
		maxTime = -1;
		transformationDone = false;
	}
	
	/**
	 * method to add a scaling keyframe
	 * 
	 * @param time the time in seconds
	 * @param scale the scaling of that point in time
	 */
	
	public final void addKeyframe(float time, Vector3f scale)
	{
		times.add(new Float(time));		
		// If a time is added twice, the list holds it twice and the map keeps only the last scale.
		scales.put(new Float(time), scale);
		// Times must stay ascending, because the scans in update rely on that order.
		Collections.sort(times);
		maxTime = ((Float)times.get(times.size()-1)).floatValue();
	}
	
	/**
	 * method to attach a spatial to perform the animation on.
	 * this method also captures the original scaling.
	 * 
	 * @param s a spatial
	 */
	
	public final void attachSpatial(Spatial s)
	{
		spatial = s;
		// A copy is kept, so later scaling of the spatial does not change the base.
		originalScale = spatial.getLocalScale().clone();
	}
	
	/**
	 * animation method that is implemented from the Controller class.
	 * this method determines the actual keyframe fraction and performs
	 * the corresponding scaling.
	 * 
	 * @param time the time span to pass between two render frames. given by the jME
	 * system automatically.
	 */
	
	public void update(float time) 
	{
		// Needs at least one keyframe and an attached spatial. lastTime is the largest key
		// at or below actualTime, or else the first key.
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
		float fraction = nextTime > lastTime ? (actualTime-lastTime)/(nextTime-lastTime) : 0;
		
		Vector3f lastScale = (Vector3f)scales.get(new Float(lastTime));
		Vector3f nextScale = (Vector3f)scales.get(new Float(nextTime));
		
		//interpolate it
		Vector3f newScale = new Vector3f();
		// The interpolation is linear, and the result is then multiplied per axis by the original
		// scale. For example, a key of 1.1, 1.4, 1 on an original of 2, 2, 2 gives 2.2, 2.8, 2.
		newScale.interpolate(lastScale, nextScale, fraction);
		
		//take into account the original scale
		newScale.multLocal(originalScale);
		
		//put it into scene graph
		spatial.setLocalScale(newScale);
		
		//advance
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
	 * reset the controller
	 */
	
	public final void reset()
	{
		// Only rewinds time. The spatial keeps whatever scale it last had.
		actualTime = 0;
		transformationDone = false;
	}
}
