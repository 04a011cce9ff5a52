package com.brineno.app.ai.scoring.ledger;

import com.brineno.app.game.logic.control.ai.planning.schedule.Schedule;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.collection.IndexedMap;
import com.elvovex.lib.core.base.stream.DataReader;
import com.elvovex.lib.core.base.stream.DataWriter;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.a.random.LcgRandom;

final class LedgerSerializer extends AbstractCodec
{
    @Override
    protected int getBits()
    {
        // The codec reports 1 from getBits.
        return 1;
    }

    protected void writeLedger(DataWriter f, Ledger diary) throws IoException
    {
        // The field order is level, count, key/schedule pairs, then the random source. readLedger
        // must read them in exactly this order.
        f.writeInt(diary.level);
        f.writeInt(diary.entries.size());
        for (int i = 0; i < diary.entries.size(); i++)
        {
            Octet id = (Octet) diary.entries.getKey(i);
            Octet.serializer.writeNullable(f, id);
            // The schedule is looked up by the key that was just written, so the pairs stay
            // aligned.
            Schedule.SERIALIZER.writeNullable(f, diary.entries.get(id));
        }
        LcgRandom.serializer.writeNullable(f, diary.extras);
    }

    protected Ledger readLedger(DataReader f, int ver)
    {
        Ledger diary = new Ledger();
        // The level is assigned directly, not through setLevel, so a stored 0 is read back as 0.
        diary.level = f.readInt();
        int count = f.readInt();
        // 8 is only the initial capacity; the loop adds all count entries.
        diary.entries = new IndexedMap(8);
        for (int i = 0; i < count; i++)
        {
            Octet id = (Octet) Octet.serializer.readValue(f);
            diary.entries.put(id, Schedule.SERIALIZER.readValue(f));
        }
        // The random source comes last, matching the write order.
        diary.extras = (LcgRandom) LcgRandom.serializer.readValue(f);
        return diary;
    }

    @Override
    protected Object read(DataReader f, int ver)
    {
        return readLedger(f, ver);
    }

    @Override
    protected void write(DataWriter f, Object value) throws IoException
    {
        writeLedger(f, (Ledger) value);
    }
}
