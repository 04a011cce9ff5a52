package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.math.Hash;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.a.d.values.SuidCodec;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * Endeavor stats file that contains the missions that are done.
 */
public final class EndeavorStats {

	private final StoredResource file;

	private final OrderedObjectSet missions = new OrderedObjectSet(128);

	/**
	 * Missions are restored before the file is set; a null properties gives empty stats.
	 */
	EndeavorStats(final TypedProperties properties, final StoredResource file) {
		restore(properties);

		this.file = file;
	}

	/**
	 * Loads the stats file from the global 'saga' store, or starts with empty stats if there is no store base.
	 *
	 * @see CoreStorage
	 */
	public static ResultHolder loadAsync(final Callback callback) {
		StoredResource file = null;
		// Without a store base the file stays null and loadFrom yields empty stats.
		if (CoreStorage.hasBase()) {
			file = CoreStorage.openCoreStore("saga").getStoredChild("endeavor_stat.conf");
		}
		return loadFrom(callback, file);
	}
	
	/**
	 * Returns at once; the holder's value is set only when the tracker callback runs, which always
	 * reports success.
	 */
	public static ResultHolder loadFrom(final Callback callback, final StoredResource file) {
		final ResultHolder resultHolder = new ResultHolder();

		// go async for file loading
		RootLoader distro = RootLoader.create();

		// check to see if we have an endeavor stats file
		boolean has = false;
		// A failure checking existence is logged and treated as no file.
		try {
			if (file != null && file.exists()) {
				has = true;
			}
		} catch (Exception e) {
			Log.warn(e, "Error checking for file.");
		}
		
		if (has) {
			// create properties holder for loading
			final ResultHolder cacheHolder = TypedProperties.loadAsync(distro.createListener(), file);
			
			// track for completion
			distro.attachDoneCallback(new StatsLoadCallback(resultHolder, cacheHolder, file, callback));
			
		} else {
			// create track for completion of "empty stats"
			distro.attachDoneCallback(new EmptyStatsCallback(resultHolder, file, callback));
		}

		return resultHolder;
	}
	
	private void restore(final TypedProperties properties) {
		try {
			TypedProperties p = properties;
			
			// if the cached info isn't there, we still continue with an empty properties normally 
			boolean isNewCache = false;
			// A missing properties object starts empty and skips the lock check, since there is
			// nothing to verify.
			if (p == null) {
				// create new properties
				p = new TypedProperties();
				isNewCache = true;
			}
			
			// hash the missions string for the lock check
			long code = 0;
			// An absent "done" entry hashes as the empty string, so the lock still has a defined
			// value.
			String missionsString = p.get("done", "");
			code += Hash.hashString(missionsString);
			
			// check the missions string and create it (if we have anything to do)
			if (missionsString != null && missionsString.length() > 0) {
				// Each ';'-separated entry must parse as a Suid; a bad entry throws and is logged
				// below, keeping missions added before it.
				String[] missionIds = StringUtil2.splitChar(missionsString, ';');
				for (int i = 0; i < missionIds.length; i++) {
					Suid missionSuid = new Suid(missionIds[i]);
					missions.add(new PackId(missionSuid));
				}
			}
			
			if (!isNewCache) {
				// verify the lock against the missions string
				String lock = p.get("lock", (String) null);
				// The lock is the index part of the decoded "lock" value and must equal the hash of
				// "lock:" plus the missions hash.
				int lockHash = Hash.hashString("lock:" + code);
				
				// if validation code doesn't match --> the file was changed or corrupted, so we reset the missions
				if (lock == null || lockHash != SuidCodec.decode(lock).getIndex()) {
					Log.info("Endeavor Stats: key doesn't match --> resetting missions.");
					missions.clear();
				}
			}

		} catch (Exception e) {
			Log.error(e, "Error parsing endeavor stats.");
		}
	}

	/**
	 * Checks if the given mission is done.
	 */
	public boolean hasMission(final PackId id) {
		// A null id is never done.
		if (id != null) {
			return missions.contains(id);
		}
		return false;
	}

}
