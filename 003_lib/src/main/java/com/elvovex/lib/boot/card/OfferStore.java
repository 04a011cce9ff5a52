package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.collection.OrderedMap;

/**
 * Offers by exchange as passed to a {@link CardListener}, together with an offer cache.
 */
public final class OfferStore {

    private OrderedMap map;
    private boolean cacheEnabled;
    private OfferCache cache;

    /** Create via static method. */
    private OfferStore() {
    }

    /**
     * Creates an offer store.
     */
    public static OfferStore create(OrderedMap offers, boolean cacheEnabled, int cacheCapacity) {
        OfferStore store = new OfferStore();
        store.map = offers;
        store.cacheEnabled = cacheEnabled;
        // A new cache is always made; the cacheEnabled flag is stored but not read here.
        store.cache = new OfferCache(cacheCapacity);
        return store;
    }

    /**
     * Returns the offer for the given exchange (or null if not available).
     */
    public Object getOffer(Market exchange) {
        // Throws if the store was created with a null map.
        return map.get(exchange);
    }

    /**
     * Returns the offer cache.
     */
    public OfferCache getCache() {
        return cache;
    }

}
