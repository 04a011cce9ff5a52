/*
 * Push-style byte source: process registers a Callback that the source invokes with something
 * readable, then available, peek and the read and skip methods consume bytes in order while reset
 * and isClosed track the end of input.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

/** The value (primitive data, processor) source. */
public interface ValueSource {

    void process(Callback processor);
    
    int available() throws LocalizedException;
    
    byte peek(int index) throws LocalizedException;

    void skip(int count) throws LocalizedException;
    
    byte readByte() throws LocalizedException;
    
    byte[] readBytes(int count) throws LocalizedException;

    void readInto(byte[] buffer) throws LocalizedException;

    void readInto(byte[] buffer, int offset, int length) throws LocalizedException;

    void reset();
    
    boolean isClosed();
    
}
