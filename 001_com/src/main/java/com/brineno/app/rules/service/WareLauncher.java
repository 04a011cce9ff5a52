package com.brineno.app.rules.service;

import java.util.ArrayList;

import com.brineno.app.bundle.ModuleLoader;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.gear.ware.download.DownloadState;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PartialRange;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * The game's pack host (the play assets, BrineNoApp.createPlayAssets; the session's delegate): the
 * map packs found in the pack locations of the game's pack store (ModuleLoader), looked up by id or
 * index, with the current selection. moduleFor gives the store file of a pack, which ModuleLoader
 * loads. This host starts no downloads: its download manager stays empty.
 */
public final class WareLauncher implements AppHost {

	/**
	 * The base pack shipped with the game (the tutorial maps live in it). No id of it stands in the
	 * tree or its data, so this is a fixed id of our own choosing; the pack file of the base pack
	 * must carry the same id.
	 */
	public static final PackId client = new PackId(new Suid(0L, 1L));

	private final Object lock = new Object();

	/** The packs found, in load order. */
	private final ArrayList<PackHandle> entries = new ArrayList<PackHandle>();

	private final DownloadManager store = new DownloadManager();

	/** No range is set (start and end -1). */
	private final PartialRange settings = new PartialRange(-1L, -1L);

	private int selectedIndex = -1;

	/** When the pack list was last loaded; null before the first load. */
	private CalendarTime loaded;

	private WareLauncher() {
	}

	/**
	 * Loads the pack list; the holder and the callback get the host once the list is loaded.
	 */
	public static ResultHolder create(final Callback callback) {
		final ResultHolder result = new ResultHolder();
		final WareLauncher host = new WareLauncher();
		host.load(new Callback() {
			@Override
			public void succeed(Object cookie) {
				result.value = host;
				callback.succeed(host);
			}

			@Override
			public void fail(Exception e) {
				callback.fail(e);
			}
		});
		return result;
	}

	/**
	 * Reads the packs of every pack location (the asset locations and the store location) and
	 * replaces the list with them.
	 */
	private void load(final Callback callback) {
		ModuleLoader packStore = ModuleLoader.getInstance();
		StoredResource[] assets = packStore.getAssetLocations();
		StoredResource[] locations = new StoredResource[assets.length + 1];
		System.arraycopy(assets, 0, locations, 0, assets.length);
		locations[assets.length] = packStore.getStoreLocation();
		packStore.loadAll(new Callback() {
			@Override
			public void succeed(Object cookie) {
				PackHandle[] packs = (PackHandle[]) cookie;
				synchronized (lock) {
					PackHandle selected = (selectedIndex >= 0 && selectedIndex < entries.size()) ? entries.get(selectedIndex) : null;
					entries.clear();
					for (int i = 0; i < packs.length; i++) {
						entries.add(packs[i]);
					}
					selectedIndex = selected != null ? entries.indexOf(selected) : -1;
					loaded = CalendarTime.currentTime();
				}
				if (callback != null) {
					callback.succeed(WareLauncher.this);
				}
			}

			@Override
			public void fail(Exception e) {
				if (callback != null) {
					callback.fail(e);
				}
			}
		}, locations);
	}

	/**
	 * The store file of the pack with the given id, or null when no such pack is found.
	 */
	public StoredResource moduleFor(PackId id) {
		PackHandle entry = findEntry(id);
		return entry != null ? entry.getKey() : null;
	}

	@Override
	public PartialRange getSettings() {
		return settings;
	}

	@Override
	public DownloadManager getStore() {
		return store;
	}

	@Override
	public DownloadState loadStore(InstalledPack pack) {
		return loadStoreWithOptions(pack, null);
	}

	/**
	 * A download already known to the store is returned; this host starts none.
	 */
	@Override
	public DownloadState loadStoreWithOptions(InstalledPack pack, Binding options) {
		DownloadState state = store.findDownload(pack);
		if (state == null) {
			throw new RuntimeBootException("Pack downloads are not available: " + pack.getPack());
		}
		return state;
	}

	@Override
	public void refresh() {
		load(null);
	}

	/**
	 * The pack of the entry with the pack's id and version, or null when none is found.
	 */
	@Override
	public Pack getItem(InstalledPack pack) {
		synchronized (lock) {
			for (int i = 0; i < entries.size(); i++) {
				Pack entry = entries.get(i).getPack();
				if (entry.getPack().equals(pack.getPack()) && entry.getAddress().equals(pack.getAddress())) {
					return entry;
				}
			}
			return null;
		}
	}

	/**
	 * True when the pack is at hand (found with the given version, or any version when none is
	 * given), so it can be used at once.
	 */
	@Override
	public boolean handleInput(PackId id, SemanticVersion version, Binding options) {
		PackHandle entry = findEntry(id);
		return entry != null && (version == null || version.equals(entry.getPack().getAddress()));
	}

	@Override
	public PackHandle getEntry(PackId pack) {
		return findEntry(pack);
	}

	@Override
	public PackHandle getEntryAt(int index) {
		synchronized (lock) {
			return entries.get(index);
		}
	}

	@Override
	public int getCount() {
		synchronized (lock) {
			return entries.size();
		}
	}

	/**
	 * The keys of the packs, in list order.
	 */
	@Override
	public KeyList getLayout() {
		synchronized (lock) {
			Key[] keys = new Key[entries.size()];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = entries.get(i).getPack().getKey();
			}
			return new KeyList(keys);
		}
	}

	/**
	 * When the pack list was last loaded.
	 */
	@Override
	public CalendarTime getDisplay() {
		synchronized (lock) {
			return loaded;
		}
	}

	@Override
	public boolean hasEntry(PackId id) {
		return findEntry(id) != null;
	}

	@Override
	public int getSelectedIndex() {
		synchronized (lock) {
			return selectedIndex;
		}
	}

	@Override
	public void select(PackHandle entry) {
		synchronized (lock) {
			selectedIndex = entries.indexOf(entry);
		}
	}

	@Override
	public void setSelectedIndex(int index) {
		synchronized (lock) {
			selectedIndex = index;
		}
	}

	@Override
	public PackHandle getEntryFor(PackId pack, Binding options) {
		return findEntry(pack);
	}

	@Override
	public PackHandle findEntry(PackId id) {
		synchronized (lock) {
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).getPack().getPack().equals(id)) {
					return entries.get(i);
				}
			}
			return null;
		}
	}

	@Override
	public void removeEntry(PackHandle entry) {
		synchronized (lock) {
			PackHandle selected = (selectedIndex >= 0 && selectedIndex < entries.size()) ? entries.get(selectedIndex) : null;
			entries.remove(entry);
			selectedIndex = selected != null ? entries.indexOf(selected) : -1;
		}
	}

	@Override
	public void dispose() {
		synchronized (lock) {
			entries.clear();
			selectedIndex = -1;
		}
	}
}
