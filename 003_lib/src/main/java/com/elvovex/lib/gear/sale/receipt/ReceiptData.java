package com.elvovex.lib.gear.sale.receipt;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;

/**
 * The receipt filter.
 */
public final class ReceiptData extends PageEntry {

	/** The serializer. */
	public final static AbstractSerializer SERIALIZER = new ReceiptDataSerializer();
	
	/** The expiry. */
	ExpiryType expiry;
	
	/** If the receipt is renewable or not. */
	boolean renewable;
	
	/** Whether this is a trial receipt. */
	Boolean trial;
	
	/** The start time. */
	CalendarTime startTime;
	
	/** The end time. */
	CalendarTime endTime;
	
	/** Constructor. */
	ReceiptData() {
		// no-op
	}
}
