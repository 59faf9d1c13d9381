/*
 * Turns a classpath resource, resolved by this class's loader, into a File on disk.
 */
package she.utils;

import java.io.File;

import she.exception.SHEException;

/**
 * Resolves classpath resources to files.
 */
public class ResourceFiles {

	public static File getFile(String fileName) {
		try {
			return new File(ResourceFiles.class.getResource(fileName).toURI().getPath());
		} catch (Exception e) {
			// A missing resource makes getResource return null, so that failure ends up here too.
			throw new SHEException("URL can not be converted into the URI", e);
		}
	}

}
