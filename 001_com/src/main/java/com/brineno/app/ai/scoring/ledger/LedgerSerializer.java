/*
 * Writes and reads a Ledger through the AbstractSerializer hooks, under tag 1. writeLedger and
 * readLedger must keep the same field order: level, entry count, then each key and schedule in map
 * order, then the random source.
 */
package com.brineno.app.ai.scoring.ledger;

import com.brineno.app.game.logic.control.ai.planning.schedule.Schedule;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.random.SeededRandom;

final class LedgerSerializer extends AbstractSerializer
{
    @Override
    protected int getTag()
    {
        return 1;
    }

    protected void writeLedger(OpWriter f, Ledger diary) throws IoException
    {
        f.writeInt(diary.level);
        f.writeInt(diary.entries.size());
        for (int i = 0; i < diary.entries.size(); i++)
        {
            // The cast requires every key stored through Player.getKey to be a ByteValue.
            ByteValue id = (ByteValue) diary.entries.keyAt(i);
            ByteValue.SERIALIZER.write(f, id);
            Schedule.SERIALIZER.write(f, diary.entries.get(id));
        }
        SeededRandom.SERIALIZER.write(f, diary.extras);
    }

    protected Ledger readLedger(OpReader f, int ver) throws IoException
    {
        Ledger diary = new Ledger();
        // Assigned directly rather than through setLevel, so a stored 0 stays 0.
        diary.level = f.readInt();
        // The count written by writeLedger decides how many key and schedule pairs are read next.
        int count = f.readInt();
        diary.entries = new OrderedMap(8);
        for (int i = 0; i < count; i++)
        {
            ByteValue id = (ByteValue) ByteValue.SERIALIZER.read(f);
            diary.entries.put(id, Schedule.SERIALIZER.read(f));
        }
        // Read last, matching its position at the end of writeLedger.
        diary.extras = (SeededRandom) SeededRandom.SERIALIZER.read(f);
        return diary;
    }

    @Override
    protected Object readBody(OpReader f, int ver) throws IoException
    {
        return readLedger(f, ver);
    }

    @Override
    protected void writeBody(OpWriter f, Object value) throws IoException
    {
        writeLedger(f, (Ledger) value);
    }
}
