/*
 * Serves bytes from an in-memory array through the ValueSource API, keeping one read position in
 * offset. process hands this source straight to the processor and marks it closed; a second call
 * stores an error instead, after which peek, skip, the read methods and reset all throw it.
 * setData clears closed and error, so one instance can be reused for new buffers. Reads advance
 * offset and wrap array index failures in LocalizedException.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.util.ArrayUtil;
import lombok.SneakyThrows;

/** The array (byte[]) based source. */
public final class ArraySource implements ValueSource {

    /**
     * Index in data of the next byte to read; it can be negative after a repeated process call and
     * can pass the end after skip.
     */
    private int offset;
    private byte[] data;
    private boolean closed;
    private LocalizedException error;
    
    /**
     * Starts with the empty array, so available() is 0 until setData is called.
     */
    public ArraySource() {
        clear();
    }
    
    public ArraySource(byte[] data) {
        // set a data buffer to read from
        setData(data);
    }
    
    public static ArraySource wrap(byte[] data) {
        // set a data buffer to read from
        return new ArraySource(data);
    }
    
    public void clear() {
        setData(ArrayUtil.EMPTY_BYTE_ARRAY);
    }
    
    public void setData(byte[] data) {
        // set a data buffer to read from
        setData(data, 0, data.length);
    }
    
    /**
     * Keeps the caller's array when the slice runs to its end and copies otherwise: with 10 bytes,
     * offset 2 and length 8 are kept at offset 2, while length 5 copies 5 bytes and starts at 0.
     */
    public void setData(byte[] data, int offset, int length) {
        // set a data buffer to read from
        if (length == data.length - offset) {
            // no need to copy the buffer
            this.offset = offset;
            // The array is shared, so changes the caller makes later are seen by reads.
            this.data = data;
        } else {
            // this logic leads to an unnecessary array creation
            Log.debug("ReaderWrapBuffer needs optimizations for buffer off/len (reduce array creation!).");
            this.offset = 0;
            this.data = new byte[length];
            for (int i = 0; i < length; i++) this.data[i] = data[offset + i];
        }

        // reset state
        this.closed = false;
        // Clearing the stored error makes an instance that failed a second process call usable
        // again.
        this.error = null;
    }
    
    @Override
    public void process(Callback processor) {
        // A second registration does not reach the processor; the stored error is thrown by the
        // next read instead.
        if (closed) {
            // makes available() report the maximum
            offset = data.length - Integer.MAX_VALUE;
            
            // signal error
            closed = true;
            error = new LocalizedException("Processor already registered.");
        } else {
            // Set before the processor runs, so a process or reset made from inside the callback
            // already sees the source as closed.
            closed = true;
            processor.accept(this);
        }
    }
    
    @Override
    public int available() {
        // Can go negative after skip moves past the end, since skip does not check bounds.
        return data.length - offset;
    }
    
    @Override
    public byte peek(int index) throws LocalizedException {
        if (error != null) throw error;
        try {
            // The index is relative to the current position and the position does not move.
            return data[offset + index];
        } catch (Exception e) {
            throw new LocalizedException(e, "Error peeking byte at position " + index);
        }
    }

    @Override
    public void skip(int count) throws LocalizedException {
        // Moves the position without checking, so a later read past either end fails inside the
        // array access.
        if (error != null) throw error;
        // no bounds checking
        this.offset += count;
    }

    @Override
    public byte readByte() throws LocalizedException {
        if (error != null) throw error;
        try {
            return data[offset++];
        } catch (Exception e) {
            throw new LocalizedException(e, "Error reading byte.");
        }
    }

    @Override
    public byte[] readBytes(int count) throws LocalizedException {
        if (error != null) throw error;
        // Returns the backing array itself, not a copy, when the request covers the whole buffer
        // from the start.
        if (offset == 0 && count == data.length) {
            offset += count;
            return data;
        } else {
            // this logic leads to an unnecessary array creation
            byte[] result = new byte[count];
            System.arraycopy(data, offset, result, 0, count);
            offset += count;

            // return result
            return result;
        }
    }

    @Override
    public void readInto(byte[] buffer) throws LocalizedException {
        readInto(buffer, 0, buffer.length);
    }

    @Override
    public void readInto(byte[] buffer, int offset, int length) throws LocalizedException {
        if (error != null) throw error;
        try {
            System.arraycopy(data, this.offset, buffer, offset, length);
            // Advanced only after the copy succeeds, so a failed copy leaves the position
            // unchanged.
            this.offset += length;
        } catch (Exception e) {
            throw new LocalizedException(e, "Error reading bytes at offset " + offset + " with length " + length + ".");
        }
    }

    /**
     * Lombok's SneakyThrows lets LocalizedException escape although reset declares none.
     */
    @SneakyThrows
    @Override
    public void reset() {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        // Only marks the source closed; data and offset stay as they are.
        closed = true;
    }
    
    @Override
    public boolean isClosed() {
        return closed;
    }

}
