package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.Closeable;

/**
 * Reads typed values in the order they were written. Each read has a matching skip that advances
 * past the value without decoding it. Strings and byte arrays carry their own length prefix, so a
 * skip can step over them too.
 */
public interface DataInput extends Closeable {

    boolean readBoolean() throws IoException;
    void skipBoolean() throws IoException;

    byte readByte2() throws IoException;
    void skipByte() throws IoException;

    char readChar() throws IoException;
    void skipChar() throws IoException;

    short readShort() throws IoException;
    void skipShort() throws IoException;

    int readInt() throws IoException;
    void skipInt() throws IoException;

    long readLong() throws IoException;
    void skipLong() throws IoException;

    float readFloat() throws IoException;
    void skipFloat() throws IoException;

    void skipDouble() throws IoException;

    /**
     * DataReader returns null when the length prefix of a string or byte array is negative.
     */
    String readString() throws IoException;
    void skipString() throws IoException;

    byte[] readBytes() throws IoException;
    void skipBytes() throws IoException;
    
    @Override
    void close();

}
