/*
 * Fronts the pack service in two ways: item and listing calls are forwarded to the remote
 * WareService, and sheet, range, count and styled loads go to the sheet loader, sheet cache and
 * pack-sheet helper built from the same reference. Pictures go through a small cache and a pending
 * map, so concurrent requests for one key share a single load, which PictLoadCallback completes.
 * getBadge drives a throttled poll whose callbacks write the package-visible fields nextPollTime,
 * totalSize, the counts and badge, and getBadge later returns that badge.
 */
package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.io.app.AppContext;
import com.elvovex.lib.boot.io.app.StyleContext;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.RenderTest;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.common.data.ids.EntryList;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.common.data.scope.Scope;
import com.elvovex.lib.common.media.Picture;
import com.elvovex.lib.common.time.clock.Time;
import com.elvovex.lib.common.util.cache.Cache;
import com.elvovex.lib.common.util.lang.ObjectUtil;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.common.util.list.Map2;
import com.elvovex.lib.gear.api.remote.manager.ServiceManager;
import com.elvovex.lib.gear.api.remote.manager.service.ServiceApi;
import com.elvovex.lib.gear.api.remote.reference.Reference;
import com.elvovex.lib.gear.api.remote.reference.ReferenceContext;
import com.elvovex.lib.gear.api.remote.reference.ReferenceKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.api.session.toolbar.Toolbar;
import com.elvovex.lib.gear.api.state.SessionState;
import com.elvovex.lib.gear.game.PlayAddress;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.net.client.connection.ClientSession;
import com.elvovex.lib.gear.store.info.remote.InfoStore;
import com.elvovex.lib.gear.store.sheet.remote.SheetStore;
import com.elvovex.lib.gear.store.size.remote.SizeSource;
import com.elvovex.lib.gear.ware.download.DownloadFlag;
import com.elvovex.lib.gear.ware.download.DownloadStatus;
import com.elvovex.lib.gear.ware.download.PackFilePair;
import com.elvovex.lib.gear.ware.download.PackProp;
import com.elvovex.lib.gear.ware.pack.cache.loader.PackSheets;
import com.elvovex.lib.gear.ware.pack.cache.loader.PackSheetsFactory;
import com.elvovex.lib.gear.ware.pack.cache.loader.SheetCache;
import com.elvovex.lib.gear.ware.pack.cache.loader.SheetCacheFactory;
import com.elvovex.lib.gear.ware.pack.cache.loader.SheetFilter;
import com.elvovex.lib.gear.ware.pack.cache.loader.SheetLoader;
import com.elvovex.lib.gear.ware.pack.cache.loader.SheetLoaderFactory;
import com.elvovex.lib.gear.ware.remote.WareClient;
import com.elvovex.lib.gear.ware.remote.WareService;

public final class PackCache extends ServiceManager
{
    /**
     * Reference key under which createFromContext looks up the pack endpoint.
     */
    public static final ReferenceKey PACK_KEY = new ReferenceKey("pack");

    /**
     * Package-visible so ListCallback can fetch sheets for a listing.
     */
    final SheetLoader sheetLoader;

    private final SheetCache sheetCache;
    private final PackSheets packSheets;
    private final InfoStore packInfo;

    private final SizeSource sizeSource;
    private final SheetStore sheets;

    /**
     * Poll schedule in milliseconds: Long.MIN_VALUE forces a poll on the next check, and
     * Long.MAX_VALUE marks a poll in flight and blocks others. Any other value is the time written
     * by the poll callbacks.
     */
    long nextPollTime;
    /**
     * Toolbar stamp seen by the last check; a different stamp makes the next check poll at once.
     */
    private Time lastPollStamp;
    /**
     * The size and both counts start at -1, meaning not yet known, and the poll callbacks
     * overwrite them.
     */
    long totalSize;
    long availableCount;
    long updatedCount;
    /**
     * Text returned by getBadge; null means there is nothing to show.
     */
    String badge;

    /**
     * Both pictCache and pending are guarded by the pictCache monitor, here and in
     * PictLoadCallback.
     */
    final Cache pictCache;
    /**
     * Maps a picture key to the List2 of callbacks waiting on its in-progress load.
     */
    final Map2 pending;

    private PackCache(ClientSession session, WareService base, SheetLoader sheetLoader, SheetCache sheetCache, PackSheets batchDownloader, InfoStore packInfo, SizeSource sizeSource, SheetStore sheets) {
        super(session, base);
        this.sheetLoader = sheetLoader;
        this.sheetCache = sheetCache;
        this.packSheets = batchDownloader;
        this.packInfo = packInfo;
        this.sizeSource = sizeSource;
        this.sheets = sheets;

        // Starting at Long.MIN_VALUE makes the first pollPackSize call start a poll.
        this.nextPollTime = Long.MIN_VALUE;
        this.lastPollStamp = null;

        this.totalSize = -1;
        this.availableCount = -1;
        this.updatedCount = -1;
        this.badge = null;

        // Cache capacity is 8*4 = 32 pictures, or 32*8 = 256 when the app reports large memory.
        int size = 8*4 * (AppContext.get().hasLargeMemory() ? 8 : 1);
        this.pictCache = new Cache(size);
        this.pending = new Map2(32);
    }

    @Override
    public String getName() {
        return "pack";
    }

    public static PackCache createFromContext(ClientSession session, ReferenceContext context) {
        return create(session, context.getReferences().getReference(PACK_KEY));
    }

    /**
     * Every collaborator is built from the same reference, its endpoint, the name "pack" and the
     * session.
     */
    public static PackCache create(ClientSession session, Reference reference) {
        return new PackCache(session,
                WareClient.create(reference, "pack", reference.getEndpoint(), session),
                SheetLoaderFactory.create(reference, "pack", reference.getEndpoint(), session),
                SheetCacheFactory.create(reference, "pack", reference.getEndpoint(), session),
                PackSheetsFactory.create(reference, "pack", reference.getEndpoint(), session),
                InfoStore.create(session, reference),
                SizeSource.create(session, reference, "pack", PackProp.serializer),
                SheetStore.create(session, reference, "pack", PackProp.serializer));
    }

    public void init() {
    }

    protected WareService getBase() {
        return (WareService)super.getService();
    }

    /**
     * Must run on the render thread. A poll starts at most once per schedule, because nextPollTime
     * is set to Long.MAX_VALUE before the request and only the callbacks write a real time. For
     * example, if a poll is set 20 minutes ahead, a changed toolbar stamp resets nextPollTime to
     * Long.MIN_VALUE, so the poll runs now.
     */
    private void pollPackSize() {
        // make sure we are in the render thread...
        RenderTest.checkRenderThread();

        Session session = SessionState.getSession();
        Toolbar toolbar = session != null ? session.getToolbar() : null;

        // see if there's a new cache stamp
        if (toolbar != null && nextPollTime != Long.MAX_VALUE) {
            Time stamp = toolbar.getStamp();
            if (!ObjectUtil.isEqual(this.lastPollStamp, stamp)) {
                this.lastPollStamp = stamp;
                this.nextPollTime = Long.MIN_VALUE; // we have a new toolbar; enforce a new pull!
            }
        }

        // see if we should ask for toolbar info
        if (nextPollTime <= Time.now()) {
            this.nextPollTime = Long.MAX_VALUE; // block any currently scheduled event (for now)
            requestAll(new SizePollCallback(this, toolbar));
        }
    }

    /**
     * Returns whatever badge the last finished poll wrote; the poll started here completes through
     * callbacks.
     */
    public String getBadge() {
        // we make sure to kick off the toolbar poll when accessed...
        // make sure we do this only every while to prevent high load...
        this.pollPackSize();

        // now let a pass on the current status...
        return badge;
    }

    public SheetStore getSheets() {
        return sheets;
    }

    /**
     * A cache hit answers the callback at once on the calling thread. A miss either starts the
     * load or joins the list of callbacks already waiting for that key.
     */
    public void loadPict(Callback callback, PackProp key) {
        // check our picture cache first to make sure we don't unnecessarily load pictures twice...
        Picture pict;
        synchronized(pictCache) {
            pict = (Picture)pictCache.get(key);
        }
        if (pict != null) {
            callback.onResult(pict);
        } else {
            // load it with 'pending' support: the 1st request does the actual call,
            // later requests for the same key only wait in the pending list

            // prepare
            final List2 list;
            final boolean isFirst;
            // Looking up and inserting the pending list under one lock makes exactly one caller
            // per key the first.
            synchronized(pictCache) {
                list = (List2)pending.get(key);
                if (list == null) {
                    List2 newList = new List2(16); // initial capacity for pending requests of the same pict...
                    newList.add(callback);
                    pending.put(key, newList);
                    isFirst = true;
                } else {
                    list.add(callback);
                    isFirst = false;
                }
            }

            // The load is started outside the lock; PictLoadCallback later removes the pending
            // list and answers every callback in it.
            if (isFirst) {
                // call and return when returning...
                sheetLoader.loadSheet(new PictLoadCallback(this, key), key);
            }
        }
    }

    public void deliverAll(Callback callback) {
        this.getBase().fetchAll(callback);
    }

    public void deliverPack(VoidCallback callback, PackProp key, Scope scope,
            long length, String fileName, Tier tier, GearConfig config, String name,
            String description, Picture icon, int version, String platform, String architecture,
            byte[] data, Picture[] images) {
        this.getBase().createItem(callback, key, scope, length, fileName, tier, config, name, description, icon, version, platform, architecture, data, images);
    }

    public void deliverSheet(VoidCallback callback, PackProp key, Scope scope, DownloadStatus status) {
        this.getBase().updateItem(callback, key, scope, status);
    }

    public void deliverPict(VoidCallback callback, PackProp key, Scope scope) {
        // Forwards to the base service's deleteItem with the key and scope.
        this.getBase().deleteItem(callback, key, scope);
    }

    public void deliverTo(Callback callback, DownloadStatus status) {
        this.getBase().fetchItems(callback, status);
    }

    public void deliverWith(VoidCallback callback, PackProp key, DownloadFlag flag) {
        this.getBase().fetchSummary(callback, key, flag);
    }

    /**
     * Unlike loadPict, this goes straight to the sheet loader with the flag set to true and uses
     * neither pictCache nor pending.
     */
    public void requestPict(Callback callback, PackProp key) {
        //NOTE: we do not (yet) coordinate simultaneous picture load!!! (at least not picture load + other...)
        sheetLoader.fetchSheet(callback, key, true);
    }

    public void requestSheets(Callback callback, EntryList list) {
        sheetLoader.loadSheets(callback, list, false);
    }

    public void requestRange(Callback callback, long from, long to) {
        sheetLoader.loadRange(callback, from, to, false);
    }

    public void requestFiltered(Callback callback, long from, long to, SheetFilter filter) {
        sheetLoader.loadFiltered(callback, from, to, filter, false);
    }

    /**
     * The badge poll calls this with a SizePollCallback, which expects a Long result.
     */
    public void requestAll(Callback callback) {
        sheetLoader.loadAll(callback);
    }

    public void requestCount(Callback callback) {
        sheetCache.loadCount(callback);
    }

    public void loadWithBadge(Callback callback, PackProp key, Scope scope, long from, long to) {
        // The style name is null when no style is set, and StyleContext.getStyle is read twice.
        String styleName = (StyleContext.getStyle() != null) ? StyleContext.getStyle().getName() : null;

        sheetCache.loadStyled(callback, key, scope, from, to, styleName);
    }

    public void loadWithStyle(Callback callback, PackProp key, Scope scope,
            long style, long instance, PlayAddress address) {
        sheetCache.loadAddressed(callback, key, scope, style, instance, address);
    }

    public void applyTo(Callback callback, PackFilePair pair) {
        packSheets.apply(callback, pair);
    }

    /**
     * Works in two steps: items with this status are fetched from the base service, then
     * ListCallback asks the sheet loader for their sheets and answers the caller.
     */
    public void listPack(Callback callback, DownloadStatus status) {
        this.deliverTo(new ListCallback(this, callback), status);
    }

    /**
     * Answers the caller with only the number of items with this status, via CountCallback.
     */
    public void countPack(Callback callback, DownloadStatus status) {
        this.deliverTo(new CountCallback(this, callback), status);
    }

    @Override
    protected ServiceApi getService() {
        return getBase();
    }

}
