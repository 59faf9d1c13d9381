package she.utils.scriptEvents.plugins;

/**
 * Exceptions such as this are thrown when an internal error occurs on the 
 * plugin component of the library (the Script Events package).
 */
public class PluginException extends RuntimeException {

	/**
	 * A fixed serial id keeps serialized forms of this exception compatible with each other when
	 * the class changes.
	 */
	private static final long serialVersionUID = -42545435435444L;

	/**
	 * Constructs a new exception with the specified detail message.
	 * @param msg The message to display with this throwable.
	 */
	public PluginException(String msg)
	{
		super(msg);
	}

}
