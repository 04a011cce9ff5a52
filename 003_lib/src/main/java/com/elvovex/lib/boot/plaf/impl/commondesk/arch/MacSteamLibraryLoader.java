package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.codedisaster.steamworks.SteamLibraryLoader;
import com.elvovex.lib.boot.logging.Log;

import java.io.File;

/**
 * Loads the Steam natives on macOS: the jar ships them as libNAME.dylib (no "64" suffix as
 * libGDX's own name mapping expects), so the file is extracted by name and loaded directly.
 */
final class MacSteamLibraryLoader implements SteamLibraryLoader {

	private final SharedLibraryLoader loader = new SharedLibraryLoader();

	@Override
	public boolean loadLibrary(String libraryName) {
		String fileName = "lib" + libraryName + ".dylib";
		try {
			File file = loader.extractFile(fileName, null);
			System.load(file.getAbsolutePath());
			return true;
		} catch (Throwable t) {
			Log.warn(t, "Steam: error loading native library \"" + fileName + "\".");
			return false;
		}
	}

}
