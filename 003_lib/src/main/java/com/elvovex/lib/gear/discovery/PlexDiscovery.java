/*
 * Chains two sources. The saved file discovery is read first, then the dynamic source runs, and
 * both results are merged, cached back to the file and delivered. Each step's callback calls the
 * next method, going from discover to loadDynamic to combine. A failure of either source therefore
 * still reaches combine, with null in its place.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

public final class PlexDiscovery implements DiscoverySource {

	private final FileDiscovery fileSource;
	private final BaseDiscovery dynamicSource;
	
	private PlexDiscovery(FileDiscovery fileSource, BaseDiscovery dynamicSource) {
		this.fileSource = fileSource;
		this.dynamicSource = dynamicSource;
	}
	
	public static PlexDiscovery create(BaseDiscovery dynamicSource) {
		// we combine the dynamic discovery with the default file discovery
		return create(dynamicSource, FileDiscovery.createDefault());
	}
	
	public static PlexDiscovery create(BaseDiscovery dynamicSource, FileDiscovery fileSource) {
		return new PlexDiscovery(fileSource, dynamicSource);
	}
	
	@Override
	public void discover(Callback callback) {
        Log.info("Plex Disc.: File Loading...");
	    fileSource.discover(new FileLoadCallback(this, callback));
	}

	void loadDynamic(Callback callback, RotaTable saved) {
        Log.info("Plex Disc.: Dyna Loading...");
	    dynamicSource.discover(new DynamicLoadCallback(this, callback, saved));
	}
	
	void combine(Callback callback, RotaTable saved, RotaTable discovered) {
        Log.info("Plex Disc.: Combining...");
	    RotaTable result;

	    if (saved != null && discovered != null) {
	        // The saved table, which FileDiscovery hands out as a copy, is reused and the dynamic
	        // entries are added into it, so the caller receives that same object.
	        result = saved;
	        result.addAll(discovered);
	    } else if (saved != null) {
	        result = saved;
	    } else if (discovered != null) {
	        result = discovered;
	    }else {
	        result = null;
	    }
	    
	    if (result != null) {
	    	try {
	    		// Saving puts a copy into the file source's cache, so its next discover serves
	    		// this merged table. A save error is only logged.
	    		fileSource.save(result);
	    	} catch (Exception e) {
	    		Log.error(e, "Error saving discovery data to local cache.");
	    	} finally {
	    		Log.info("Plex Disc.: Combined /w " + result.size() + " Services!");
	    		// The finally block reports to the caller whether or not the save worked. An empty
	    		// merged table, e.g. two sources with zero entries each, fails.
	    		if (result.size() > 0) {
	    		    callback.succeed(result);
	    		} else {
	    		    callback.fail(new IoException("Discovery: No services found."));
	    		}
	    	}
	    } else {
	        callback.fail(new IoException("Discovery: No services found at all."));
	    }
	}
	
}
