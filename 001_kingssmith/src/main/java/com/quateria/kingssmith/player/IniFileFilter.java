/*
 * Filename filter that accepts names ending in ".ini" in any letter case; the constructor argument
 * is ignored.
 */
package com.quateria.kingssmith.player;

import java.io.File;
import java.io.FilenameFilter;

final class IniFileFilter implements FilenameFilter {
	
	IniFileFilter( final SaveFileList saveFileList ) {
	}

	public final boolean accept( final File dir, final String name ) {
		return name.toLowerCase().endsWith( ".ini" );
	}	
}
