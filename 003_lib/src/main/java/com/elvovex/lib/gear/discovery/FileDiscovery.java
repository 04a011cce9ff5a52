package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.Storage;

/**
 * File-backed source with an in-memory cache; callers only ever get copies.
 */
public final class FileDiscovery implements DiscoverySource {

	private final StoredResource file;
	
	RotaTable cache;
	final Object lock = new Object();
	
	private FileDiscovery(StoredResource file) {
		this.file  = file;
	}
	
	public static FileDiscovery createDefault() {
		// Stored under the "rota" core store as discovery.conf.
		return create(CoreStorage.openCoreStore("rota").getStoredChild("discovery.conf"));
	}
		
	public static FileDiscovery create(StoredResource file) {
		return new FileDiscovery(file);
	}
	
	@Override
	public void discover(Callback callback) {
		// we use the cache if possible
		RotaTable cache;
		synchronized (lock) {
			cache = this.cache;
		}
		// Once the cache is set, discovery never reads the file again; only save changes it.
		if (cache != null) {
			// we succeed immediately with our cached data (and never fail)
			// NOTE: we make a copy otherwise users could mutate the data...
			callback.succeed(RotaTable.serializer.copy(cache));
		} else {
			// we read the local file
			try {
				if (file.exists()) {
					Loader.loadText(new FileReadCallback(this, callback), file);
				} else {
					synchronized (lock) {
						// A missing file is cached as an empty table, so later calls skip the file
						// check.
						this.cache = new RotaTable();
					}
					callback.succeed(new RotaTable());
				}
			} catch (Exception e) {
				callback.fail(e);
			}
		}
	}
	
	/**
	 * Updates the cache before writing, so a failed write still changes what discover returns.
	 */
	void save(RotaTable data) throws IoException {
		// make a copy and then make it the new data
		RotaTable copy = (RotaTable) RotaTable.serializer.copy(data);
		synchronized (lock) {
			this.cache = copy;
		}
		
		// save data to local store for next load
		file.createFile();
		String text = copy.toText();
		Storage.writeString(text, file);
	}
	
}
