/*
 * Runs after the store service connects and builds the manager through loadWithoutProvider with
 * the config gathered earlier.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;

// provider initialized
class ProviderStatsTask extends VoidCallback {

	final Callback file;
	final ResultHolder awards;
	/**
	 * May be null when no local file was loaded; restore then uses defaults.
	 */
	final TypedProperties stats;
	final Achievement[] achievements;
	final StoredResource storage;
	
	ProviderStatsTask(Callback file, ResultHolder awards, TypedProperties stats, Achievement[] achievements, StoredResource storage) { 
		super();
		this.file = file;
		this.awards = awards;
		this.stats = stats;
		this.achievements = achievements;
		this.storage = storage;
	}

	@Override
	public void succeed() {
		// made it this far
		AchievementManager.loadWithoutProvider(file, awards, stats, achievements, storage);
	}

	@Override
	public void fail(Exception e) {
		// A failed connect is only logged and the manager is built just as on success, so the
		// caller's callback still succeeds.
		Log.warn(e, "Error loading provider stats (we continue nevertheless)!");
		
		// made it this far
		succeed();
	}
	
}
