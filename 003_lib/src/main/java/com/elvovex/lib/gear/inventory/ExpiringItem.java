/*
 * Pairs a user id with a product and a validity that is either an absolute expiry time or, when
 * expiry is null, a plain time value. The expiry accessors branch the same way: with an expiry
 * they use its millis, compared against CalendarTime.now() where needed; without one they return
 * or test the time field directly. The key is a ProductOffer built from the user id and the
 * product.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A product for a user, either with an expiry date or with a plain time value.
 */
public final class ExpiringItem implements Keyed {
	
	public static final AbstractSerializer comparator = new ProductDetailsSerializer();

	UserId header;
	Product value;
	CalendarTime expiry;
	/**
	 * Used only when expiry is null; it is not cleared when an expiry is set.
	 */
	long time;

	public ExpiringItem(UserId header, Product value) {
		this.header = header;
		this.value = value;
	}

	/**
	 * creates the key entry of this item.
	 */
	public ProductOffer toEntry() {
		return new ProductOffer(header, value);
	}

	public Product getValue() {
		return value;
	}
	
	public CalendarTime getExpiry() {
		return expiry;
	}

	public void setExpiry(CalendarTime expiry) {
		this.expiry = expiry;
	}
	
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public long getExpiryTime() {
		if (expiry != null) {
			return expiry.getMillis();
		} else {
			return time;
		}
	}
	
	public boolean isActive() {
		if (expiry != null) {
			// Example: an expiry 5000 ms ahead of now is active. Without an expiry, a time of 0 or
			// less is inactive.
			return expiry.getMillis() > CalendarTime.now();
		} else {
			return time > 0;
		}
	}
	
	/**
	 * time left until expiry (never negative), or the plain time value if no expiry is set.
	 */
	public long getRemaining() {
		if (expiry != null) {
			long remaining = expiry.getMillis() - CalendarTime.now();
			// Clamp: an expiry 200 ms in the past gives 0, not -200.
			if (remaining < 0) {
				remaining = 0;
			}
			return remaining;
		} else {
			return time;
		}
	}
	
	@Override
	public int hashCode() {
		// The hash uses only header and value, so objects equal under equals always share a hash.
		// Items that differ only in time or expiry get the same hash.
		return this.header.hashCode() ^ this.value.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof ExpiringItem) {
			ExpiringItem next = (ExpiringItem)object;
			// Two expiries match when both are null or when CalendarTime.equals holds.
			return
				this.header.equals(next.header) && this.value.equals(next.value) &&
				this.time == next.time &&
				(
						( this.expiry == null && next.expiry == null ) || 
						( this.expiry != null && this.expiry.equals(next.expiry) ) );
		} else {
			return false;
		}		
	}

	@Override
	public String toString() {
		if (expiry != null) {
			return expiry.format("{yyyy}-{MM}-{dd} {hh}:{mm}:{ss}");
		} else {
			return String.valueOf(time);
		}
	}

	@Override
	public Key getKey() {
		// Builds a new ProductOffer on each call.
		return toEntry();
	}

}
