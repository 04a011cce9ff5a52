/*
 * Holds one ranking page entry: a mode, a sort direction, two permille values with optional raw
 * counts, and two record times that are set only for data in format version 2 or later and left
 * null otherwise.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;

public final class RankEntry extends PageEntry {

    public static final AbstractSerializer SERIALIZER = new RankEntrySerializer();

    RankMode mode;
    boolean ascending;
    Permille first;
    Permille second;
    Long firstValue;
    Long secondValue;
    /** Since v2 */
    CalendarTime firstRecord;
    /** Since v2 */
    CalendarTime secondRecord;

    /**
     * Package-private, so only code in this package, such as the serializer, creates entries and
     * fills their fields.
     */
    RankEntry() {
    }
}
