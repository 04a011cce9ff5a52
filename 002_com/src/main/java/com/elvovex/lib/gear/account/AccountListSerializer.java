package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.object.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializes an AccountList object.
 *
 *
 */
final class AccountListSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }

    protected void writeAccountList(OpWriter writer, AccountList list) {
        writer.writeCount(1); // version
        long size = list.size();
        // The size is written as a long, but the loop below counts with an int.
        writer.writeLong(size);
        for (int i = 0; i < size; i++) {
            Account.SERIALIZER.write(writer, list.get(i));
        }
    }

    /**
     * Reads entries into a temporary list first, so the final list is created with its exact size.
     */
    protected AccountList readAccountList(OpReader reader, int version) throws LocalizedException {
        // A negative size reads no entries.
        long size = reader.readLong();
        List<Entity> entries = new ArrayList<Entity>();
        for (long i = 0; i < size; i++) {
            entries.add((Entity)Account.SERIALIZER.read(reader));
        }
        AccountList list = new AccountList(entries.size());
        for (Entity entry : entries) {
            list.add(entry);
        }
    	return list;
    }

    @Override
    protected Object readValue(OpReader reader, int version) throws LocalizedException {
        return readAccountList(reader, version);
    }

    @Override
    protected void writeValue(OpWriter writer, Object value) {
        writeAccountList(writer, (AccountList)value);
    }

}
