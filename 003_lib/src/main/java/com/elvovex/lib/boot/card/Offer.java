package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.text.LengthLimitedFilter;
import com.elvovex.lib.text.StringFilter;

/**
 * Class defines an offer (name + consumable / consumable-not).
 */
public class Offer {

    public static final AbstractSerializer serializer = new OfferSerializer();

    /** Letter filter for an offer. */
    public static final StringFilter identifierFilter = new LengthLimitedFilter(
            "abcdefghijklmnopqrstuvwxyz0123456789.-_", 1, 99
    );

    /** Unique identifier. */
    String identifier;

    /** The actual offers for the different exchanges. */
    OrderedMap offers;
    ProductType type;

    /**
     * Creates an offer.
     */
    public Offer(String identifier, ProductType type) {
        this.identifier = identifier;
        this.type = type;
    }

    /**
     * Returns the unique identifier for this offer.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the code for the offer regarding the given exchange. Falls back to the identifier.
     */
    public synchronized String getOffer(Market exchange) {
        if (hasOffer(exchange)) {
            return getOfferValue(exchange);
        } else return identifier;
    }

    /**
     * Changes the offer identifier.
     */
    public synchronized void setIdentifier(String identifier) {
        if (!identifierFilter.accepts(identifier)) {
            throw new RuntimeBootException("Invalid offer identifier.");
        }
        this.identifier = identifier;
    }

    /**
     * Returns true if this offer has an offer for the given exchange.
     */
    public synchronized boolean hasOffer(Market exchange) {
        if (offers != null) {
            return offers.containsKey(exchange);
        } else return false;
    }

    /**
     * Returns the code for the offer regarding the given exchange (or null if not set).
     */
    public synchronized String getOfferValue(Market exchange) {
        if (offers == null) return null;
        else return (String)offers.get(exchange);
    }

    /**
     * Changes the offer for the given exchange.
     */
    public synchronized void putOffer(Market exchange, String offer) {
        // The map is created lazily, so a null map means no exchange codes at all.
        if (offers == null) {
            offers = new OrderedMap(8);
        }
        offers.put(exchange, offer);
    }

    /**
     * Clears all offers (for all exchanges).
     */
    public synchronized void clearOffers() {
        // Sets the map to null, which the serializer writes as -1.
        offers = null;
    }

    /**
     * Returns the offer type.
     */
    public synchronized ProductType getType() {
        return type;
    }

    /**
     * Equality and hash use only the identifier, not the type or exchange codes.
     */
    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if ((o == null) || !(o instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer)o;
        return this.identifier.equals(offer.identifier);
    }

    @Override
    public String toString() {
        return identifier;
    }

}
