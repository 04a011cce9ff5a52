package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.Deal;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.boot.card.ProductType;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.util.locale.time.Zone;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

/**
 * A store listing keyed by its offer; equality, hashing and the string form all depend only on
 * that offer.
 */
public final class Listing implements Keyed, PictSlot {

	// the serializer:
	
	public final static AbstractSerializer serializer = new ListingSerializer();

	
	// price tier configuration:
	
	public final static TimeStamp[] priceTiers = {
		new TimeStamp(Zone.USD, 0),       // $ 0.00
		new TimeStamp(Zone.USD, 99),      // $ 0.99
		new TimeStamp(Zone.USD, 199),     // $ 1.99
		new TimeStamp(Zone.USD, 299),     // $ 2.99
		new TimeStamp(Zone.USD, 399),     // $ 3.99
		new TimeStamp(Zone.USD, 499),     // $ 4.99
		new TimeStamp(Zone.USD, 599),     // $ 5.99
		new TimeStamp(Zone.USD, 699),     // $ 6.99
		new TimeStamp(Zone.USD, 799),     // $ 7.99
		new TimeStamp(Zone.USD, 899),     // $ 8.99
		new TimeStamp(Zone.USD, 999),     // $ 9.99
		new TimeStamp(Zone.USD, 1499),    // $14.99
		new TimeStamp(Zone.USD, 1979),    // $19.79
		new TimeStamp(Zone.USD, 1999),    // $19.99
		new TimeStamp(Zone.USD, 2499),    // $24.99
		new TimeStamp(Zone.USD, 2999),    // $29.99
		new TimeStamp(Zone.USD, 3999),    // $39.99
		new TimeStamp(Zone.USD, 4999),    // $49.99
		new TimeStamp(Zone.USD, 5999),    // $59.99
		new TimeStamp(Zone.USD, 6999),    // $69.99
		new TimeStamp(Zone.USD, 7999),    // $79.99
		new TimeStamp(Zone.USD, 8999),    // $89.99
		new TimeStamp(Zone.USD, 9999),    // $99.99
		new TimeStamp(Zone.USD, 12499),   // $124.99
		new TimeStamp(Zone.USD, 19999),   // $199.99
		new TimeStamp(Zone.USD, 24999)    // $249.99
	};

	
	// fields:
	
	Offer key;
	
	/**
	 * Base price before the deal is applied.
	 */
	TimeStamp price;    // the initial price
	/**
	 * Stays null until the first addPrice; the serializer writes -1 for null so the null state
	 * survives a round trip.
	 */
	OrderedMap pricesByCurrency;  // the prices by currency (optional)
	
	Deal deal;  // the deal being applied
	String title;
	String description;
	Picture2 image;

	int rank;

	String code;
	String label;
	String summary;
	
	Product category;
	
	long expiry;
	
	boolean featured;
	
	CalendarTime primaryDetail;
	CalendarTime secondaryDetail;
	
	/**
	 * Creates a listing for the given offer.
	 */
	public Listing(Offer key) {
		// Only the offer is set here; deal stays null until setDeal, and getCurrentPrice throws
		// before then.
		this.key = key;
	}
	
	public ListingId toListingId() {
		return new ListingId(key.getIdentifier());
	}

	/**
	 * Gets the offer.
	 */
	public Offer getOffer() {
		return key;
	}
	
	/**
	 * Gets the original price.
	 */
	public TimeStamp getPrice() {
		return price;
	}
	
	/**
	 * Sets the original price.
	 */
	public void setPrice(TimeStamp price) {
		this.price = price;
	}

	/**
	 * Adds a product price by currency.
	 */
	public void addPrice(TimeStamp price) {
		// The map is created lazily on the first added price, with room for 16 currencies.
		if (pricesByCurrency == null) {
			pricesByCurrency = new OrderedMap(16);
		}
		// Keyed by the price's zone, so a second price in the same zone replaces the first.
		pricesByCurrency.put(price.getZone(), price);
	}
	
	/**
	 * Returns if the item is free.
	 */
	public boolean isFree() {
		// Free means the price after the deal is 0, for example a full discount on a 99 cent
		// price.
		return (getCurrentPrice().getMillis() == 0);
	}
	
	/**
	 * Returns the current price reflecting the deal applied.
	 */
	public TimeStamp getCurrentPrice() {
		// Needs both the deal and the base price to be set.
		return deal.apply(getPrice());
	}

	/**
	 * Returns the deal being applied.
	 */
	public Deal getDeal() {
		return deal;
	}
	
	/**
	 * Sets the deal being applied.
	 */
	public void setDeal(Deal deal) {
		// A null deal is rejected so getCurrentPrice can always apply it.
		if (deal == null) { throw new RuntimeBootException("Deal cannot be null."); }
		// A full discount is allowed only for the CONSUMABLE_NOT product type; any other type
		// throws.
		if (deal.isFullDiscount() && (key.getType() != ProductType.CONSUMABLE_NOT)) {
			throw new RuntimeBootException("Only non-consumables can be FREE.");
		}
		this.deal = deal;
	}
	
	/**
	 * Gets the listing's title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the listing's title.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
    /**
     * Gets the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the preview image.
     */
    @Override
    public Picture2 getPict() {
        return image;
    }
    
    /**
     * Sets the preview image.
     */
    @Override
    public void setPict(Picture2 image) {
        this.image = image;
    }
        
	/**
	 * Gets the rank.
	 */
	public int getRank() {
		return rank;
	}
	
	/**
	 * Sets the rank.
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}
	
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getSummary() {
	    return summary;
	}
	
	public void setSummary(String summary) {
	    this.summary = summary;
	}
	
	public Product getCategory() {
		return category;
	}
	
	public void setCategory(Product category) {
		this.category = category;
	}
	
	public long getExpiry() {
		return expiry;
	}
	
	public void setExpiry(long expiry) {
		this.expiry = expiry;
	}
	
	/**
	 * Returns if the listing is featured.
	 */
	public boolean isFeatured() {
		return featured;
	}
	
	public void setFeatured(boolean featured) {
		this.featured = featured;
	}


	/**
	 * Gets the primary date.
	 */
	public CalendarTime getPrimaryDetail() {
		return primaryDetail;
	}
	
	public void setPrimaryDetail(CalendarTime primaryDetail) {
		this.primaryDetail = primaryDetail;
	}
	
	/**
	 * Gets the secondary date, which the builder creates as a copy of the primary date.
	 */
	public CalendarTime getSecondaryDetail() {
		return secondaryDetail;
	}
	
	public void setSecondaryDetail(CalendarTime secondaryDetail) {
		this.secondaryDetail = secondaryDetail;
	}
	

	@Override
	public int hashCode() {
		// Consistent with equals, which compares only the offer.
		return key.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof Listing) {
			Listing entry = (Listing) object;
			return key.equals(entry.key);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return key.toString();
	}

    // Keyed methods:

    @Override
    public Key getKey() {
        // The key is a new ListingId built from the offer identifier on every call.
        return toListingId();
    }

}
