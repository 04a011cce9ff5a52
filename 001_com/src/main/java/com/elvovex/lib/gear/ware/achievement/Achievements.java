package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.sys.BootSettings;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.sys.file.FileHandle;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.core.data.Hashes;
import com.elvovex.lib.ids.IdCodec;
import com.elvovex.lib.ids.SequencedId;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.core.io.util.ObjectMap;
import com.elvovex.lib.gear.GearFiles;

/**
 * Holds one counter per achievement plus a usage time, keeps them in a local file protected by a
 * checksum, and merges them with the review provider's counters.
 */
public final class Achievements {

	private final FileHandle file;
	private final Achievement[] achievements;
	private final ObjectMap values;
	
	private long time;

	/** Creates the achievements from the given attributes (null for none). */
	private Achievements(Attributes2 attributes, Achievement[] achievements, FileHandle file) {
		this.achievements = achievements;
		values = new ObjectMap(achievements.length);
		// Load runs before file is assigned; load only reads the given attributes, so the order is
		// harmless, but save would see a null file this early.
		load(attributes);
		this.file = file;
		
		// immediately sync (if we can)
		try {
			// Sync may call save, so the file must already be assigned here. Sync errors are only
			// logged, so construction still succeeds without a provider login.
			sync();
		} catch (Exception e) {
			Log.debug("Error syncing to provider (maybe not logged in yet).");
		}
	}
	
	/**
	 * The "rate/mark.conf" file is used if it exists; otherwise "stat/achievements.conf" is used.
	 * If no gear files are available, the file stays null and nothing is saved.
	 */
	public static Bitmap create(Callback callback, Achievement[] achievements) {
		FileHandle file = null;
		if (GearFiles.isAvailable()) {
			// try to find the rate file first and then the achievements file next
			file = GearFiles.getFolder("rate").getFile("mark.conf");
			try {
				if (!file.exists()) {
					file = GearFiles.getFolder("stat").getFile("achievements.conf");
				}
			} catch (Exception e) {
				Log.info("Error checking for file.", e);
			}
		}
		return Achievements.create(callback, achievements, file);
	}
	
	/**
	 * The result Bitmap is returned empty; its value is filled later on the loader callback, and
	 * the callback is told once it is ready.
	 */
	public static Bitmap create(Callback callback, Achievement[] achievements, FileHandle file) {
		// make sure there are no achievement ids occuring more than once
		for (int i = 0; i < achievements.length; i++) {
			AchievementKey key1 = achievements[i].getId();
			// Quadratic duplicate check: an array of n achievements costs n(n-1)/2 comparisons. It
			// throws before any loading starts.
			for (int j = i+1; j < achievements.length; j++) {
				if (key1.equals(achievements[j].getId())) throw new BootException2("Same ID encountered more than once.");
			}
		}
		
		Bitmap result = new Bitmap();
		ResourceLoader loader = ResourceLoader.getInstance();
		
		boolean exists = false;
		try {
			// If checking for the file fails, it is treated as missing and the achievements start
			// from empty.
			if ((file != null) && file.exists()) exists = true;
		} catch (Exception e) {
			Log.info("Error checking for file.", e);
		}
		if (exists) {
			Bitmap loaded = Attributes2.load(loader.getExecutor(), file);
			loader.addCallback(new AchievementsLoadCallback(callback, result, loaded, achievements, file));
		} else {
			loader.addCallback(new EmptyAchievementsLoadCallback(callback, result, achievements, file));
		}
		return result;
	}
	
	/**
	 * The attributes may be null, which means no local data. With a provider that supports stats,
	 * the local load waits until the provider's stats request has finished.
	 */
	static void loadWithProvider(Callback callback, Bitmap result, Attributes2 attributes, Achievement[] achievements, FileHandle file) {
		ReviewService review = BootSettings.services.getProvider();
		if (review != null) {
			// ask the provider to load its stats first
			if (review.supportsStats()) {
				review.requestStats(new StatsAchievementsLoadCallback(callback, result, attributes, achievements, file));
			} else {
				// load attributes if we can't load stats from the provider
				Log.info("Provider \"" + review.getName() + "\" does not support stats.");
				loadLocal(callback, result, attributes, achievements, file);
			}
		} else {
			// no provider: load from the local attributes only
			result.value = new Achievements(attributes, achievements, file);
			callback.onResult(result.value);
		}
	}
	
	static void loadLocal(Callback callback, Bitmap result, Attributes2 attributes, Achievement[] achievements, FileHandle file) {
		result.value = new Achievements(attributes, achievements, file);
		callback.onResult(result.value);
	}
	
	/** Saves to the file (if we have one). */
	private void save() {
		if (file != null) {
			try {
				Attributes2 attributes = this.toStore();
				attributes.save(file);
			} catch (Exception e) {
				Log.warn("Cannot save \"" + file + "\".", e);
			}
		}
	}
		
	private void syncEntry(Achievement achievement, long value) {
		ReviewService review = BootSettings.services.getProvider();
		if (review != null) {
			try {
				review.setCounter(achievement, value);
				review.storeStats();
			} catch (Exception e) {
				Log.debug("Error syncing to provider (maybe not logged in yet).");
			}
		}
	}
	
	private Attributes2 toStore() {
		// The extra 8 slots leave room for the time and lock entries.
		Attributes2 attributes = new Attributes2(achievements.length + 8);
		long control = 0;
		for (int i = 0; i < achievements.length; i++) {
			final Achievement achievement = achievements[i];
			long value = getValue(achievement.getId());
			// Each stored key is "mark_" followed by the achievement id value; load must use the
			// same form.
			attributes.putLong("mark_" + achievement.getId().getValue(), value);
			
			// control
			control += value + Hashes.hash(achievement.getId().getValue());
		}
		
		// store last used timestamp together with control
		attributes.putLong("time", time);
		control += time;
		
		// also write control
		int key = Hashes.hash("lock:" + control);
		// Only the counter of the encoded id carries the checksum; the time id part changes on
		// every save.
		attributes.putString("lock", IdCodec.encode(new SequencedId(TimeUid.generate(), key)));
		return attributes;
	}
	
	private void load(Attributes2 attributes) {
		try {
			boolean reset = false;
			if (attributes == null) {
				// no data found
				attributes = new Attributes2();
				// When there are no stored attributes, the lock check is skipped, because every
				// value defaults to 0.
				reset = true;
			}
			
			long control = 0;
			for (int i = 0; i < achievements.length; i++) {
				final Achievement achievement = achievements[i];
				long value = attributes.getLong("mark_" + achievement.getId().getValue(), 0);
				values.put(achievement.getId(), Long.valueOf(value));
				
				// control
				control += value + Hashes.hash(achievement.getId().getValue());
			}
			
			time = attributes.getLong("time", 0);
			control += time;
			
			// compare with stored value
			if (!reset) {
				// stored lock value
				String value = attributes.getString("lock", null);
				
				// let's test by recalculating the control key
				int key = Hashes.hash("lock:" + control);
				// A missing or mismatched lock resets every counter to 0, but the time read above
				// is kept.
				if ((value == null) || (key != IdCodec.decode(value).getCounter())) {
					Log.error("Achievements: key doesn't match --> resetting awards.");
					
					// reset all values
					for (int i = 0; i < achievements.length; i++) {
						values.put(achievements[i].getId(), 0l);
					}
				}
				
			}
		} catch (Exception e) {
			// A parse error, including a bad lock string, resets every value to 0, so each id has
			// an entry.
			Log.warn("Error parsing achievements.", e);
			for (int i = 0; i < achievements.length; i++) {
				values.put(achievements[i].getId(), Long.valueOf(0l));
			}
		}
	}
	
	/** Syncs local values with values from the provider (if available). */
	public void sync() throws IoException {
		ReviewService review = BootSettings.services.getProvider();
		if (review != null) {
			// synch with provider
			try {
				boolean reset = false;
				boolean save = false;
				// Per achievement, the higher of the local and provider counters wins. Local wins
				// are pushed to the provider, and provider wins are written to the file.
				for (int i = 0; i < achievements.length; i++) {
					Achievement achievement = achievements[i];
					// This unboxing assumes load put a value for every achievement id.
					long localValue = (Long) values.get(achievement.getId());
					long providerValue = review.getCounter(achievement);
					if (localValue != providerValue) {
						// the higher value wins
						if (localValue > providerValue) {
							// local wins
							review.setCounter(achievement, localValue);
							reset = true;
						} else {
							// provider wins
							values.put(achievement.getId(), providerValue);
							save = true;
						}
					}
				}
				
				// any changes to save?
				if (save) save();
				
				// sync to provider
				if (reset) review.storeStats();
				
			} catch (Exception e) {
				// Any provider failure is wrapped, so a merge that stops partway may leave local
				// and provider values only partly merged.
				throw new IoException(e, "Error syncing achievements with provider.");
			}			
		} else {
			Log.debug("No provider available to sync achievements/awards.");
		}
	}
	
	/**
	 * Returns null for a null or unknown id; setValue then fails when it dereferences the result.
	 */
	public Achievement findAchievement(AchievementKey id) {
		if (id != null) {
			// linear search - sorry
			for (int i = 0; i < achievements.length; i++) {
				if (id.equals(achievements[i].getId())) {
					return achievements[i];
				}
			}
		}
		return null;
	}
	
	public Achievement getAchievement(int index) {
		return achievements[index];
	}
	
	public int size() {
		return achievements.length;
	}
	
	public long getValue(AchievementKey id) {
		// Throws if the id is not one of this set's achievements, because the unboxed value would
		// be null.
		return (Long) values.get(id);
	}
	
	public void addValue(AchievementKey id, long add) {
		setValue(id, getValue(id) + add);
	}
	
	public void setValue(AchievementKey id, long newValue) {
		// Equal values return early, so no save or provider call happens. The comparison uses the
		// value before clamping.
		if (newValue != getValue(id)) {
			final Achievement achievement = findAchievement(id);
			
			// values must be at least 0
			if (newValue < 0) newValue = 0;
			
			// apply the limits of the achievement kind
			switch (achievement.getKind()) {
				case AWARD: if (newValue > 1) newValue = 1; break; // limit to 1 for AWARD
				case WORTH: /* any value goes */ break;
				// QUOTA values are capped at the kind's limit.
				case QUOTA: if (newValue > achievement.getKind().getLimit()) newValue = achievement.getKind().getLimit(); break;
				// Any kind not named above throws, so a new kind needs its own case here.
				default: throw new BootException2("Award type not implemented: " + achievement.getKind());
			}
			
			// set value
			values.put(achievement.getId(), newValue);
			// Every change writes the file and then pushes the value to the provider on its own.
			save();
			
			// sync entry
			syncEntry(achievement, newValue);
		}
	}
	
	/** Resets all awards. */
	public void reset() {
		// Zeroes local and provider counters together. A failure on one provider entry is logged
		// and the rest go on; storeStats errors are not caught.
		ReviewService review = BootSettings.services.getProvider();
		
		// clear all values
		for (int i = 0; i < achievements.length; i++) {
			Achievement achievement = achievements[i];
			values.put(achievement.getId(), Long.valueOf(0l));
			
			// options: sync each entry (alternative sync)
			if (review != null) {
				try {
					review.setCounter(achievement, 0);
				} catch (Exception e) {
					Log.debug("Error syncing to provider (maybe not logged in yet).");
				}
			}
		}
		
		// save and sync
		save();
		if (review != null) review.storeStats();		
	}

	public long getTime() {
		return time;
	}
	
	/** Adds time to our internal counter tracking the time the application is used. */
	public void addTime(long timeDifference) {
		// Each call with a nonzero difference saves the file, so frequent small additions mean
		// frequent writes.
		setTime(getTime() + timeDifference);
	}
	
	public void setTime(long newTime) {
		if (newTime != time) {
			this.time = newTime;
			save();
		}
	}
	
}
