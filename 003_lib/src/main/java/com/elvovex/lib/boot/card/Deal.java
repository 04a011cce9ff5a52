package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A Deal object makes a discount (represented in percentages) to the orginal value. If the original value was 100 and the discount is -25, the value will be 75. 
 */
public final class Deal {
	
	/**
	 * This is the shared serializer that writes the percent and then the start and end times.
	 */
	public static final AbstractSerializer serializer = new DealSerializer();

	int percent;
	
	CalendarTime start;
	CalendarTime end;
	
	/**
	 * This is package-private so that instances come only from the create methods or from the
	 * serializer.
	 */
	Deal() {
	}
	
	/**
	 * Creates a deal with a 0% deal value. The deal begins immediately and is still valid indefinitely.
	 */
	public static Deal create() {
		return create(0);
	}
	
	/**
	 * Creates a deal with the given percentage value. The deal begins immediately and is still valid indefinitely.
	 * 
	 * @param percent the percentage of the discounted. Use values less than 0 to actually put a discount on the value.
	 */
	public static Deal create(int percent) {
		return create(percent, null, null);
	}
	
	/**
	 * Creates a deal with the given percentage value. The deal begins at the given start time (if any) and is still valid until the given end time (if any).
	 * 
	 * @param percent the percentage of the discounted. Use values less than 0 to actually put a discount on the value.
	 * @param start the start time when the sale begins or <b>null</b> to indicate an immediate beginning
	 * @param end the end time when the sale ends or <b>null</b> to indicate an indefinite validity
	 */
	public static Deal create(int percent, CalendarTime start, CalendarTime end) {
		// Any value below -100 would give a negative factor and so a negative amount. Zero and any
		// positive raise are accepted.
		if (percent < -100) throw new RuntimeBootException("Deal cannot be less than -100%: " + percent); 
		Deal deal = new Deal();
		deal.percent = percent;
		deal.start = start;
		deal.end = end;
		return deal;
	}
	
	/**
	 * Applies the deal to the given receipt. If the deal is active and currently valid, a new receipt is created as 
	 * resulting receipt, otherwise the given receipt is returned.
	 * 
	 * @param receipt the receipt to apply the deal on
	 * 
	 * @return the receipt of the discounted amount
	 */
	public TimeStamp apply(TimeStamp receipt) {
		long now = CalendarTime.now();
		// A deal applies only when it is non-zero and now lies inside the inclusive start..end
		// window. A null bound counts as open on that side.
		if (percent != 0 && (start == null || start.getTime() <= now) && (end == null || end.getTime() >= now)) {
			// make the discount
			long cents = receipt.getMillis();
			// Integer arithmetic multiplies before dividing, so the result truncates toward zero
			// only once. For example -25 on 199 cents gives 75 * 199 / 100 = 149. The create check
			// keeps the factor at 0 or more, but setPercent does not.
			cents = (100 + percent) * cents / 100;
			
			// create the new receipt
			return new TimeStamp(receipt.getZone(), cents);
		} else {
			// no deal applied...
			return receipt;
		}
	}
	
	/**
	 * Returns whether the deal is active. The same question is {@link #getPercent()} != 0.
	 */
	public boolean isActive() {
		return percent != 0;
	}
	
	/**
	 * Returns whether this is just a value of -100, meaning a full discount was made and the product will cost nothing. 
	 */
	public boolean isFullDiscount() {
		return percent == -100;
	}

	/**
	 * The percentage of the discount or raise. Note that the percentage is apply to the original value. If the original value was 100 and the percentage is -25, the value will be 75.
	 */
	public int getPercent() {
		return percent;
	}

	/**
	 * The percentage of the discount or raise or 0 to just no discount at all.
	 * 
	 * @param percent the percentage of the discount or raise 
	 */
	public void setPercent(int percent) {
		// Unlike create, this does not check the -100 lower bound.
		this.percent = percent;
	}
	
}
