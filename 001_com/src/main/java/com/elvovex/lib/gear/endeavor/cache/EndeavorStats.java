/*
 * Loads and holds the set of completed mission ids read from a key/value stats file. loadDefault
 * picks "endeavor_stat.conf" under the "saga" directory when GearFiles is available. loadFrom
 * returns a Bitmap at once, and when the ResourceLoader finishes, one of two callbacks fills that
 * Bitmap with an EndeavorStats and passes it on. Parsing reads the "done" ids and checks them
 * against a hash stored under "lock", and hasMission queries the resulting set.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.platform.file.FileRef;
import com.elvovex.lib.core.ident.StringHash;
import com.elvovex.lib.ids.IdCodec;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.text.Strings;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.core.util.collection.ObjectSet;
import com.elvovex.lib.gear.GearFiles;
import com.elvovex.lib.gear.ware.download.PackProp;

public final class EndeavorStats {

	private final FileRef file;
	private final ObjectSet missions = new ObjectSet(128);
	
	public static Bitmap loadDefault(Callback callback) {
		FileRef endeavorStatsFile = GearFiles.isAvailable() ? GearFiles.dir("saga").child("endeavor_stat.conf") : null;
		return loadFrom(callback, endeavorStatsFile);
	}
	
	public static Bitmap loadFrom(Callback callback, FileRef endeavorStatsFile) {
		Bitmap result = new Bitmap();
		final ResourceLoader loader = ResourceLoader.create();
		
		boolean exist = false;
		try {
			// A null file or a failing exists() check is treated as missing, so the empty-stats
			// path is taken.
			exist = endeavorStatsFile != null && endeavorStatsFile.exists();
		} catch (Exception e){
			Log.info("Error checking for file.", e);
		}
		if (exist) {
			// load file
			Bitmap parserResult = Attributes2.load(loader.getContext(), endeavorStatsFile);
			// The parsed attributes only appear in parserResult when the loader is done, so the
			// callback reads them then and not here.
			loader.whenDone(new EndeavorStatsLoadCallback(result, parserResult, endeavorStatsFile, callback));
		} else {
			// empty list
			loader.whenDone(new EmptyEndeavorStatsCallback(result, endeavorStatsFile, callback));
		}
		
		// all loads are combined with this result object
		return result;
	}
	
	EndeavorStats(Attributes2 attributes, FileRef file) {
		this.parseStats(attributes);
		this.file = file;
	}
	
	private void parseStats(Attributes2 attributes) {
		try {
			boolean virgin = false;
			// Null attributes, from a missing or failed file, give an empty set and skip the lock
			// check, because a fresh list holds no "lock" entry.
			if (attributes == null) {
				// put in a fresh list to work with
				attributes = new Attributes2();
				virgin = true;
			}

			// add-in validation
			long check = 0;
			
			// done
			String s = attributes.get("done", "");
			// more validation
			check += StringHash.hash(s);
			if (s != null && s.length() > 0) {
				// ok, ids are semicolon separated
				String[] ss = Strings.split(s, ';');
				// For example, "a;b" splits into two ids, and each becomes a PackProp keyed by a
				// TimeUid.
				for (int i = 0; i < ss.length; i++) {
					PackProp mission = new PackProp(new TimeUid(ss[i]));
					this.missions.add(mission);
				}
			}
			
			if (!virgin) {
				// validate
				String base64 = attributes.get(("lock"), (String)null);
				// The stored "lock" value must decode to an id whose least significant part equals
				// the hash of "lock:" followed by check, the hash of the done string. A missing or
				// mismatched key clears every mission.
				int local = StringHash.hash("lock:" + check);
				if (base64 == null || local != IdCodec.decode (base64).getLeastSignificant()) {
					Log.error("Endeavor Stats: key doesn't match --> resetting missions.");
					this.missions.clear();
				}
			}
		} catch (Exception e) {
			// Exceptions are logged and not rethrown, so the constructor still completes.
			Log.warn("Error parsing endeavor stats.", e);
		}
	}
	
	public boolean hasMission(PackProp endeavor) {
		// A null endeavor always counts as not done.
		if (endeavor != null) {
			return missions.contains(endeavor);
		} else {
			return false;
		}
	}
	
}
