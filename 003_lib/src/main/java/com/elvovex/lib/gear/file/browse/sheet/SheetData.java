/*
 * Plain data on top of a PageEntry: a sort order, folder flag, name, nullable minSize and maxSize,
 * and four CalendarTime values, all written in fixed order by SheetDataSerializer.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;

public final class SheetData extends PageEntry {

	public static final AbstractSerializer serializer30 = new SheetDataSerializer();

	SortOrder sort;
	boolean folder;
	String name;
	CalendarTime created;
	CalendarTime modified;
	Long minSize;
	Long maxSize;
	CalendarTime owner;
	CalendarTime group;

	SheetData() {
	}

}
