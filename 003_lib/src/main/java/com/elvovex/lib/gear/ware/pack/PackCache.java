package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.cache.PageCache;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.chat.listing.cache.ListingService;
import com.elvovex.lib.gear.vote.model.VoteModel;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.download.PackState;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.client.WareClientImpl;
import com.elvovex.lib.gear.ware.pack.cache.store.BundleQuery;
import com.elvovex.lib.gear.ware.pack.cache.store.PackStore;
import com.elvovex.lib.gear.ware.pack.cache.store.PackStoreFactory;
import com.elvovex.lib.gear.ware.pack.cache.store.PageLoader;
import com.elvovex.lib.gear.ware.pack.cache.store.PageLoaderFactory;
import com.elvovex.lib.gear.ware.pack.cache.store.SheetStore;
import com.elvovex.lib.gear.ware.pack.cache.store.SheetStoreFactory;

/**
 * PackCache serves pack pictures, sheets and a badge for the app host; picture cache and pending
 * lists share the pictureCache monitor.
 */
public final class PackCache extends CachedNetwork {
  
  public static final Service PACK_KEY = new Service("pack");
  
  // Gear services
  final SheetStore sheetStore;
  private final PackStore packStore;
  private final PageLoader pageLoader;
  private final ListingService fileStore;
  private final VoteModel counter;

  // Badge info
  long nextUpdate;
  private CalendarTime lastUpdate;
  long totalSize;
  long sheetCount;
  long updatedCount;
  String badge;
  
  // Picture cache
  final PageCache/*<PackId>*/ pictureCache;
  final OrderedMap/*<InstalledPackInfo>*/ pending;
  
  private PackCache(UserManager userManager, WareClientImpl delegate, SheetStore sheetStore, PackStore packStore, PageLoader pageLoader, ListingService filestore, VoteModel counter) {
    super(userManager, delegate);
    this.sheetStore = sheetStore;
    this.packStore = packStore;
    this.pageLoader = pageLoader;
    this.fileStore = filestore;
    this.counter = counter;
    
    // Long.MIN_VALUE makes the first pollSize run at once; Long.MAX_VALUE later marks a poll as in
    // flight.
    this.nextUpdate = Long.MIN_VALUE;
    this.lastUpdate = null;
    // A value of -1 means not yet known; the badge is only built once all three counts are zero or
    // above.
    this.totalSize = -1;
    this.sheetCount = -1;
    this.updatedCount = -1;
    this.badge = null;
    
    // picture cache with up to 32 picts (per density) and 32 picts pending
    int count = 32 * (BootController.systemInfo.isMultiCore() ? 8 : 1); 
    this.pictureCache = new PageCache(count);
    this.pending = new OrderedMap(32);
    
  }
  
  public static PackCache create(UserManager userManager, NetworkDiscovery discovery) {
    return create(userManager, discovery.getDiscovery().get(PACK_KEY));
  }

  public static PackCache create(UserManager userManager, Rota rota) {
    return new PackCache(
        userManager,
        WareClientImpl.create(rota, "pack", rota.getSalt(), userManager),
        SheetStoreFactory.create(rota, "pack", rota.getSalt(), userManager),
        PackStoreFactory.create(rota, "pack", rota.getSalt(), userManager),
        PageLoaderFactory.create(rota, "pack", rota.getSalt(), userManager),
        ListingService.create(userManager, rota, "pack", PackId.serializer),
        VoteModel.create(userManager, rota, "pack", PackId.serializer));
  }
  
  public void initialize() {
    // nothing to do
  }
  
  protected WareClientImpl getContext() {
    return (WareClientImpl) super.getDelegate();
  }
  
  /** Makes sure the pack size and pack badge is updated every so often. */
  private void pollSize() {
    // make sure thread is the render thread!
    RenderThreadCheck.check();
    
    // get the app host
    Session session = GameClient.getGame();
    AppHost host = (session != null ? session.getDelegate() : null);
    
    // there is a host? we need to see if date changed!
    if (host != null && nextUpdate != Long.MAX_VALUE) {
      // detect layout date change
      CalendarTime date = host.getDisplay();
      // A new display value from the host clears the schedule so the badge is recomputed at once,
      // but not while a poll is running.
      if (!ArrayUtil.equalsNullSafe(lastUpdate, date)) {
        // change.. reset status
        lastUpdate = date;
        nextUpdate = Long.MIN_VALUE;
      }
    }
    
    // time to update the package size?
    if (nextUpdate <= CalendarTime.now()) {
      // new update started (nextUpdate is set again once the poll completes)
      nextUpdate = Long.MAX_VALUE;
      
      // poll size of installed packs
      this.unsubscribe(new PackSizePoller(this, host));
    }
  }

  public String getBadge() {
    // Each badge read may start a poll, so this must run on the render thread, as pollSize checks.
    pollSize();
    return this.badge;
  }
  
  
  //*****
  
  public VoteModel getCounter() {
    return this.counter;
  }
  
  
  //**** Sheet Repository
  
  /** Load a pack picture. */
  public void requestSheet(Callback callback, PackId key) {
    // check local cache
    Picture2 info;
    // The cache is read under its lock; the lock is dropped before the callback so the callback
    // cannot block other lookups.
    synchronized (pictureCache) {
      info = (Picture2) pictureCache.get(key);
    }
    
    // found?
    if (info != null) {
      // we have it, skip loading it :)
      callback.succeed(info);
      
    } else {
      // record pending async request (and check if send request)
      boolean send = false;
      synchronized (pictureCache) {
        ObjectList/*<Callback>*/ pending = (ObjectList) this.pending.get(key);
        // Only the first request for a key sends a network call; later ones queue behind it, so
        // one load serves every waiter.
        if (pending == null) {
          // create pending list and send out request
          pending = new ObjectList(16);
          pending.add(callback);
          this.pending.put(key, pending);
          send = true;
        } else {
          // record pending request
          pending.add(callback);
        }
      }
      
      if (send) {
        // send request for the pack + info
        sheetStore.fetchItemAsync(new PictureCallback(this, key), key);
      }
    }
  }

  //**** Pack Repository
  
  /** Sends a pack version with the given state. */
  public void sendSheet(VoidCallback callback, PackId key, SemanticVersion version, PackState state) {
    getContext().sendWithOptions(callback, key, version, state);
  }

  /** Sends a pack version. */
  public void sendSheetTo(VoidCallback callback, PackId key, SemanticVersion version) {
    getContext().send(callback, key, version);
  }

  /** Requests the pack list for the given state. */
  public void sendPackInfo(Callback callback, PackState state) {
    getContext().fetchList(callback, state);
  }

  /** Sends a pack with the given selection mode. */
  public void sendSheetData(VoidCallback callback, PackId key, SelectionMode sheetCriteria) {
    getContext().sendWithCode(callback, key, sheetCriteria);
  }
  
  
  //**** Sheet Store
  
  public void unsubscribeAll(Callback callback) {
    packStore.releaseAll(callback);
  }
  
  /** Subscribe to a sheet. */
  public void subscribeSheet(Callback callback, PackId key) {
    sheetStore.fetchItemChecked(callback, key, true);
  }
  
  /** Requests a list of sheets. */
  public void subscribeSheets(Callback callback, KeyList keys) {
    sheetStore.fetchItemsChecked(callback, keys, false);
  }
  
  public void unsubscribe(Callback callback) {
    sheetStore.clear(callback);
  }
  
  /** Requests a range of sheets. */
  public void subscribeRange(Callback callback, long first, long last) {
    sheetStore.fetchRangeChecked(callback, first, last, false);
  }
  
  /** Requests a range of sheets filtered by the given query. */
  public void subscribeRangeFiltered(Callback callback, long first, long last, BundleQuery query) {
    sheetStore.fetchRangeFiltered(callback, first, last, query, false);
  }
  
  /** 
   * Requests a range of sheets of a pack, tagged with the name of the current store service (if any).
   */
  public void fetchSheets(Callback callback, PackId communityId, SemanticVersion address, long first, long last) {
    // The current store service is read twice; the tag is null when there is none.
    String tag = (BootController.displayFacade.getStoreService() != null ? BootController.displayFacade.getStoreService().getStoreName() : null);
    packStore.fetchSheets(callback, communityId, address, first, last, tag);
  }

  /** 
   * Requests a range of sheets of a pack using the given binding. 
   */
  public void fetchSheetsWith(Callback callback, PackId communityId, SemanticVersion address, long first, long last, Binding binding) {
    packStore.fetchSheetsWith(callback, communityId, address, first, last, binding);
  }

  /** Loads a page within a sheet. */
  public void sendPage(Callback callback, PackLocator locator) {
    pageLoader.load(callback, locator);
  }

  /** Requests the pack keys for the given state and then requests their sheets. */
  public void requestPackInfo(Callback callback, PackState sheet) {
    // This is a two step chain: the key list for the state, then a subscription to those keys with
    // the caller's callback.
    sendPackInfo(new SheetsCallback(this, callback), sheet);
  }

  /** Requests the number of packs for the given state. */
  public void requestSheets(Callback callback, PackState sheet) {
    // The caller receives a Long count of the returned keys, not the keys themselves.
    sendPackInfo(new SizeCallback(this, callback), sheet);
  }
  
  @Override
  protected LongCallback getDelegate() {
    return getContext();
  }

}
