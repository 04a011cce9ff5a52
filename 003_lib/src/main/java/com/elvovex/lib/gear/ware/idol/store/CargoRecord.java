/*
 * Page entry carrying cargo metadata: a sort key, flags, a label, optional arrays of bit sets and
 * names, nullable times and two calendar times. CargoRecordCodec fills the fields directly.
 */
package com.elvovex.lib.gear.ware.idol.store;

import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class CargoRecord extends PageEntry {
	
	public static final AbstractSerializer codec = new CargoRecordCodec();
	
	SortKey sort;
	boolean enabled;
	String label;
	Boolean marked;
	BitArray[] parts;
	String[] names;
	Long created;
	Long modified;
	CalendarTime owner;
	CalendarTime editor;
	
	CargoRecord() {
		// package wide
	}
	
}
