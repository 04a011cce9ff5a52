package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;

// local file not found
class EmptyAchievementsTask extends VoidCallback {

	final Callback file;
	final ResultHolder awards;
	final Achievement[] achievements;
	final StoredResource storage;
	
	EmptyAchievementsTask(Callback file, ResultHolder awards, Achievement[] achievements, StoredResource storage) {
		super();
		this.file = file;
		this.awards = awards;
		this.achievements = achievements;
		this.storage = storage;
	}

	/**
	 * No local file, so the config passed on is null and all values start at 0.
	 */
	@Override
	public void succeed() {
		// load from provider if we have one and then continue...
		AchievementManager.loadFromProvider(file, awards, null, achievements, storage);
	}

	/**
	 * Failure is treated the same as success, since the outcome is empty settings either way.
	 */
	@Override
	public void fail(Exception e) {
		Log.error(e, "Error loading 'empty' achievements (we continue nevertheless).");
		
		// load from provider if we have one and then continue...
		succeed();
	}
	
}
