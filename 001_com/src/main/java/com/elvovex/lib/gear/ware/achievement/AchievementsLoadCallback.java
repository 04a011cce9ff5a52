/*
 * Callback that waits on the asynchronous attribute load started for an existing achievements file
 * and carries everything loadWithProvider needs. On success it passes the loaded attributes on; on
 * failure it logs and continues with null attributes, which Achievements.load treats as no data,
 * so every value starts at zero.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.sys.file.FileHandle;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;

final class AchievementsLoadCallback extends VoidCallback {

	final Callback callback;
	final Bitmap result;
	final Bitmap loaded;
	final Achievement[] achievements;
	final FileHandle file;

	AchievementsLoadCallback(Callback callback, Bitmap result, Bitmap loaded, Achievement[] achievements, FileHandle file) {
		this.callback = callback;
		this.result = result;
		this.loaded = loaded;
		this.achievements = achievements;
		this.file = file;			
	}

	@Override
	public void onDone() {
		Achievements.loadWithProvider(callback, result, (Attributes2) loaded.value, achievements, file);
	}

	@Override
	public void onError(Exception exception) {
		Log.warn("Error loading achievements (we continue nevertheless).", exception);
		
		// continue without anything currently loaded
		Achievements.loadWithProvider(callback, result, null, achievements, file);
	}

}
