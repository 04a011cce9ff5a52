/*
 * Keeps per-install counters for review prompting: when the stats were first created, how many
 * times they were loaded, and how often the user was nagged. load reads them from a storage file
 * through ReviewStatsLoader, or builds defaults when no file exists. Either way it fills a Bitmap
 * holder and passes the result to the callback. Each constructed instance registers a
 * ReviewStatsSaver action, and every nagging change saves at once.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.base.Storage;
import com.elvovex.lib.base.locale.time.Time;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.boot.main.BootSettings;
import com.elvovex.lib.boot.main.file.StorageFile;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;

public final class ReviewStats {
	
	private final int executeCount;
	private int naggingCount;
	private final Time created;
	
	private final StorageFile file;

	ReviewStats(Attributes2 attributes, StorageFile file) {
		this.file = file;
		
		if (attributes != null) {
			this.created = attributes.getTime("stat_created", Time.now());
			// Each construction counts one more execution, so a stored 7 becomes 8, the minimum
			// ReviewManager asks for.
			this.executeCount = attributes.getInt("stat_execute", 0) + 1;
			this.naggingCount = attributes.getInt("stat_nagging", 0);
		} else {
			this.created = Time.now();
			this.executeCount = 1;
			this.naggingCount = 0;
		}
		
		// registers an action that saves the stats
		BootSettings.actions.add(new ReviewStatsSaver(this));
	}
	
	public static Bitmap load(Callback callback) {
		StorageFile file = null;
		if (Storage.isAvailable()) {
			file = Storage.getFolder("stat").getFile("review.conf");
		}
		
		return load(callback, file);
	}
	
	public static Bitmap load(Callback callback, StorageFile file) {
		Bitmap holder = new Bitmap();
					
		boolean exists;
		try {
			exists = (file != null) && (file.exists());
		} catch (Exception e) {
			// on error the defaults are used
			Log.info("Error checking for file.", e);
			exists = false;
		}
		
		if (exists) {
			Attributes2.load(new ReviewStatsLoader(holder, file, callback), file);
		} else {
			// With no file, because storage is unavailable or the check failed, the defaults are
			// built synchronously and the callback runs before load returns.
			holder.value = new ReviewStats(null, file);
			callback.onResult(holder.value);
		}
		
		return holder;
	}
	
	final void save() {
		// A null file means storage was unavailable, and nothing is written.
		if (file != null) {
			try {
				Attributes2 attributes = new Attributes2(8);
				
				attributes.putTime("stat_created", created);
				attributes.putInt("stat_execute", executeCount);
				attributes.putInt("stat_nagging", naggingCount);
				
				attributes.save(file);
			} catch (Exception e) {
				Log.warn("Cannot save \"" + file + "\".", e);
			}
		}
	}
	
	public Time getCreated() {
		return created;
	}

	public int getExecuteCount() {
		return executeCount;
	}
	
	public int getNaggingCount() {
		return naggingCount;
	}
	
	public void incrementNagging() {
		naggingCount++;
		save();
	}
	
	public void disableNagging() {
		naggingCount = Integer.MAX_VALUE;
		save();
	}
	
}
