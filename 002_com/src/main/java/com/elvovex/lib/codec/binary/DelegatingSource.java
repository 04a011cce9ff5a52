/*
 * Base for sources that wrap another ValueSource: each read, skip, peek, reset and closed check
 * goes straight to the wrapped source. Subclasses override only the calls they need to restrict or
 * track, and supply process themselves, usually by registering their own callback on getSource().
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

public abstract class DelegatingSource implements ValueSource {
    
    private ValueSource source;
    
    protected DelegatingSource(ValueSource source) {
        this.source = source;
    }

    /**
     * Final, so subclasses register on the underlying source through it and cannot swap it out.
     */
    public final ValueSource getSource() {
        return source;
    }
    
    @Override
    public int available() throws LocalizedException {
        return source.available();
    }
    
    @Override
    public byte peek(int index) throws LocalizedException {
        return source.peek(index);
    }

    @Override
    public void skip(int count) throws LocalizedException {
        source.skip(count);
    }
    
    @Override
    public byte readByte() throws LocalizedException {
        return source.readByte();
    }

    @Override
    public byte[] readBytes(int count) throws LocalizedException {
        return source.readBytes(count);
    }
    
    @Override
    public void readInto(byte[] buffer) throws LocalizedException {
        source.readInto(buffer);
    }
    
    @Override
    public void readInto(byte[] buffer, int offset, int length) throws LocalizedException {
        source.readInto(buffer, offset, length);
    }
    
    /**
     * Also resets the wrapped source, whatever its closed state.
     */
    @Override
    public void reset() {
        source.reset();
    }

    @Override
    public boolean isClosed() {
        return source.isClosed();
    }

}
