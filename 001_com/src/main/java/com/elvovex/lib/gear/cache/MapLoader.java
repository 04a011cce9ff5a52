/*
 * Finishes BundleManager.create once the root loader's queued loads are done. succeed replaces
 * each null load result with an empty default and logs it. Then, under the manager's lock, it
 * builds the four id-keyed maps, installs the play mapping, deletes temporary bundles the mapping
 * reports stale, and renews state. Only after that does it create the download manager, set info
 * and the result, and pass the manager to the callback. fail logs and forwards the exception,
 * leaving result unset.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.common.util.ArrayHolder;
import com.elvovex.lib.common.sync.state.StateToken;
import com.elvovex.lib.common.util.collection.IndexedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.PlayMapping;
import com.elvovex.lib.gear.ware.download.DefaultDownloadManager;
import com.elvovex.lib.gear.ware.download.ModdVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.pack.PackStore;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * Loads the installed maps and sets up the bundle manager.
 */
final class MapLoader extends VoidCallback {
	
	/**
	 * These holders are filled by create's loads and read once, in succeed.
	 */
	final ResultHolder modd;
	final ArrayHolder bundles;
	final ArrayHolder store;
	final ArrayHolder storeEval;
	final ArrayHolder storeTemp;
	final BundleManager manager;
	final ResultHolder playMap;
	final PackStore playSet;
	final PackCache cache;
	final LoaderInfo info;
	/**
	 * Given to create's caller at once, and set here only at the end of succeed.
	 */
	final ResultHolder result;
	final Callback callback; 

	MapLoader(ResultHolder modd, ArrayHolder bundles, ArrayHolder store, ArrayHolder storeEval, ArrayHolder storeTemp, BundleManager manager, ResultHolder playMap,
			PackStore playSet, PackCache cache, LoaderInfo info, ResultHolder result, Callback callback) {
		this.modd = modd;
		this.bundles = bundles;
		this.store = store;
		this.storeEval = storeEval;
		this.storeTemp = storeTemp;
		this.manager = manager;
		this.playMap = playMap;
		this.playSet = playSet;
		this.cache = cache;
		this.info = info;
		this.result = result;
		this.callback = callback;
	}
	
	@Override
	public void succeed() {
		// default in case of errors
		if (this.modd.value == null) {
			this.modd.value = ModdVersion.blank();
			Log.error("Error loading modd information (was 'null'). Trying to recover by setting default.");
		}
		if (this.bundles.value == null) {
			this.bundles.value = new PackHandle[0];
			Log.error("Error loading bundle asset (was 'null'). Trying to recover by setting empty array.");
		}
		if (this.store.value == null) {
			this.store.value = new PackHandle[0];
			Log.error("Error loading bundle store (was 'null'). Trying to recover by setting empty array.");
		}
		if (this.storeEval.value == null) {
			this.storeEval.value = new PackHandle[0];
			Log.error("Error loading bundle store/eval (was 'null'). Trying to recover by setting empty array.");
		}
		if (this.storeTemp.value == null) {
			this.storeTemp.value = new PackHandle[0];
			Log.error("Error loading bundle store/temp (was 'null'). Trying to recover by setting empty array.");
		}
		if (this.playMap.value == null) {
			this.playMap.value = PlayMapping.create();
			Log.error("Error loading play mapping (was 'null'). Trying to recover by setting blank.");
		}
		
		// load bundle info
		synchronized (manager.lock) {			
			// modd version
			this.manager.modInfo = (ModdVersion)this.modd.value;
			
			// asset bundles
			this.manager.installed = new IndexedMap(((PackHandle[])this.bundles.value).length);
			for (int i = 0; i < ((PackHandle[])this.bundles.value).length; i++) {
				this.manager.installed.put(((PackHandle[])this.bundles.value)[i].getPack().getId(), ((PackHandle[])this.bundles.value)[i]);
			}
			
			// stored bundles
			this.manager.stored = new IndexedMap(((PackHandle[])this.store.value).length + 8);
			for (int i = 0; i < ((PackHandle[])this.store.value).length; i++) {
				this.manager.stored.put(((PackHandle[])this.store.value)[i].getPack().getId(), ((PackHandle[])this.store.value)[i]);
			}

			// evaluation bundles
			this.manager.evaluated = new IndexedMap(((PackHandle[])this.storeEval.value).length + 8);
			for (int i = 0; i < ((PackHandle[])this.storeEval.value).length; i++) {
				this.manager.evaluated.put(((PackHandle[])this.storeEval.value)[i].getPack().getId(), ((PackHandle[])this.storeEval.value)[i]);
			}

			// temporary bundles
			this.manager.temporary = new IndexedMap(((PackHandle[])this.storeTemp.value).length + 8);
			for (int i = 0; i < ((PackHandle[])this.storeTemp.value).length; i++) {
				this.manager.temporary.put(((PackHandle[])this.storeTemp.value)[i].getPack().getId(), ((PackHandle[])this.storeTemp.value)[i]);
			}
			
			// mapping
			this.manager.playMapping = (PlayMapping)this.playMap.value;
			// create temp. cleanup list
			ObjectList cleanup = this.manager.playMapping.removeStale(this.manager.temporary);
			if (cleanup != null) {
				for (int i = 0; i < cleanup.size(); i++) {
					PackId id = (PackId)cleanup.get(i);
					BundleManager.deleteBundle((PackHandle)this.manager.temporary.get(id));
					this.manager.temporary.remove(id);
				}
				// save info
				try {
					this.manager.playMapping.save(PlayMapping.getPlayPath(this.playSet));
				} catch (Exception ex) {
					Log.error("Error saving play mapping.");
				}
			}
					
			// state:
			this.manager.state = StateToken.create();
		}
		
		// start the loader
		this.manager.loader = new DefaultDownloadManager(this.cache, new DownloadListener(this));
		this.manager.info = this.info;
		
		// finish and notify
		this.result.value = this.manager;
		this.callback.succeed(this.result.value);
	}

	@Override
	public void fail(Exception exception) {
		// well.. not much we can do but trying to notify the player:
		Log.warn("Error loading installed maps.", exception);
		this.callback.fail(exception);
	}

}
