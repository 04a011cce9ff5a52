/*
 * Callback used when no achievements file exists: once the loader finishes, it runs
 * loadWithProvider with null attributes, so values start at zero unless a provider later supplies
 * others.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.sys.file.FileHandle;
import com.elvovex.lib.core.data.Bitmap;

final class EmptyAchievementsLoadCallback extends VoidCallback {

	final Callback callback;
	final Bitmap result;
	final Achievement[] achievements;
	final FileHandle file;

	EmptyAchievementsLoadCallback(Callback callback, Bitmap result, Achievement[] achievements, FileHandle file) {
		this.callback = callback;
		this.result = result;
		this.achievements = achievements;
		this.file = file;			
	}
	
	@Override
	public void onDone() {
		Achievements.loadWithProvider(callback, result, null, achievements, file);
	}

	@Override
	public void onError(Exception exception) {
		// An error changes nothing here, since this path never had data to lose; it logs and takes
		// the same route as success.
		Log.warn("Error loading 'empty' achievements (we continue nevertheless).", exception);
		
		// continue just as with done
		onDone();
	}

}
