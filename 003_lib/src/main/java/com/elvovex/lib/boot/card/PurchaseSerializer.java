/*
 * Writes and reads every field of a Purchase in a fixed order, starting with the exchange and code
 * that form its identity. Tag 2 is the current layout. readPurchase checks the version, so data
 * written before receiptData existed still loads, with that field set to null.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Used for serialization of a {@link Purchase} instance.
 */
class PurchaseSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 2;
    }

    protected void writePurchase(OpWriter writer, Purchase purchase) throws IoException {
        Market.serializer.write(writer, purchase.exchange);
        writer.writeString(purchase.exchangeCode);

        writer.writeString(purchase.productId);

        writer.writeString(purchase.transactionId);
        // field added in version 2
        writer.writeAltValue(2);
        // The preceding writeAltValue(2) pairs with the version check in readPurchase, which reads
        // receiptData only when the version is at least 2.
        writer.writeString(purchase.receiptData);

        // The fields from here on are read for every version, in exactly this order.
        writer.writeAltValue(1);
        CalendarTime.serializer.write(writer, purchase.purchaseState);
        writer.writeString(purchase.signature);
        writer.writeString(purchase.signatureData);
        TimeStamp.serializer.write(writer, purchase.receipt);

        writer.writeString(purchase.refundId);
        CalendarTime.serializer.write(writer, purchase.refundState);
        writer.writeString(purchase.reserved);
        writer.writeString(purchase.extra);
        TimeStamp.serializer.write(writer, purchase.refundReceipt);
        writer.writeString(purchase.extraData);
    }

    protected Purchase readPurchase(OpReader reader, int version) throws IoException {
        // The exchange is read before the code because arguments are evaluated left to right; the
        // constructor rejects either one being null.
        Purchase p = new Purchase(
                (Market)Market.serializer.read(reader),
                reader.readString()
        );

        p.productId = reader.readString();

        p.transactionId = reader.readString();
        if (version >= 2) {
            p.receiptData = reader.readString();
        } else {
            // Version 1 data has no receipt data, so getTransactionId and getRefundIdentifier
            // return null for such purchases.
            p.receiptData = null;
        }

        // Each later field is read in the order it was written; swapping any two would misread the
        // rest of the stream.
        p.purchaseState = (CalendarTime)CalendarTime.serializer.read(reader);
        p.signature = reader.readString();
        p.signatureData = reader.readString();
        p.receipt = (TimeStamp)TimeStamp.serializer.read(reader);

        p.refundId = reader.readString();
        p.refundState = (CalendarTime)CalendarTime.serializer.read(reader);
        p.reserved = reader.readString();
        p.extra = reader.readString();
        p.refundReceipt = (TimeStamp)TimeStamp.serializer.read(reader);
        p.extraData = reader.readString();

        return p;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readPurchase(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object object) throws IoException {
        writePurchase(writer, (Purchase)object);
    }
}
