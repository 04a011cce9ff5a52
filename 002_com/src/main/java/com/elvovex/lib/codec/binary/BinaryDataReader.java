/*
 * Decodes big-endian primitives, length-prefixed strings and byte arrays from any ValueSource,
 * built from the readByte, skip and available calls inherited from DelegatingSource. process wraps
 * the processor in DataReaderCallback so the callback receives this reader, not the raw source. A
 * string is an int length followed by that many 16-bit chars; a byte array is an int length
 * followed by raw bytes; a negative length reads as null.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.util.ArrayUtil;

public class BinaryDataReader extends DelegatingSource implements DataReader {

    public BinaryDataReader(ValueSource source) {
        super(source);
    }
    
    public static BinaryDataReader wrap(ValueSource source) {
        return new BinaryDataReader(source);
    }
    
    @Override
    public void process(Callback processor) {
        getSource().process(new DataReaderCallback(this, processor));
    }

    @Override
    public boolean readBoolean() throws LocalizedException {
        // Only the byte 1 reads as true; 0, 2 or -1 all read as false.
        byte value = readByte();
        return value == 1;
    }

    @Override
    public void skipBoolean() throws LocalizedException {
        skip(1);
    }
    
    @Override
    public byte readByteValue() throws LocalizedException {
        return readByte();
    }

    @Override
    public void skipByte() throws LocalizedException {
        skip(1);
    }
    
    @Override
    public char readChar() throws LocalizedException {
        // High byte first: 0x00 then 0x41 gives 'A'.
        int b2 = (int)(readByte() & 0xff) << 8;
        int b1 = (int)(readByte() & 0xff) << 0;
        return (char) (b2 + b1);
    }

    @Override
    public void skipChar() throws LocalizedException {
        skip(2);
    }
    
    @Override
    public short readShort() throws LocalizedException {
        int b2 = (int)(readByte() & 0xff) << 8;
        int b1 = (int)(readByte() & 0xff) << 0;
        // The cast keeps the low 16 bits, so 0xFF then 0xFE gives -2.
        return (short) (b2 + b1);
    }

    @Override
    public void skipShort() throws LocalizedException {
        skip(2);
    }
    
    @Override
    public int readInt() throws LocalizedException {
        int b4 = (int)(readByte() & 0xff) << 24;
        int b3 = (int)(readByte() & 0xff) << 16;
        int b2 = (int)(readByte() & 0xff) << 8;
        int b1 = (int)(readByte() & 0xff) << 0;
        // The shifted bytes do not overlap, so adding equals OR-ing; four 0xFF bytes wrap to -1.
        return b4 + b3 + b2 + b1;
    }

    @Override
    public void skipInt() throws LocalizedException {
        skip(4);
    }
    
    @Override
    public long readLong() throws LocalizedException {
        // The first byte is not masked, yet its sign-extension bits are shifted out past bit 63,
        // leaving only its own 8 bits.
        long b8 = (long)readByte() << 56;
        long b7 = (long)(readByte() & 0xff) << 48;
        long b6 = (long)(readByte() & 0xff) << 40;
        long b5 = (long)(readByte() & 0xff) << 32;
        long b4 = (long)(readByte() & 0xff) << 24;
        // Shifting in int is enough here because 0xFF << 16 is still positive before widening.
        long b3 = (int)(readByte() & 0xff) << 16;
        long b2 = (int)(readByte() & 0xff) << 8;
        long b1 = (int)(readByte() & 0xff) << 0;
        return b8 + b7 + b6 + b5 + b4 + b3 + b2 + b1;
    }

    @Override
    public void skipLong() throws LocalizedException {
        skip(8);
    }
    
    @Override
    public float readFloat() throws LocalizedException {
        // Reinterprets the bits of the big-endian int as a float.
        return ArrayUtil.intBitsToFloat(readInt());
    }

    @Override
    public void skipFloat() throws LocalizedException {
        skipInt();
    }

    @Override
    public void skipDouble() throws LocalizedException {
        skipLong();
    }
    
    @Override
    public String readString() throws LocalizedException {
        // read length
        int length = readInt();
        if (length >= 0) {
            // Multiplying as long keeps very large lengths from overflowing; a length of 3 needs 6
            // bytes.
            if ((long) length * 2 > available()) {
                throw new LocalizedException("Not enough data.");
            }
            char[] value = new char[length];
            for (int i = 0; i < length; i++) {
                value[i] = readChar();
            }
            return new String(value);
        } else {
            return null;
        }
    }
    
    @Override
    public void skipString() throws LocalizedException {
        int length = readInt();
        if (length >= 0) {
            // For a negative length only the 4-byte prefix is consumed.
            skip(length * 2); // 16 bit characters
        }
    }
    
    @Override
    public byte[] readBytes() throws LocalizedException {
        int length = readInt();
        if (length >= 0) {
            // Checked before reading, so a short input throws after the prefix but before any
            // payload bytes are taken.
            if (length > available()) {
                throw new LocalizedException("Not enough data.");
            }
            return readBytes(length);
        } else {
            return null;
        }
    }

    @Override
    public void skipBytes() throws LocalizedException {
        int length = readInt();
        if (length >= 0) {
            skip(length);
        }
    }

}
