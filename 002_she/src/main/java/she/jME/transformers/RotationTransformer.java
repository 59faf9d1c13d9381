package she.jME.transformers;

import com.jme.math.Quaternion;
import com.jme.scene.Spatial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * acting similar to a KeyframeController set, this class is able to rotate spatials
 * in spherical interpolation between two or more rotation sets.
 */

public class RotationTransformer extends AbstractTransformer 
{
	private static final long serialVersionUID = -6547314354687L;
	
	private Spatial spatial;
	private Map rotations;
	private List times;
	private float actualTime, maxTime;
	private Quaternion originalRotation;
	private boolean transformationDone;
	
	/**
	 * constructor
	 */
	
	public RotationTransformer()
	{
		rotations = new HashMap();
		times = new ArrayList();
		actualTime = 0;
		// maxTime stays -1 until the first keyframe is added.
		maxTime = -1;
		transformationDone = false;
	}
	
	/**
	 * method to add a rotational keyframe
	 * 
	 * @param time the time in seconds
	 * @param rotation the rotation, has to be normalized!
	 */
	
	public final void addKeyframe(float time, Quaternion rotation)
	{
		// If a time is added twice, the list holds it twice and the map keeps only the last
		// rotation.
		times.add(new Float(time));		
		rotations.put(new Float(time), rotation);
		// Times must stay ascending, because the scans in update rely on that order.
		Collections.sort(times);
		maxTime = ((Float)times.get(times.size()-1)).floatValue();
	}
	
	/**
	 * method to attach a spatial to perform the animation on.
	 * this method also captures the original rotation.
	 * 
	 * @param s a spatial
	 */
	
	public final void attachSpatial(Spatial s)
	{
		spatial = s;
		originalRotation = spatial.getLocalRotation();
	}
	
	/**
	 * animation method that is implemented from the Controller class.
	 * this method determines the actual keyframe fraction and performs
	 * the corresponding rotation.
	 * 
	 * @param time the time span to pass between two render frames. given by the jME
	 * system automatically.
	 */

	public void update(float time) 
	{
		// Needs at least one keyframe and an attached spatial. lastTime is the largest key
		// at or below actualTime other than the last key, or else the first key.
		float lastTime = ((Float)times.get(0)).floatValue();
		//the last passed time
		float actual = actualTime;
		for (Iterator iter = times.iterator(); iter.hasNext();)
		{
			Float f = (Float)iter.next();
			if(f.floatValue() <= actual && f.floatValue() < maxTime)
				lastTime = f.floatValue();
		}
		
		// nextTime is the first key strictly above actualTime, or else the last key.
		float nextTime = ((Float)times.get(times.size()-1)).floatValue();
		//the next time to act at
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
		float fraction = (actualTime-lastTime)/(nextTime-lastTime);
		
		// With keys 0, 1 and 2 and actualTime at 1.5, the span is 1 to 2 and the fraction is 0.5.
		Quaternion lastRot = (Quaternion)rotations.get(new Float(lastTime));
		Quaternion nextRot = (Quaternion)rotations.get(new Float(nextTime));
		
		//slerp it
		Quaternion newRot = new Quaternion();
		// The keyframe rotation is applied on top of the rotation captured at attach.
		newRot.slerp(lastRot, nextRot, fraction);
		
		//take into account the original position
		newRot.multLocal(originalRotation);
		
		//put it scene graph
		spatial.setLocalRotation(newRot);
			
		// Time advances after the pose is set, so each frame shows the pose for the time before
		// this step.
		actualTime+=time;
			
		// With repeat type 1, time wraps around. For example, maxTime 2 and actualTime 2.3 give
		// 0.3.
		if(actualTime > maxTime)
		{
			if(getRepeatType() == 1)
				actualTime -= maxTime;			
			// With repeat type 0, time holds at maxTime and listeners are notified only once until
			// reset.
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
	 * reset the controller to the original state
	 */
	
	public final void reset()
	{
		actualTime = 0;
		// Puts back the rotation captured at attach and re-arms the finish notification.
		spatial.setLocalRotation(originalRotation);
		transformationDone = false;
	}
}
