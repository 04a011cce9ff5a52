/*
 * Builds the clients for the "lang" service and forwards calls to them. Fetch calls go to the
 * domain, locale, phrase and helper lookups. Send, load and store calls go to the WareRemote,
 * which the constructor passes to the superclass as its delegate. The store also keeps one
 * LanguageCache per Version2, created when it is first requested.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.chat.listing.cache.ListingService;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.vote.model.VoteModel;
import com.elvovex.lib.gear.ware.article.BundleKey;
import com.elvovex.lib.gear.ware.article.TranslationKey;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.gear.ware.lookup.DomainLookup;
import com.elvovex.lib.gear.ware.lookup.DomainLookupService;
import com.elvovex.lib.gear.ware.lookup.HelperLookup;
import com.elvovex.lib.gear.ware.lookup.HelperLookupService;
import com.elvovex.lib.gear.ware.lookup.LocaleLookup;
import com.elvovex.lib.gear.ware.lookup.LocaleLookupService;
import com.elvovex.lib.gear.ware.lookup.PhraseLookup;
import com.elvovex.lib.gear.ware.lookup.PhraseLookupService;
import com.elvovex.lib.gear.ware.remote.client.WareRemote;
import com.elvovex.lib.gear.ware.remote.client.WareRemoteClient;

public final class LanguageStore extends CachedNetwork {
    /**
     * Names the service whose Rota create looks up in network discovery.
     */
    public static final Service LANG_KEY = new Service("lang");
    
    /**
     * Holds the DomainLookup; getLoader, by contrast, returns the WareRemote held by the
     * superclass.
     */
    private final DomainLookup loader;
    private final LocaleLookup localeIndex;
    private final PhraseLookup itemLoader;
    private final HelperLookup dataLoader;
    private final ListingService fileStore;
    private final VoteModel dataStore;
    /**
     * Maps Version2 to LanguageCache, with an initial capacity of 8.
     */
    private final OrderedMap cache8;

    /**
     * Private, so instances come only from the create factories.
     */
    private LanguageStore(UserManager userManager, WareRemote loader, DomainLookup domainIndex,
        LocaleLookup localeIndex, PhraseLookup itemLoader, HelperLookup dataLoader, ListingService fileStore, VoteModel dataStore) {
        super(userManager, loader);
        this.loader = domainIndex;
        this.localeIndex = localeIndex;
        this.itemLoader = itemLoader;
        this.dataLoader = dataLoader;
        this.fileStore = fileStore;
        this.dataStore = dataStore;
        this.cache8 = new OrderedMap(8);
    }

    public static LanguageStore create(UserManager userManager, NetworkDiscovery network) {
        return create(userManager, network.getDiscovery().get(LANG_KEY));
    }

    /**
     * Builds every lookup client and the remote client from the same rota, the name "lang" and the
     * rota's salt; the listing service and vote model use Version2.codec.
     */
    public static LanguageStore create(UserManager userManager, Rota rota) {
        WareRemote remoteClient = WareRemoteClient.create(rota, "lang", rota.getSalt(), userManager);
        DomainLookup domainIndex = DomainLookupService.create(rota, "lang", rota.getSalt(), userManager);
        LocaleLookup localeIndex = LocaleLookupService.create(rota, "lang", rota.getSalt(), userManager);
        PhraseLookup itemLoader = PhraseLookupService.create(rota, "lang", rota.getSalt(), userManager);
        HelperLookup dataLoader = HelperLookupService.create(rota, "lang", rota.getSalt(), userManager);
        ListingService fileStore = ListingService.create(userManager, rota,"lang", Version2.codec);
        VoteModel dataStore = VoteModel.create(userManager, rota, "lang", Version2.codec);
        return new LanguageStore(userManager, remoteClient,
            domainIndex, localeIndex, itemLoader, dataLoader, fileStore, dataStore);
    }

    public void refresh() {
    }

    /**
     * Reads the superclass delegate directly, because getDelegate is overridden below to call this
     * method.
     */
    protected WareRemote getLoader() {
        return (WareRemote) super.getDelegate();
    }

    /**
     * Creates the cache on the first request for a store; later requests for that store return the
     * same instance from cache8.
     */
    public LanguageCache getLanguageCache(Version2 store) {
        // find cache
        LanguageCache cache = (LanguageCache) cache8.get(store);
        if(cache == null) {
            // create cache
            cache = new LanguageCache(this, store);
            cache8.put(store, cache);
        }
        return cache;
    }

    public void sendWare(Callback callback, TranslationKey wareId) {
        getLoader().sendWare(callback, wareId);
    }

    public void sendWareRecord(Callback callback, TranslationKey wareId, boolean confirm) {
        // Adds the account held by the superclass to the request.
        getLoader().sendWareRecord(callback, wareId, super.getAccount(), confirm);
    }

    public void sendWareRecordNamed(VoidCallback callback, TranslationKey wareId, String name) {
        // Sends the normalized default locale together with the name.
        Locale locale = Locale.getNormalizedDefault();
        getLoader().sendWareRecordNamed(callback, wareId, super.getAccount(), name, locale);
    }

    void fetchDomain(Callback callback, Key2 owner, Version2 store) {
        // Passes false as the final flag; fetchHelper, fetchLocales and fetchPhrase do the same.
        loader.fetchDomain(callback, owner, store, false);
    }

    void fetchHelper(Callback callback, Key2 itemKey, Version2 store, UserId userId) {
        dataLoader.fetchHelper(callback, itemKey, store, userId, false);
    }

    void sendItemRecord(VoidCallback callback, Version2 store, UserId userId, boolean confirm) {
        getLoader().sendItemRecord(callback, store, userId, confirm);
    }

    void fetchLocales(Callback callback, Key2 headKey, Version2 store) {
        // Requests the whole range, from 0 to Long.MAX_VALUE.
        localeIndex.fetchLocale(callback, 0, Long.MAX_VALUE, headKey, store, false);
    }

    public void sendItemPair(Callback callback, Version2 store, Locale locale) {
        getLoader().sendItemPair(callback, store, locale);
    }

    public void sendItemBatch(VoidCallback callback, Version2 store, Locale... keys) {
        getLoader().sendItemBatch(callback, store, keys);
    }

    public void sendItemNamed(VoidCallback callback, Version2 store, Locale locale, String name) {
        getLoader().sendItemNamed(callback, store, locale, name);
    }

    public void sendRequest(VoidCallback callback, Version2 store, Locale locale) {
        // Combines the store and the locale into one BundleKey for the request.
        getLoader().sendRequest(callback, new BundleKey(store, locale));
    }

    void fetchPhrase(Callback callback, Key2 headKey, Version2 store, Locale locale) {
        // Requests the full range for the store and locale, combined in a BundleKey.
        itemLoader.fetchPhrase(callback, 0, Long.MAX_VALUE, headKey, new BundleKey(store, locale), false);
    }

    void sendItem(Callback callback, Version2 store) {
        getLoader().sendItem(callback, store);
    }

    void loadBatch(VoidCallback callback, Pair... items) {
        getLoader().loadBatch(callback, items);
    }

    void storeBatch(VoidCallback callback, Pair... items) {
        getLoader().storeBatch(callback, items);
    }

    /**
     * Exposes the WareRemote as the delegate.
     */
    @Override
    protected LongCallback getDelegate() {
        return getLoader();
    }
}
