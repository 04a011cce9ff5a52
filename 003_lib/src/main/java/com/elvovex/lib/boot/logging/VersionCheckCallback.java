/*
 * Handles the stored version text that ReleaseTracker loaded. It first overwrites the file with
 * the running version and then parses the stored text. If the stored version is older than the
 * running one, it loads only the newest release history entry and hands off to
 * ReleaseInfoCallback. In every other case, parse errors included, it reports null to the
 * callback.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.core.math.version.SemanticVersion;

class VersionCheckCallback extends Callback {
	
	final StoredResource file;
	final SemanticVersion currentVersion;
	final ResultHolder result;
	final Callback callback;
	 
	VersionCheckCallback(StoredResource file, SemanticVersion currentVersion, ResultHolder result, Callback callback) {
		super();
		this.file = file;
		this.currentVersion = currentVersion;
		this.result = result;
		this.callback = callback;
	}

	@Override
	public void succeed(Object cookie) {
		String text = (String)cookie;
		// write the current version to the version file
		ReleaseTracker.writeVersionFile(file, currentVersion);

		try {
			// parse the version ...
			SemanticVersion latestVersion = SemanticVersion.parse2(text);
			if (latestVersion == null) {
				Log.info("Release information: version was 'null'.");
				this.result.value = null;
				this.callback.succeed((Release)this.result.value);
			} else if (latestVersion.isOlderThan(currentVersion)) {
				// release info file to read ...
				Log.info("Release information: try to load latest release information.");
				// This callback is passed as the parent, and ReleaseInfoCallback later fills its
				// result and calls its callback.
				ReleaseHistory.load(new ReleaseInfoCallback(this, latestVersion), true);
			} else {
				// version appears the same ...
				Log.info("Release information: version appears same as before (or newer).");
				this.result.value = null;
				this.callback.succeed((Release)this.result.value);
			}
		} catch (Exception e) {
			Log.error(e, "Error parsing latest releases information.");
			this.result.value = null;
			this.callback.succeed((Release)this.result.value);
		}
	}
	
	@Override
	public void fail(Exception e) {
		Log.error(e, "Error loading latest releases information.");
		// A load failure goes through succeed with null text, so the version file is still
		// rewritten.
		this.succeed((String)null);
	}
}
