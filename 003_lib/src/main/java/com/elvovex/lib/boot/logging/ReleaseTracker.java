/*
 * Compares the version stored in "release.last" under the "stat" core store with the running build
 * version. If the file exists, its text is loaded and VersionCheckCallback continues the check.
 * Otherwise the callback gets null at once and the current version is written for the next check.
 * The returned ResultHolder holds the Release, or null, once a callback has run.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.core.math.version.SemanticVersion;

public final class ReleaseTracker {

	public static ResultHolder track(Callback callback) {
		ResultHolder result = new ResultHolder();
		
		// in store?
		if (CoreStorage.hasBase()) {
			// check against latest same version release information
			StoredResource lastVersion = CoreStorage.openCoreStore("stat").getStoredChild("release.last");
			boolean fileExists = false;
			try {
				// A failure while checking existence is logged and treated as no file, so the
				// first-run path runs and writes the version file.
				fileExists = lastVersion.exists();
			} catch (Exception e) {
				Log.warn(e, "Error checking for file.");
			}

			// current version
			SemanticVersion currentVersion = BootController.systemInfo.getBuildConfig().getBuild();
			
			if (fileExists) {
				Loader.loadText(new VersionCheckCallback(lastVersion, currentVersion, result, callback), lastVersion);
			} else {
				Log.info("Release information: no version file yet.");
				result.value = null;
				// The callback is told before the file is written. The write is asynchronous and
				// its completion goes to VoidCallback.EMPTY.
				callback.succeed((Release)result.value);
				
				// write out the version file
				writeVersionFile(lastVersion, currentVersion);
			}
		} else {
			// no store?
			Log.info("Release information: cannot write to store.");
			result.value = null;
			callback.succeed((Release)result.value);
		}
		
		return result;
	}
	
	static void writeVersionFile(StoredResource lastVersion, SemanticVersion currentVersion) {
		// map out the directories ...
		try {
			// A failure here is only logged as a warning; the write below still goes ahead.
			lastVersion.getCopy().load();
		} catch (Exception e) {
			Log.warn("Release Tracker: error creating directory.");
		}
		
		// write the version file ...
		Storage.writeStringAsync(VoidCallback.EMPTY, currentVersion.format(), lastVersion);
	}
	
}
