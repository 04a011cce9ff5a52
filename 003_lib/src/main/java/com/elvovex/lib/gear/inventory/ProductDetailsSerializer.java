package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

/**
 * Reads and writes an ExpiringItem as user, product, expiry (may be null), then time; both methods
 * must keep this field order.
 */
class ProductDetailsSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeItem(OpWriter writer, ExpiringItem item) throws IoException {
        UserId.serializer.write(writer, item.header);
        Product.serializer.write(writer, item.value);
        CalendarTime.serializer.write(writer, item.expiry);
        writer.writeLong(item.time);
    }

    protected ExpiringItem readItem(OpReader reader, int vc) throws IoException {
        ExpiringItem item = new ExpiringItem((UserId) UserId.serializer.read(reader), (Product) Product.serializer.read(reader));
        item.expiry = (CalendarTime) CalendarTime.serializer.read(reader);
        item.time = reader.readLong();
        return item;
    }

    @Override
    protected Object readBody(OpReader reader, int vc) throws IoException {
        return readItem(reader, vc);
    }

    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        writeItem(writer, (ExpiringItem) o);
    }

}
