/*
 * Keeps four id-keyed bundle sets (installed, stored, evaluated, temporary) plus a play mapping,
 * and answers lookups over them for BundleSource. The static create queues asynchronous loads of
 * every set on the root loader and hands the holders to MapLoader, which fills the fields and
 * builds the download manager. Until then the maps and loader are null, so the other methods
 * should only be called after the callback has fired. Every map access takes lock, and each change
 * to a set, here or in DownloadCallback, replaces state with a fresh token. Temporary bundles are
 * hidden from findBundle and the combined listing, and are reached only through a play address.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.common.util.ArrayHolder;
import com.elvovex.lib.common.sync.state.StateToken;
import com.elvovex.lib.common.data.filter.FileFilter;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.common.util.collection.IndexedMap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.core.file.BundleFile;
import com.elvovex.lib.boot.core.file.Executor;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.game.PlayMapping;
import com.elvovex.lib.gear.ware.download.DefaultDownloadManager;
import com.elvovex.lib.gear.ware.download.Download;
import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.gear.ware.download.ModdVersion;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.WareInfo;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.pack.PackStore;
import com.elvovex.lib.gear.ware.pack.PackCache;

/** 
 * Bundle manager that manages the installed bundles by {@link #loader}.
 */
public abstract class BundleManager implements BundleSource {    

	/**
	 * Guards the four maps and state; MapLoader and DownloadCallback synchronize on this same
	 * object when they write those fields.
	 */
	final Object lock = new Object();
	/**
	 * Replaced with a fresh token whenever a bundle set changes, so a caller can compare the token
	 * it holds against getState().
	 */
	StateToken state = StateToken.create();
	
	/**
	 * Set only by create and may be null, in which case every set starts empty; it also supplies
	 * the play-mapping path for each save.
	 */
	private PackStore playSet;
	
	/* bundles from the asset locations */
	IndexedMap installed;
	
	/* bundles from the store */
	IndexedMap stored;
	
	/* all evaluation maps */
	IndexedMap evaluated;
	
	/* all maps temporarily stored */
	IndexedMap temporary;
	
	/* mapping of maps to play addresses */
	PlayMapping playMapping;
	
	/**
	 * Created by MapLoader after the maps are filled; it is null before that and again after
	 * close().
	 */
	DefaultDownloadManager loader;
	
	/**
	 * Both this and modInfo are assigned by MapLoader.succeed.
	 */
	LoaderInfo info;
	
	ModdVersion modInfo;	
		
	protected BundleManager() {
		//not public
	}
	
	/**
	 * Returns the ResultHolder at once; its value is set to the manager only when MapLoader finishes,
	 * and the callback gets the manager or the load error.
	 */
	protected static ResultHolder create(final Callback callback, final BundleManager manager, LoaderInfo info, PackStore playSet, PackCache cache) {
		final ResultHolder result = new ResultHolder();

		// set data
		manager.playSet = playSet;
		
		// get boot loader
		RootLoader boot = RootLoader.getInstance();

		// allocate data
		final ArrayHolder bundles = new ArrayHolder();
		// Each holder is filled asynchronously by the play set into boot; MapLoader later treats a
		// value that is still null as a failed load and substitutes an empty default.
		final ArrayHolder store = new ArrayHolder();
		final ArrayHolder storeEval = new ArrayHolder();
		final ArrayHolder storeTemp = new ArrayHolder();
		final ResultHolder playMapping;
		final ResultHolder modd = ModdVersion.load(boot.getContext());
		
		// load bundle states
		if (playSet != null) {
			// Asset locations feed installed, the store location feeds stored, the eval location
			// feeds evaluated, and the linked location feeds temporary.
			playSet.loadAll(boot.into(bundles), playSet.getAssetLocations());
			playSet.loadAll(boot.into(store), playSet.getStoreLocation());
			playSet.loadAll(boot.into(storeEval), playSet.getEvalLocation());
			playSet.loadFile(boot.into(storeTemp), playSet.getLinkedLocation(), true);
			playMapping = PlayMapping.load(boot.getContext(), PlayMapping.getPlayPath(playSet));
		} else {
			// Without a play set all four sets are empty and the play-mapping holder stays unset,
			// so MapLoader falls back to a blank mapping.
			bundles.value = new PackHandle[0];
			store.value = new PackHandle[0];
			storeEval.value = new PackHandle[0];
			storeTemp.value = new PackHandle[0];
			playMapping = new ResultHolder();
		}
		
		// after load, create play manager				
		boot.then(new MapLoader(modd, bundles, store, storeEval, storeTemp, manager, playMapping, playSet, cache, info, result, callback));
		
		return result;
	}

	/**
	 * Cancels pending downloads before dropping the loader; after this the manager must not be
	 * used, since lookups read the cleared maps.
	 */
	@Override
	public void close() {
		this.loader.cancelAll();
		
		this.loader = null;
		
		this.installed = null;
		this.stored = null;
		this.evaluated = null;
		this.temporary = null;
	}
	
	@Override
	public final LoaderInfo getInfo() {
		return this.info;
	}
	
	@Override
	public final ModdVersion getModInfo() {
		return this.modInfo;
	}

	// --- bundle loading ---
	
	@Override
	public final DownloadManager getLoader() {
		return this.loader;
	}

	// --- bundle retrieval ---
	
	@Override
	public final Download loadBundle(WareInfo ware) {
		// This and the next method delegate to loader, so they need create's callback to have run.
		return this.loader.download(ware);
	}

	@Override
	public final Download resolveBundle(WareInfo ware, Locale address) {
		return this.loader.startDownload(ware, address);
	}

	/**
	 * Looks in installed first through findBundle, then in temporary only when an address is
	 * given. A temporary hit records prop under that address once and saves the mapping; a save
	 * failure is only logged. The result is true when a handle was found and the filter is null or
	 * accepts its pack file. Example: a bundle held only in temporary and queried with a null
	 * address yields false.
	 */
	@Override
	public final boolean isAvailable(PackId prop, FileFilter filter, Locale address) {
		PackHandle handle = this.findBundle(prop);
		if (handle == null && address != null) {
			// check temp. storage	
			synchronized (lock) {
				handle = (PackHandle)this.temporary.get(prop);
			}
			// ...also mark temp. bundle as "played"			
			if (handle != null && !this.playMapping.contains(prop, address)) {
				this.playMapping.add(prop, address);
				// save info
				try {
					this.playMapping.save(PlayMapping.getPlayPath(this.playSet));
				} catch (Exception ex) {
					Log.error("Error saving play mapping.");
				}
			}
		}
		if (handle != null && (filter == null || filter.accept(handle.getPack().getFile()))) {
			return true;			
		} else {
			return false;
		}
	}
	
	/**
	 * Returns an installed bundle's key directly, or wraps a temporary bundle's file in
	 * MappedBundleFile and touches and saves its play mapping. It returns null when prop is in
	 * neither set, and unlike isAvailable it needs no address.
	 */
	public final Executor openFile(PackId prop) {
		// check if available
		PackHandle handle = this.findBundle(prop);
		
		Executor file = null;
		
		// check stored
		if (handle != null) {
			file = handle.getKey();  
		}
				
		// check temp. storage
		if (file == null) {
			synchronized (lock) {
				handle = (PackHandle)this.temporary.get(prop);
			}
			if (handle != null) {
				BundleFile storeFile = handle.getKey();
				file = new MappedBundleFile(this, storeFile);
				
				// ...also mark temp. bundle as "played"			
				this.playMapping.touch(prop);
				// save info
				try {
					this.playMapping.save(PlayMapping.getPlayPath(this.playSet));
				} catch (Exception ex) {
					Log.error("Error saving play mapping.");
				}				
			}
		}
		
		// return
		return file;
	}
	
	/**
	 * Only installed is searched here, never stored or evaluated.
	 */
	@Override
	public final PackHandle findBundle(PackId prop) {	
		//search temporary
		if (isTemporary(prop)) {
			// A temporary entry hides an installed one with the same id; callers check the temporary set themselves.
			return null;
		}
		else {
			//search stored
			if (isInstalled(prop)) {
				return getInstalled(prop);
			}
			else {
				return null;
			}
		}
	}
	
	/**
	 * Indexes a combined list: stored bundles take indexes 0 to countStored()-1, then come the
	 * installed bundles whose id is not temporary, in installed's index order. Example: with 2
	 * stored bundles and installed [A, B(temporary), C], index 2 gives A and index 3 skips B and
	 * gives C.
	 */
	@Override
	public final PackHandle getBundle(int index) {
		synchronized (lock) {
			if (index < countStored()) {
				return getStored(index);
			}
		
			// skip temporary bundles among the installed ones
			int nonTempIndex = index - countStored();
			for (int i = 0; ; i++) {
				if (!isTemporary(getInstalledAt(i).getPack().getId())) {
					if (nonTempIndex == 0) {
						return getInstalledAt(i);
					} else {
						nonTempIndex--;
					}
				}
			}
		}
	}

	/**
	 * Must agree with getBundle's indexing: the stored count plus installed entries whose id is
	 * not temporary, so the example above gives 4.
	 */
	@Override
	public final int countAll() {
		synchronized (lock) {
			int sum = countStored();
			for (int i = 0; i < countInstalled(); i++) {
				if (!isTemporary(getInstalledAt(i).getPack().getId())) {
					sum++;
				}
			}
			return sum;
		}
	}
	
	@Override
	public final OrderedObjectSet list() {
		// Holding lock across the loop keeps countAll and each getBundle call consistent, because
		// writers of the sets take the same lock.
		synchronized (lock) {
			OrderedObjectSet list = new OrderedObjectSet(countAll());
			for (int i = 0, n = countAll(); i < n; i++) {
				Pack pack = getBundle(i).getPack();
				list.add(new PackLocator(pack.getPack(), pack.getAddress()));
			}
			return list;
		}
	}
	
	@Override
	public final StateToken getState() {
		synchronized (lock) {
			return this.state;
		}
	}
	
	// --- internals ---
	
	static void deleteBundle(PackHandle handle) {
		// Any failure, including getting the key, is logged and swallowed, so callers still go on
		// to drop the map entry.
		try {
			BundleFile file = handle.getKey();
			file.delete();
		} catch (Exception ex) {
			Log.warn("Error deleting bundle.", ex);
		}
	}
	
	// --- generic getters ---

	@Override
	public final boolean isInstalled(PackId prop) {
		return getInstalled(prop) != null;
	}
	
	public final PackHandle getInstalled(PackId prop) {
		synchronized (lock) {
			return (PackHandle)this.installed.get(prop);
		}
	}
	
	public final PackHandle getInstalledAt(int index) {
		synchronized (lock) {
			return (PackHandle)this.installed.getAt(index);
		}
	}	
	
	public final int countInstalled() {
		synchronized (lock) {
			return this.installed.size();
		}
	}	
	
	public final boolean isTemporary(PackId prop) {
		return getTemporary(prop) != null;
	}
	
	public final PackHandle getTemporary(PackId prop) {
		synchronized (lock) {
			return (PackHandle)this.temporary.get(prop);
		}
	}
	
	public final PackHandle getStored(int index) {
		synchronized (lock) {
			return (PackHandle)this.stored.getAt(index);
		}
	}

	public final int countStored() {
		synchronized (lock) {
			return this.stored.size();
		}
	}
	
	/**
	 * Deletes the handle's file outside the lock, then drops its id from stored and renews state.
	 */
	@Override
	public final void install(PackHandle handle) {
		// delete the old file (if exists)
		deleteBundle(handle);
		synchronized (lock) {
			this.stored.remove(handle.getPack().getId());
			
			// set state revalidation
			this.state = StateToken.create();
		}
	}

	/**
	 * Returns the temporary handle only when prop is already mapped to address, and never adds a
	 * mapping as isAvailable does; a null address gives null.
	 */
	@Override
	public final PackHandle resolveBundle(PackId prop, Locale address) {	
		//check play mappings for asset (when asset is associated with play)
		if (address != null && this.playMapping.contains(prop, address)) {
			synchronized (lock) {
				return (PackHandle)this.temporary.get(prop);
			}
		} else {
			return null;
		}
	}		
	
	@Override
	public final PackHandle getEvaluated(PackId prop) {
		synchronized (lock) {
			return (PackHandle)this.evaluated.get(prop);
		}
	}

	/**
	 * Same steps as install, applied to evaluated instead of stored.
	 */
	@Override
	public final void evaluate(PackHandle handle) {
		// delete the old file (if exists)
		deleteBundle(handle);
		synchronized (lock) {
			this.evaluated.remove(handle.getPack().getId());
			
			// set state revalidation
			this.state = StateToken.create();
		}
	}

}
