package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.a.d.values.SuidCodec;
import com.elvovex.lib.a.d.values.SuidIndex;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.core.CoreStorage;

/**
 * The achievement manager. Use load() to create it.
 */
public final class AchievementManager {

	/**
	 * Asynchronously load the achievements manager.
	 */
	public static ResultHolder load(Callback file, Achievement[] achievements) {
		// default achievement file
		StoredResource awardsFile = null;
		// Without a store base no file is chosen, and loading falls back to empty settings.
		if (CoreStorage.hasBase()) {
			awardsFile = CoreStorage.openCoreStore("rate").getStoredChild("mark.conf");

			// use achievements.conf if mark.conf doesn't exist
			try {
				// If the existence check throws, mark.conf is still used and is checked again in
				// the overloaded load().
				if (!awardsFile.exists()) {
					awardsFile = CoreStorage.openCoreStore("stat").getStoredChild("achievements.conf");
				}
			} catch (Exception e) {
				// won't check again
				Log.warn(e, "Error checking for file.");
			}
		}
		
		// load...
		return load(file, achievements, awardsFile);
	}
	
	/**
	 * Asynchronously load the achievements manager with a settings file for details, more scores and awards.
	 */
	public static ResultHolder load(Callback file, Achievement[] achievements, StoredResource awardsFile) {
		// check achievements for duplicate ID
		for (int i = 0; i < achievements.length; i++) {
			// Quadratic duplicate check; throws before any loading starts, so no manager is
			// created for a list with duplicate IDs.
			AchievementName id = achievements[i].getId();
			for (int j = i + 1; j < achievements.length; j++) {
				if (id.equals(achievements[j].getId())) {
					throw new RuntimeBootException("Same ID encountered more than once.");
				}
			}
		}
		
		// create
		ResultHolder achievementManager = new ResultHolder();
		// All later steps report through this tracker's callback, and the result is set in the
		// returned holder asynchronously.
		RootLoader tracker = RootLoader.create();
		
		// load from store
		boolean loadLocal = false;
		// A failed existence check counts the same as a missing file, so empty settings are used.
		try {
			if (awardsFile != null && awardsFile.exists()) {
				loadLocal = true;
			}
		} catch (Exception e) {
			// error checking if file exists
			// we won't try again
			Log.warn(e, "Error checking for file.");
		}
		
		if (loadLocal) {
			// load from local file
			ResultHolder settings = TypedProperties.loadAsync(tracker.createListener(), awardsFile);
			// The task runs after the properties have loaded, or after loading failed, and then
			// moves on to the provider step.
			tracker.attachDoneCallback(new LoadAchievementsTask(file, achievementManager, settings, achievements, awardsFile));
		} else {
			// use empty settings (don't have a local file)
			tracker.attachDoneCallback(new EmptyAchievementsTask(file, achievementManager, achievements, awardsFile));
		}
		
		// return immediately - the manager is filled asynchronously
		return achievementManager;
	}

	
	/**
	 * Final step of loading: connects to a synced store service first, and otherwise builds the
	 * manager straight away.
	 */
	static void loadFromProvider(Callback callback, ResultHolder manager, TypedProperties config, Achievement[] achievements, StoredResource awardsFile) {

		// init from provider
		StoreService holder = BootController.displayFacade.getStoreService();
		if (holder != null) {
			if (holder.isSynced()) {
				holder.connect(new ProviderStatsTask(callback, manager, config, achievements, awardsFile));
			} else {
				// no provider
				Log.warn("Provider \"" + holder.getStoreName() + "\" does not support stats.");
			
				// made it this far
				loadWithoutProvider(callback, manager, config, achievements, awardsFile);
			}
		} else {
			// no provider
			
			// made it this far
			manager.value = new AchievementManager(config, achievements, awardsFile);
			// With no store service the manager's own sync only logs, so no provider data is
			// merged.
			callback.succeed(manager.value);
		}
	}
	
	static void loadWithoutProvider(Callback callback, ResultHolder manager, TypedProperties config, Achievement[] achievements, StoredResource awardsFile) {

		// made it this far
		manager.value = new AchievementManager(config, achievements, awardsFile);
		callback.succeed(manager.value);
	}

	private final StoredResource file;
	private final Achievement[] achievements;
	private final OrderedMap awards;
	private long playTime;

	/**
	 * A null config gives all zero values. The constructor syncs right away, so the values may
	 * already reflect the provider when the callback fires.
	 */
	private AchievementManager(TypedProperties config, Achievement[] achievements, StoredResource awardsFile) {
		this.achievements = achievements;
		awards = new OrderedMap(achievements.length);
		
		// try to load
		restore(config);
		
		// keep track of file to store the awards
		file = awardsFile;
		
		// sync with the provider (synchronously)
		try {
			sync();
		} catch (Exception e) {
			// error syncing (don't care)
			Log.info("Error syncing to provider (maybe not logged in yet).");
		}
	}
	
	/**
	 * Does nothing when no awards file was chosen. Errors are logged and never thrown.
	 */
	private void save() {
		if (file != null) {
			try {
				final TypedProperties config = createSaveData();
				config.store(file);
			} catch (Exception e) {
				// error saving awards
				Log.error(e, "Cannot save \"" + file + "\".");
			}
		}
	}
	
	private TypedProperties createSaveData() {
		// Eight extra slots leave room for the time and lock entries besides one entry per
		// achievement.
		TypedProperties config = new TypedProperties(achievements.length + 8);
		long hashBase = 0;
		for (int i = 0; i < achievements.length; i++) {
			Achievement achievement = achievements[i];
			long value = getValue(achievement.getId());
			config.setLong("mark_" + achievement.getId().getValue(), value);
			// The checksum covers each value plus the hash of its name, so renaming an achievement
			// makes stored data fail the check.
			hashBase += value + Hash.hashString((String)achievement.getId().getValue());
		}
		config.setLong("time", playTime);
		hashBase += playTime;
		int hash = Hash.hashString("lock:" + hashBase);
		// The hash is stored as the index of a random Suid, so the same data yields different lock
		// strings.
		config.setString("lock", SuidCodec.encode(new SuidIndex(Suid.create(), hash)));
		return config;
	}
	
	private void restore(TypedProperties config) {
		try {
			boolean success = false;
			// No config means defaults with nothing to verify, so the lock check is skipped.
			if (config == null) {
				// use defaults
				config = new TypedProperties();
				success = true;
			}
			
			long hashBase = 0;
			for (int i =0; i < achievements.length; i++) {
				Achievement achievement = achievements[i];
				long value = config.getLong("mark_" + achievement.getId().getValue(), 0);
				awards.put(achievement.getId(), value);
				hashBase += value + Hash.hashString((String)achievement.getId().getValue());
			}
			// Play time also feeds the checksum, so changing it alone makes the lock check fail.
			playTime = config.getLong("time", 0);
			hashBase += playTime;
			
			// verify value...
			if (!success) {
				String check = config.get("lock", (String)null);
				int hash = Hash.hashString("lock:" + hashBase);
				// On a missing or mismatched lock, all award values reset to 0, but play time is
				// kept.
				if ((check == null) || hash != SuidCodec.decode(check).getIndex()) {
					// key doesn't match (invalid)
					Log.debug("Achievements: key doesn't match --> resetting awards.");
					for (int i =0; i < achievements.length; i++) {
						Achievement achievement = achievements[i];
						awards.put(achievement.getId(), 0L);
					}
				}
			}
		} catch (Exception e) {
			// After a parse error, awards already filled stay in place and the others stay absent,
			// so getValue may fail for them.
			Log.error(e, "Error parsing achievements.");
			// achievements simply not available
		}
	}
	
	/**
	 * Sync achievements with the store service.
	 */
	public void sync() throws IoException {
		StoreService holder = BootController.displayFacade.getStoreService();
		if (holder != null) {
			try {
				boolean updateLocal = false;
				boolean updateRemote = false;
				
				for (int i = 0; i < achievements.length; i++) {
					Achievement achievement = achievements[i];
					
					// check mark state
					long localValue = (Long)awards.get(achievement.getId());
					long remoteValue = holder.getLastModified(achievement);
					// The higher of local and remote always wins, so values never go down through
					// a sync.
					if (localValue != remoteValue) {
						if (localValue > remoteValue) {
							// local value higher than remote: update remote
							holder.setLastModified(achievement, localValue);
							updateRemote = true;
						} else {
							// remote value higher than local: update local
							awards.put(achievement.getId(), remoteValue);
							updateLocal = true;
						}
					}
				}
				
				if (updateLocal) {
					// Saved only when the remote raised a local value; changes pushed to the
					// remote alone are not written to the file.
					save();
				}
				if (updateRemote) {
					holder.disconnect();
				}
			} catch (Exception e) {
				// wrap
				throw new IoException(e, "Error syncing achievements with provider.");
			}
		} else {
			// can not sync, no provider available
			Log.info("No provider available to sync achievements/awards.");
		}
	}
	
	/**
	 * Linear search; returns null for a null or unknown ID.
	 */
	public Achievement find(AchievementName id) {
		if (id != null) {
			for (int i =0; i < achievements.length; i++) {
				if (id.equals(achievements[i].getId())) {
					return achievements[i];
				}
			}
		}
		return null;
	}
	
	public long getValue(AchievementName id) {
		// Unboxing throws NullPointerException if the ID has no entry in awards.
		return (Long)awards.get(id);
	}

	public Achievement getAchievement(int index) {
		return achievements[index];
	}

	public int size() {
		return achievements.length;
	}

	public void addValue(AchievementName id, long add) {
		setValue(id, getValue(id) + add);
	}

	/**
	 * Stores a new value, kept between 0 and the limit of the achievement's kind (1 for an award),
	 * saves the file and hands the value to the store service. Fails for an unknown ID.
	 */
	public void setValue(AchievementName id, long newValue) {
		if (newValue != getValue(id)) {
			Achievement achievement = find(id);

			if (newValue < 0) newValue = 0;
			if (newValue > achievement.getLimit().getLimit()) newValue = achievement.getLimit().getLimit();

			awards.put(achievement.getId(), newValue);
			save();

			syncEntry(achievement, newValue);
		}
	}

	/** Resets all awards. */
	public void reset() {
		StoreService holder = BootController.displayFacade.getStoreService();

		for (int i = 0; i < achievements.length; i++) {
			Achievement achievement = achievements[i];
			awards.put(achievement.getId(), 0L);

			if (holder != null) {
				try {
					holder.setLastModified(achievement, 0);
				} catch (Exception e) {
					Log.info("Error syncing to provider (maybe not logged in yet).");
				}
			}
		}

		save();
		if (holder != null) holder.disconnect();
	}

	private void syncEntry(Achievement achievement, long value) {
		StoreService holder = BootController.displayFacade.getStoreService();
		if (holder != null) {
			try {
				holder.setLastModified(achievement, value);
				holder.disconnect();
			} catch (Exception e) {
				Log.info("Error syncing to provider (maybe not logged in yet).");
			}
		}
	}

	/** Time the application was used, in milliseconds. */
	public long getTime() {
		return playTime;
	}

	/** Adds time to our internal counter tracking the time the application is used. */
	public void addTime(long timeDifference) {
		setTime(getTime() + timeDifference);
	}

	public void setTime(long newTime) {
		if (newTime != playTime) {
			this.playTime = newTime;
			save();
		}
	}

}
