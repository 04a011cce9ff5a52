/*
 * Writes tagged records to a ValueSink: each value is preceded by a one-byte type marker, so a
 * reader can check what follows. Boxed values become a boolean presence record, followed by the
 * value record only when not null. begin and finish pass straight to the sink and bracket a
 * transfer. DEFAULT writes through a DataSink over ByteSink.DEFAULT.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

public class DataWriter {

    /**
     * One shared instance; all its callers write into the same sink.
     */
    public static final DataWriter DEFAULT = new DataWriter(new DataSink(ByteSink.DEFAULT));

    private ValueSink sink;

    /*
     * Constructors.
     */
    
    public DataWriter(ValueSink sink) {
        this.sink = sink;
    }

    /*
     * Writing of data records (type marker byte followed by the value).
     */

    public final void writeInt(int recordSize) {
        // Marker 16 is distinct from writeSmallInt's 5, although both write a plain int after it.
        sink.writeByte((byte) 16);
        sink.writeInt(recordSize);
    }

    public final void writeEnd() {
        sink.writeByte((byte) 32);
    }

    public final void writeCount(int count) {
        // Marker 48 is followed by the count as an int.
        sink.writeByte((byte) 48);
        sink.writeInt(count);
    }

    public final void writeBoolean(boolean b) {
        sink.writeByte((byte) 1);
        sink.writeBoolean(b);
    }

    /**
     * A non-null true writes four sink values: marker 1, true, marker 1, true; null writes only
     * marker 1 and false.
     */
    public final void writeBoxedBoolean(Boolean b) {
        if (b != null) {
            writeBoolean(true);
            writeBoolean(b.booleanValue());
        } else {
            writeBoolean(false);
        }
    }

    public final void writeByte(byte b) {
        sink.writeByte((byte) 2);
        sink.writeByte(b);
    }

    public final void writeChar(char c) {
        sink.writeByte((byte) 3);
        sink.writeChar(c);
    }

    public final void writeBoxedChar(Character c) {
        if (c != null) {
            writeBoolean(true);
            // The Character is unboxed here, after the presence flag has been written.
            writeChar(c);
        } else {
            writeBoolean(false);
        }
    }

    public final void writeShort(short s) {
        sink.writeByte((byte) 4);
        sink.writeShort(s);
    }
    
    public final void writeSmallInt(int i) {
        sink.writeByte((byte) 5);
        sink.writeInt(i);
    }

    public final void writeLong(long l) {
        sink.writeByte((byte) 6);
        sink.writeLong(l);
    }

    public final void writeBoxedLong(Long l) {
        if (l != null) {
            writeBoolean(true);
            writeLong(l);
        } else {
            writeBoolean(false);
        }
    }

    public final void writeFloat(float f) {
        sink.writeByte((byte) 7);
        sink.writeFloat(f);
    }

    public final void writeString(String s) {
        // The sink decides how the string, including a null one, is encoded after marker 9.
        sink.writeByte((byte) 9);
        sink.writeString(s);
    }

    public final void writeBytes(byte[] b) {
        sink.writeByte((byte) 10);
        // Marker 10 precedes the array, whose null handling is left to the sink.
        sink.writeBytes(b);
    }

    /*
     * Data transfer.
     */

    public void begin() throws LocalizedException {
        // initializer
        sink.begin();
    }
    
    /**
     * Must follow begin and the record writes so the sink can complete the transfer.
     */
    public void finish() throws LocalizedException {
        // finalizer
        sink.finish();
    }

}
