/*
 * Stores an AccountList as a version marker, then the entry count as a long, then each entry
 * through Account.SERIALIZER.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.Keyed;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializes an AccountList object.
 *
 *
 */
final class AccountListSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeAccountList(OpWriter writer, AccountList list) throws IoException {
        // Version 1 marker; readAccountList does not check it.
        writer.writeAltValue(1); // version
        long size = list.size();
        writer.writeLong(size);
        for (int i = 0; i < size; i++) {
            Account.SERIALIZER.write(writer, list.get(i));
        }
    }

    protected AccountList readAccountList(OpReader reader, int version) throws IoException {
        // Entries are collected first so the list can be created with the exact count. For a count
        // of 3, three account records are read and the list is built with size 3.
        long size = reader.readLong();
        List<Keyed> entries = new ArrayList<Keyed>();
        for (long i = 0; i < size; i++) {
            entries.add((Keyed)Account.SERIALIZER.read(reader));
        }
        AccountList list = new AccountList(entries.size());
        for (Keyed entry : entries) {
            list.add(entry);
        }
    	return list;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readAccountList(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        writeAccountList(writer, (AccountList)value);
    }

}
