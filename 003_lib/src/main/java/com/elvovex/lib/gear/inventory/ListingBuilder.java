/*
 * Gathers listing fields and turns them into a Listing. create sets the category, expiry, a new
 * offer made from the identifier and the store item's platform type, and a default deal; the with
 * methods then change single fields and return the same builder for chaining. build passes every
 * collected value through the Listing setters and stamps both dates at that moment.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.Deal;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class ListingBuilder {
	
	private Offer key;
	private TimeStamp price;
	private OrderedMap prices;
	private Deal deal;
	private String title;
	private String description;
	private Picture2 image;
	private int rank;
	private String code;
	private String label;
	private String summary;
	private Product category;
	private long expiry;
	private boolean featured;
	
	
	/**
	 * With the constructor private, create is the only entry point, so key and deal are always set
	 * before any other call.
	 */
	private ListingBuilder() { }
	
	
	public static ListingBuilder create(StoreItem storeItem, long expiry, String identifier) {
		ListingBuilder builder = new ListingBuilder();
		builder.category = storeItem.getProduct3();
		builder.expiry = expiry;
		builder.key = new Offer(identifier, storeItem.getType().toPlatformType());
		builder.deal = Deal.create();
		return builder;
	}
	
	
	public Listing build() {
		Listing listing = new Listing(key);
		listing.setPrice(price);
		// Prices by currency are optional; when none were gathered, the listing's own map also
		// stays null.
		if (prices != null) {
			for (int i=0; i<prices.size(); i++) {
				listing.addPrice((TimeStamp) prices.get(i));
			}
		}
		// setDeal throws when the deal is null, or when it is a full discount and the offer type
		// is not CONSUMABLE_NOT; create supplies Deal.create(), so the deal is never null here.
		listing.setDeal(deal);
		listing.setTitle(title);
		listing.setDescription(description);
		listing.setPict(image);
		listing.setRank(rank);
		listing.setCode(code);
		listing.setLabel(label);
		listing.setSummary(summary);
		listing.setCategory(category);
		listing.setExpiry(expiry);
		listing.setFeatured(featured);
		// The primary date is taken when build runs, not when create runs, so building twice gives
		// two different stamps.
		listing.setPrimaryDetail(CalendarTime.currentTime());
		// the secondary date starts as a copy of the primary date
		listing.setSecondaryDetail((CalendarTime) CalendarTime.serializer.copy(listing.getPrimaryDetail()));
		return listing;
	}
			
			
	public ListingBuilder withTitle(String title) {
		this.title = title;
		return this;
	}
	
	public ListingBuilder withPrice(TimeStamp price) {
		this.price = price;
		return this;	
	}
	
	public ListingBuilder withFeatured(boolean featured) {
		this.featured = featured;
		return this;
	}
	
	public ListingBuilder withImage(Picture2 image) {
		this.image = image;
		return this;
	}
	
	/**
	 * Changes the offer object in place instead of copying it, so listings already built from this
	 * builder share the change.
	 */
	public ListingBuilder withKeyParam(Market market, String param) {
		key.putOffer(market, param);
        return this;
    }
	
	public ListingBuilder withDescription(String description){
		this.description = description;
        return this;		
		
	}
}
