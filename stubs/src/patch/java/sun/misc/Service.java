/*
 * Stand-in written for this project for outside code that Java 17 lacks: jME 2.0-S1's DisplaySystem
 * calls Service.providers(Class) of this JDK-internal class, which Java 9 removed. Compiled into module
 * jdk.unsupported with --patch-module (see the stubs pom); the game runs with the same option.
 */
package sun.misc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Service {
	private Service() {
	}

	/**
	 * Reads every META-INF/services/<service name> through the context class loader and returns an
	 * iterator that instantiates each listed class in turn.
	 */
	public static <S> Iterator<S> providers(Class<S> service) throws ServiceConfigurationError {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = ClassLoader.getSystemClassLoader();
		}
		Set<String> names = new LinkedHashSet<>();
		try {
			Enumeration<URL> files = loader.getResources("META-INF/services/" + service.getName());
			while (files.hasMoreElements()) {
				URL file = files.nextElement();
				try (BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
					for (String line; (line = in.readLine()) != null;) {
						int comment = line.indexOf('#');
						String name = (comment < 0 ? line : line.substring(0, comment)).trim();
						if (!name.isEmpty()) {
							names.add(name);
						}
					}
				}
			}
		} catch (IOException e) {
			throw new ServiceConfigurationError(service.getName() + ": cannot read provider list", e);
		}
		Iterator<String> it = new ArrayList<>(names).iterator();
		ClassLoader from = loader;
		return new Iterator<S>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public S next() {
				String name = it.next();
				try {
					return service.cast(Class.forName(name, true, from).getDeclaredConstructor().newInstance());
				} catch (ReflectiveOperationException | ClassCastException e) {
					throw new ServiceConfigurationError(service.getName() + ": provider " + name + " could not be instantiated", e);
				}
			}
		};
	}
}
