/*
 * Stand-in written for this project for outside code that Java 17 lacks: jME 2.0-S1's DisplaySystem
 * declares this JDK-internal error, which Java 9 removed. Compiled into module jdk.unsupported with
 * --patch-module (see the stubs pom).
 */
package sun.misc;

public class ServiceConfigurationError extends Error {
	private static final long serialVersionUID = 1L;

	public ServiceConfigurationError(String message, Throwable cause) {
		super(message, cause);
	}
}
