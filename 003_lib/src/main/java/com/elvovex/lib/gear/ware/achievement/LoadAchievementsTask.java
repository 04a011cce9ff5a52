/*
 * Runs when the tracker finishes loading the local achievements file and hands the loaded
 * properties, or null on failure, to AchievementManager.loadFromProvider, which builds the manager
 * and completes the caller's callback.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;

// local file loaded successfully
class LoadAchievementsTask extends VoidCallback {
	
	final Callback file;
	final ResultHolder awards;
	/**
	 * Holds the TypedProperties loaded asynchronously; its value is read only in succeed, after
	 * the load is done.
	 */
	final ResultHolder savedAwards;
	final Achievement[] achievements;
	final StoredResource storage;
	
	LoadAchievementsTask(Callback file, ResultHolder awards, ResultHolder savedAwards, Achievement[] achievements, StoredResource storage) {
		super();
		this.file = file;
		this.awards = awards;
		this.savedAwards = savedAwards;
		this.achievements = achievements;
		this.storage = storage;
	}
	
	@Override
	public void succeed() {
		// load from provider if we have one and then continue...
		AchievementManager.loadFromProvider(file, awards, (TypedProperties)savedAwards.value, achievements, storage);
	}

	@Override
	public void fail(Exception e) {
		// A null config makes restore start every achievement at zero instead of failing the whole
		// load.
		Log.error(e, "Error loading achievements (we continue nevertheless).");
		
		// load from provider if we have one and then continue...
		AchievementManager.loadFromProvider(file, awards, null, achievements, storage);
	}
	
}
