package she.utils.profiling;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p> 
 *  This is a simple profiling utility. Each time the
 *  getInstance() method is called, the same instance is
 *  returned. Since there can be various profiling sessions
 *  you should call the start() with a session ID, and
 *  you should stop it with the same ID. When you have enough
 *  profiled data, you should call report() to obtain
 *  the results.
 * </p>
 * 
 */
public final class Profiler {

	//-------------------------------------------------------------------------
	// ATTRIBUTES
	//-------------------------------------------------------------------------

	private static Profiler instance;
	
	private Map startTimes;
	private Map totals;
	private Map counts;
	
	//-------------------------------------------------------------------------
	// CONSTRUCTOR
	//-------------------------------------------------------------------------

	private Profiler() {
		startTimes = new HashMap();
		totals = new HashMap();
		counts = new HashMap();
	}
	
	//-------------------------------------------------------------------------
	// PUBLIC METHODS
	//-------------------------------------------------------------------------

	public static Profiler getInstance() {
		if (instance == null) {
			instance = new Profiler();
		}
		return instance;
	}
	
	public final void start(String key) {
		// Restarting a key before stopping it overwrites its start time. The count counts starts,
		// not stops.
		startTimes.put(key, new Long(System.currentTimeMillis()));
		Long tmp_count = (Long) counts.get(key);
		long count = 0;
		if (tmp_count != null) {
			count = tmp_count.longValue();
		}
		counts.put(key, new Long(count + 1));
	}
	
	public final void stop(String key) {
		// stop requires an earlier start for the key, otherwise unboxing null throws. The start
		// time is kept, so a second stop adds the time since that same start again.
		long start = ((Long) startTimes.get(key)).longValue();
		Long tmp_local_total = (Long) totals.get(key);
		long local_total = 0;
		if (tmp_local_total != null) {
			local_total = tmp_local_total.longValue();
		}		
		totals.put(key, new Long(local_total + (System.currentTimeMillis() - start)));
	}
	
	public final void report() {
		Iterator i = totals.keySet().iterator();
		while (i.hasNext()) {
			String key = (String) i.next();
			long total = ((Long) totals.get(key)).longValue();
			long count = ((Long) counts.get(key)).longValue();
			// Only stopped keys are listed. Example: a total of 30 ms over 4 starts prints 7.5 ms
			// avg.
			System.out.println(key + ": " + total + " ms, " + count + " entries, " + (((float) total) / count) + " ms avg.");
		}
	}
	
	//-------------------------------------------------------------------------

}
