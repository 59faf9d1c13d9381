package she.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Logger;

/**
 * <p>
 * This class is a decorator for the java collections. It does not assume any
 * policy for its elements like recycling or something like that. It is just a
 * wrapper to the java collections so that they can be divided into two groups:
 * bounded and unbounded. When the decorated list grows beyond its boundary, a
 * warning is logged.
 * </p>
 *
 */
public final class NamedList implements List {

	//-------------------------------------------------------------------------

	private List delegate;
	private int maxSize;
	private Logger logger;
	
	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * The default internal collection is java.util.ArrayList.
	 * </p>
	 * 
	 * @param context
	 *            name of the java.util.logging.Logger used to log warnings
	 * @param boundary
	 *            size boundary of the collection
	 */
	public NamedList(String context, int boundary) {
		// Every instance decorates its own new ArrayList, because the constructor that takes a
		// delegate is private.
		this(context, boundary, new ArrayList());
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
	private NamedList(String context, int boundary, List delegate) {
		this.delegate = delegate;
		this.logger = Logger.getLogger(context);
		this.maxSize = boundary;
	}
	
	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * This method checks the delegate list's boundary. If it exceeds,
	 * it warns.
	 * </p>
	 */
	private void checkSize() {
		// This is checked only after add and addAll. Going past the boundary logs three warnings
		// but keeps the elements.
		if (delegate.size() > maxSize) {
			logger.warning(logger.getName() + " - Size of NamedList exceeded its boundary!");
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
	public final boolean add(Object o) {
		// With boundary 10, the eleventh element and every one after it trigger the warnings,
		// since the check runs after each insert.
		boolean result = delegate.add(o);
		checkSize();
		return result;
	}

	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * Delegates the method and calls {@link #checkSize()}
	 * </p>
	 */
	public final void add(int index, Object element) {
		// The delegate enforces index bounds, so an invalid index throws before checkSize runs.
		delegate.add(index, element);
		checkSize();
	}

	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * Delegates the method and calls {@link #checkSize()}
	 * </p>
	 */
	public final boolean addAll(Collection c) {
		// The check runs once after the whole collection is in, so one call can go far past the
		// boundary with a single set of warnings.
		boolean result = delegate.addAll(c);
		checkSize();
		return result;
	}

	//-------------------------------------------------------------------------

	/**
	 * <p>
	 * Delegates the method and calls {@link #checkSize()}
	 * </p>
	 */
	public final boolean addAll(int index, Collection c) {
		boolean result = delegate.addAll(index, c);
		checkSize();
		return result;
	}

	//-------------------------------------------------------------------------

	public final void clear() {
		delegate.clear();
	}

	//-------------------------------------------------------------------------

	public final boolean contains(Object o) {
		return delegate.contains(o);
	}

	//-------------------------------------------------------------------------

	public final boolean containsAll(Collection c) {
		return delegate.containsAll(c);
	}

	//-------------------------------------------------------------------------

	public final Object get(int index) {
		return delegate.get(index);
	}

	//-------------------------------------------------------------------------

	public final int indexOf(Object o) {
		return delegate.indexOf(o);
	}

	//-------------------------------------------------------------------------

	public final boolean isEmpty() {
		return delegate.isEmpty();
	}

	//-------------------------------------------------------------------------

	public final Iterator iterator() {
		return delegate.iterator();
	}

	//-------------------------------------------------------------------------

	public final int lastIndexOf(Object o) {
		return delegate.lastIndexOf(o);
	}

	//-------------------------------------------------------------------------

	public final ListIterator listIterator() {
		// Elements added through the returned iterator change the delegate without a size check.
		return delegate.listIterator();
	}

	//-------------------------------------------------------------------------

	public final ListIterator listIterator(int index) {
		return delegate.listIterator(index);
	}

	//-------------------------------------------------------------------------

	public final boolean remove(Object o) {
		// Removals never call checkSize, since shrinking cannot exceed the boundary.
		return delegate.remove(o);
	}

	//-------------------------------------------------------------------------

	public final Object remove(int index) {
		return delegate.remove(index);
	}

	//-------------------------------------------------------------------------

	public final boolean removeAll(Collection c) {
		return delegate.removeAll(c);
	}

	//-------------------------------------------------------------------------

	public final boolean retainAll(Collection c) {
		return delegate.retainAll(c);
	}

	//-------------------------------------------------------------------------

	public final Object set(int index, Object element) {
		// set replaces an element, so the size cannot grow.
		return delegate.set(index, element);
	}

	//-------------------------------------------------------------------------

	public final int size() {
		return delegate.size();
	}

	//-------------------------------------------------------------------------

	public final List subList(int fromIndex, int toIndex) {
		// The sub list is a view of the delegate, so additions to it grow this list without a size
		// check.
		return delegate.subList(fromIndex, toIndex);
	}

	//-------------------------------------------------------------------------

	public final Object[] toArray() {
		return delegate.toArray();
	}

	//-------------------------------------------------------------------------

	public final Object[] toArray(Object[] a) {
		return delegate.toArray(a);
	}

}
