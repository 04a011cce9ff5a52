package com.elvovex.lib.boot.card;

import com.elvovex.lib.collection.OrderedMap;

/**
 * Offer cache for {@link Offer}s by identifiers.
 */
public final class OfferCache {

    private final OrderedMap entries;

    /** Creates a cache with the given capacity. */
    OfferCache(int capacity) {
        this.entries = new OrderedMap(capacity);
    }

    /**
     * Returns the offer for the given identifier (or null if not found).
     */
    public synchronized Offer getOffer(String id) {
        return (Offer)entries.get(id);
    }

    /**
     * Stores the offer under its identifier.
     */
    public synchronized void putOffer(Offer offer) {
        // A second offer with the same identifier replaces the first.
        entries.put(offer.getIdentifier(), offer);
    }

}
