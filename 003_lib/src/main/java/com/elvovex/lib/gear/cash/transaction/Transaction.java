/*
 * Cash transaction entry built on PageEntry. Its fields are package-private, so
 * TransactionSerializer in the same package fills them directly through the no-argument
 * constructor.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.inventory.Product;

/**
 * A cash transaction entry.
 * 
 */
public final class Transaction extends PageEntry {

	public final static AbstractSerializer SERIALIZER = new TransactionSerializer();

	// --------------------------------------------------------------------------------------------------------------------------

	Period period;
	boolean recurring;
	
	Product product;
	String name;
	/**
	 * The note is null for entries read from data older than version 2.
	 */
	String note;
	
	CalendarTime source;
	CalendarTime target;

	// --------------------------------------------------------------------------------------------------------------------------
	
	Transaction() {
		// used by the serializer
	}
	
	// --------------------------------------------------------------------------------------------------------------------------

}
