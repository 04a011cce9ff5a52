/*
 * Last step of the release check. It receives the parsed history and reports the latest release to
 * the parent's callback only when that release is newer than the stored version and not newer than
 * the running version. Every path, load failure included, ends in succeed on the parent callback,
 * with null meaning there is no release to report.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.boot.render.task.Callback;

class ReleaseInfoCallback extends Callback {
	
	final SemanticVersion latestVersion;
	final VersionCheckCallback parent;
	
	ReleaseInfoCallback(VersionCheckCallback parent, SemanticVersion latestVersion) {
		super();
		this.parent = parent;
		this.latestVersion = latestVersion;
	}

	@Override
	public void succeed(Object cookie) {
		ReleaseHistory history = (ReleaseHistory)cookie;
		Log.info("Release information loaded from file.");
		Release latest = history.getLatest();
		if (latest != null) {
			// version A changed to version B (expected?) 
			if (latestVersion.isOlderThan(latest.getVersion()) && parent.currentVersion.isAtLeast(latest.getVersion())) {
				Log.info("Release information: latest info is new.");
				this.parent.result.value = latest;
				this.parent.callback.succeed((Release)this.parent.result.value);
			} else {
				// overtaken by another update -- forget it
				Log.info("Release information: latest info is old.");
				this.parent.result.value = null;
				this.parent.callback.succeed((Release)this.parent.result.value);
			}
		} else {
			// no release? (?!)
			Log.info("Release information: no releases found.");
			this.parent.result.value = null;
			this.parent.callback.succeed((Release)this.parent.result.value);
		}
	}
	
	@Override
	public void fail(Exception e) {
		Log.error(e, "Error parsing latest releases information from file.");
		this.parent.result.value = null;
		this.parent.callback.succeed((Release)this.parent.result.value);
	}
}
