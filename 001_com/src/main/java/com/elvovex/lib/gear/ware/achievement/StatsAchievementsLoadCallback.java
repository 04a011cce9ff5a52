/*
 * Callback passed to the provider's stats request: whether the stats arrive or the request fails,
 * it builds Achievements from the file attributes it was given, and that constructor then syncs
 * with the provider.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.sys.file.FileHandle;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;

final class StatsAchievementsLoadCallback extends VoidCallback {

	final Callback callback;
	final Bitmap result;
	final Attributes2 stats;
	final Achievement[] achievements;
	final FileHandle file;

	StatsAchievementsLoadCallback(Callback callback, Bitmap result, Attributes2 stats, Achievement[] achievements, FileHandle file) {
		this.callback = callback;
		this.result = result;
		this.stats = stats;
		this.achievements = achievements;
		this.file = file;			
	}

	@Override
	public void onDone() {
		Achievements.loadLocal(callback, result, stats, achievements, file);
	}

	@Override
	public void onError(Exception exception) {
		Log.info("Error loading provider stats (we continue nevertheless)!", exception);
		
		// Failure falls back to success handling, so the caller's callback is still answered with
		// an Achievements object.
		onDone();
	}

}
