/*
 * Encodes and decodes RankEntry under tag 2. The base page entry fields come first, then mode,
 * direction, the two permille values and the two nullable counts. The two record times follow
 * last, because they only exist from version 2 on. readBody and writeBody are the untyped hooks
 * that route to the typed methods.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;

class RankEntrySerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 2;
    }

    protected void writeEntry(OpWriter op, RankEntry entry) throws IoException {
        PageEntry.serializer.write(op, entry);

        RankMode.SERIALIZER.write(op, entry.mode);
        op.writeBoolean(entry.ascending);
        // Both permille values use serializer8 on write and on read; changing the serializer on
        // one side alone shifts every field after it.
        Permille.serializer8.write(op, entry.first);
        Permille.serializer8.write(op, entry.second);
        // Nullable writes let an entry carry a permille without a raw count; the reader restores a
        // missing count as null.
        op.writeNullableLong(entry.firstValue);
        op.writeNullableLong(entry.secondValue);

        // 2
        op.writeAltValue(2);
        // The record times must go out in the order the reader's version-2 branch reads them:
        // firstRecord, then secondRecord.
        CalendarTime.serializer.write(op, entry.firstRecord);
        CalendarTime.serializer.write(op, entry.secondRecord);
        op.writeAltValue(1);
    }

    protected RankEntry readEntry(OpReader op, int v) throws IoException {
        RankEntry entry = new RankEntry();
        PageEntry.serializer.writeTo(op, entry);

        entry.mode = (RankMode) RankMode.SERIALIZER.read(op);
        entry.ascending = op.readBoolean();
        entry.first = (Permille) Permille.serializer8.read(op);
        entry.second = (Permille) Permille.serializer8.read(op);
        entry.firstValue = op.readNullableLong();
        entry.secondValue = op.readNullableLong();

        // 2
        if (v >= 2) {
            entry.firstRecord = (CalendarTime) CalendarTime.serializer.read(op);
            entry.secondRecord = (CalendarTime) CalendarTime.serializer.read(op);
        }
        else {
            entry.firstRecord = null;
            entry.secondRecord = null;
        }

        return entry;
    }

    @Override
    protected Object readBody(OpReader op, int v) throws IoException {
        return readEntry(op, v);
    }

    @Override
    protected void writeBody(OpWriter op, Object value) throws IoException {
        writeEntry(op, (RankEntry) value);
    }
}
