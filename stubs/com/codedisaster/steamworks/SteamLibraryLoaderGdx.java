package com.codedisaster.steamworks;

import com.badlogic.gdx.utils.SharedLibraryLoader;

import java.io.File;

/**
 * Stand-in for SteamLibraryLoaderGdx of steamworks4j's libGDX module (steamworks4j-gdx, not served
 * here): loads the Steam natives that the steamworks4j jar ships, extracted by libGDX's
 * SharedLibraryLoader (Windows: NAME64.dll on 64 bit, else NAME.dll; Linux: libNAME.so).
 */
public class SteamLibraryLoaderGdx implements SteamLibraryLoader {

	private final SharedLibraryLoader loader = new SharedLibraryLoader();

	@Override
	public boolean loadLibrary(String libraryName) {
		String fileName;
		if (SharedLibraryLoader.isWindows) {
			fileName = libraryName + (SharedLibraryLoader.is64Bit ? "64" : "") + ".dll";
		} else if (SharedLibraryLoader.isMac) {
			fileName = "lib" + libraryName + ".dylib";
		} else {
			fileName = "lib" + libraryName + ".so";
		}
		try {
			File file = loader.extractFile(fileName, null);
			System.load(file.getAbsolutePath());
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

}
