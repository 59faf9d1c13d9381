package she.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * <p>
 * This class is a decorator for the java collections. It does not assume any
 * policy for its elements like recycling or something like that. It is just a
 * wrapper to the java collections so that they can be divided into two groups:
 * bounded and unbounded. When the decorated map grows beyond its boundary, a
 * warning is logged.
 * </p>
 *
 */
public final class BoundedMap implements Map {

	//-------------------------------------------------------------------------

	private Map delegate;
	private int maxSize;
	private Logger logger;
	
	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * The default internal collection is java.util.HashMap.
	 * </p>
	 * 
	 * @param context
	 *            name of the java.util.logging.Logger used to log warnings
	 * @param boundary
	 *            size boundary of the collection
	 */
	public BoundedMap(String context, int boundary) {
		// Every instance decorates its own new HashMap, because the constructor that takes a
		// delegate is private.
		this(context, boundary, new HashMap());
	}
	
	/**
	 * <p>
	 * This way, an internal collection can be specified.
	 * </p>
	 * 
	 * @param context
	 *            name of the java.util.logging.Logger used to log warnings
	 * @param boundary
	 *            size boundary of the collection
	 * @param delegate
	 *            internal collection instance to decorate
	 */
	private BoundedMap(String context, int boundary, Map delegate) {
		this.delegate = delegate;
		this.logger = Logger.getLogger(context);
		this.maxSize = boundary;
	}
	
	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * This method checks the delegate map's boundary. If it exceeds,
	 * it warns.
	 * </p>
	 */
	private void checkSize() {
		// Only put and putAll call this, after the delegate has changed, so the size already
		// includes the new entries. The boundary only triggers logging; nothing is rejected or
		// evicted.
		if (delegate.size() > maxSize) {
			logger.warning(logger.getName() + " - Size of BoundedMap exceeded its boundary!");
			logger.warning(logger.getName() + " - Actual size: " + delegate.size());
			logger.warning(logger.getName() + " - Boundary   : " + maxSize);
		}
	}
	
	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * Delegates the method and calls {@link #checkSize()}
	 * </p>
	 */
	public final Object put(Object key, Object value) {
		// Replacing the value of an existing key leaves the size unchanged. With boundary 10, the
		// eleventh distinct key logs three warnings, and so does every later insert.
		Object r = delegate.put(key, value);
		checkSize();
		return r;
	}

	//-------------------------------------------------------------------------

	public final void clear() {
		delegate.clear();
	}

	public final boolean containsKey(Object key) {
		return delegate.containsKey(key);
	}

	public final boolean containsValue(Object value) {
		return delegate.containsValue(value);
	}

	/**
	 * Removals through these views change the delegate directly.
	 */
	public final Set entrySet() {
		return delegate.entrySet();
	}

	public final Object get(Object key) {
		return delegate.get(key);
	}

	public final boolean isEmpty() {
		return delegate.isEmpty();
	}

	public final Set keySet() {
		return delegate.keySet();
	}

	public final void putAll(Map t) {
		delegate.putAll(t);
		checkSize();
	}

	public final Object remove(Object key) {
		return delegate.remove(key);
	}

	public final int size() {
		return delegate.size();
	}

	public final Collection values() {
		return delegate.values();
	}

}
