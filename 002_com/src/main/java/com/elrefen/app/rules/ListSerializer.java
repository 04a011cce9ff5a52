/*
 * Codec with tag 1 for ValueList. Writing emits a count marker of 1, then the item count as a
 * small int, then each item through Value.codec. Reading takes an int count and reads that many
 * values into a new ArrayList. The Game2 argument is passed along but neither direction uses it.
 */
package com.elrefen.app.rules;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.data.value.Value;

import java.util.ArrayList;

final class ListSerializer extends PairCodec
{
    @Override
    protected final int tag()
    {
        return 1;
    }

    protected final void writeList(DataWriter writer, Game2 games, ValueList list)
    {
        writer.writeCount(1);
        writer.writeSmallInt(list.items.size());
        for(int i = 0; i < list.items.size(); i++)
            Value.codec.write(writer, list.items.get(i));
    }

    protected final ValueList readList(StructuredReader reader, Game2 games, int version)
        throws LocalizedException
    {
        ValueList list = new ValueList();
        int count = reader.readInt();
        // The list is presized to the count read, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        list.items = new ArrayList<>(count);
        for(int i = 0; i < count; i++)
            list.items.add(Value.codec.read(reader));

        return list;
    }

    @Override
    protected final Object readValue(StructuredReader reader, Object game, int version)
        throws LocalizedException
    {
        return readList(reader, (Game2)game, version);
    }

    @Override
    protected final void writeValue(DataWriter writer, Object game, Object list)
    {
        // The casts throw ClassCastException for a game that is not a Game2 or a value that is not
        // a ValueList; null passes the cast.
        writeList(writer, (Game2)game, (ValueList)list);
    }
}
