/*
 * Wraps a remote ware client together with two page stores and an in-memory page cache of awards
 * keyed by achievement id. open builds the client, the time store and the size store from one rota
 * and its salt. Most calls pass straight through to one of these. loadAll reads the in-memory
 * cache, and MarkCacheCallback fills it after a network fetch of the missing keys.
 */
package com.elvovex.lib.gear.ware.order.mark;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.PageCache;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardType;
import com.elvovex.lib.gear.ware.rpc.WareClient;
import com.elvovex.lib.gear.ware.rpc.WareClientImpl;
import com.elvovex.lib.gear.ware.order.mark.store.MarkStore;
import com.elvovex.lib.gear.ware.order.mark.store.SizeMarkStore;
import com.elvovex.lib.gear.ware.order.mark.store.SizeMarkStoreImpl;
import com.elvovex.lib.gear.ware.order.mark.store.TimeMarkStoreImpl;

public final class MarkCache extends CachedNetwork {

    public static final Service MARK = new Service("mark");

    private final MarkStore markStore;
    private final SizeMarkStore sizeStore;
    Cache entries;

    private MarkCache(UserManager authority, WareClient client, MarkStore markStore, SizeMarkStore sizeStore) {
        super(authority, client);
        this.markStore = markStore;
        this.sizeStore = sizeStore;
        // Gives 16 * 4 = 64 pages on a multi-core system and 1 * 4 = 4 otherwise.
        int pages = (BootController.systemInfo.isMultiCore() ? 16 : 1) * 4;
        entries = new PageCache(pages);
    }

    /**
     * Looks up the rota registered for the mark service and opens the cache on it.
     */
    public static MarkCache openFromContext(UserManager authority, NetworkDiscovery discovery) {
        Rota rota = discovery.getDiscovery().get(MARK);
        return open(authority, rota);
    }

    public static MarkCache open(UserManager authority, Rota rota) {
        // All three share the query "mark", the rota's salt and the same authority.
        WareClient client = WareClientImpl.create(rota, "mark", rota.getSalt(), authority);
        MarkStore markStore = TimeMarkStoreImpl.create(rota, "mark", rota.getSalt(), authority);
        SizeMarkStore sizeStore = SizeMarkStoreImpl.create(rota, "mark", rota.getSalt(), authority);
        return new MarkCache(authority, client, markStore, sizeStore);
    }

    /**
     * Drops the cached awards and the cache object itself; entries stays null afterwards, so
     * loadAll and MarkCacheCallback need a cache that has not been cleared.
     */
    public void clear() {
        entries.clear();
        entries = null;
    }

    /**
     * The delegate is the WareClient passed to super in the constructor, so this cast holds for
     * caches built by open.
     */
    protected WareClient getCache() {
        return (WareClient) super.getDelegate();
    }

    /**
     * Single-item loads go straight to the time store and bypass the in-memory cache.
     */
    public void loadItem(Callback callback, AchievementId key) {
        markStore.fetchItem(callback, key);
    }

    public void fetchInfo(Callback callback, AwardType key) {
        getCache().fetchInfo(callback, key);
    }

    public void startWare(VoidCallback callback, Award entry) {
        getCache().startWare(callback, entry);
    }

    public void stopWare(VoidCallback callback, Award entry) {
        getCache().stopWare(callback, entry);
    }

    /**
     * Cached keys are answered at once, and each missing key is collected once and fetched in one
     * batch. MarkCacheCallback then appends and caches what comes back. Example: keys A, B, A with
     * only B cached give complete = [B] and load = [A]; if the store returns A, the result is [B,
     * A]. Cached entries therefore come before fetched ones, not in key order. With no misses,
     * including an empty key list, the callback succeeds synchronously.
     */
    public void loadAll(Callback callback, KeyList keys) {
        // dig thru cache
        KeyList load = null;
        // Sized for the case where every key is cached.
        KeyedList complete = new KeyedList(keys.size());
        for (int i=0; i<keys.size(); i++) {
            AchievementId key = (AchievementId) keys.get(i);
            Award entry = (Award) entries.get(key);
            if (entry != null) {
                complete.add(entry);
            } else {
                // Created lazily, so load stays null when every key hits, which selects the
                // immediate-success path.
                if (load == null) load = new KeyList(keys.size());
                // Skips repeated missing keys so each is requested once; a repeated cached key is
                // still added to complete each time it appears.
                if (!load.contains(key)) {
                    load.add(key);
                }
            }
        }
        // load rest using network cache
        if (load != null) {
            // update cache
            markStore.fetchItemsChecked(new MarkCacheCallback(MarkCache.this, complete, callback), load, true);
        } else {
            // succeed now...
            callback.succeed(complete);
        }
    }

    public void loadRange(Callback callback, long fromStamp, long toStamp) {
        // Range queries go to the time store with the checked flag true and do not touch the
        // in-memory cache.
        markStore.fetchRangeChecked(callback, fromStamp, toStamp, true);
    }

    public void storeRange(VoidCallback callback, UserId userId, AchievementId wareId, long stamp) {
        // Updates go through the ware client, not the stores, and do not change the in-memory
        // cache.
        getCache().updateWare(callback, userId, wareId, stamp);
    }

    public void loadRangeWith(Callback callback, long start, long end, UserId userId) {
        // Per-user ranges are served by the size store.
        sizeStore.fetchRangeWith(callback, start, end, userId);
    }

    /**
     * Returns the same client as getCache, typed as LongCallback for the base class.
     */
    @Override
    protected LongCallback getDelegate() {
        return getCache();
    }
}
