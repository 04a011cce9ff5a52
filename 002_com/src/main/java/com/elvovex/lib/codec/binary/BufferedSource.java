package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

public abstract class BufferedSource extends DelegatingSource {
    
    private ValueSource source;
    
    /**
     * The source field declared in this class is never assigned, so readFromSource would hit a
     * null. Reading goes through getSource() instead.
     */
    protected BufferedSource(ValueSource source) {
        super(source);
    }
    
    @Override
    public void process(Callback processor) {
        getSource().process(new SourceCallback(this, processor));
    }
    
    /**
     * Subclasses supply storage through these three methods. The final methods below are built
     * only on them.
     */
    protected abstract int size();
    
    protected abstract byte nextByte() throws LocalizedException;
    
    protected abstract byte byteAt(int index);
    
    protected final byte readFromSource() throws LocalizedException {
        return source.readByte();
    }
    
    @Override
    public final int available() {
        return size();
    }
    
    @Override
    public final byte peek(int index) {
        return byteAt(index);
    }

    /**
     * Consumes one byte at a time through nextByte, so the cost grows linearly with count.
     */
    @Override
    public final void skip(int count) throws LocalizedException {
        for (int i = 0; i < count; i++) readByte();
    }
    
    @Override
    public final byte readByte() throws LocalizedException {
        return nextByte();
    }

    @Override
    public final byte[] readBytes(int count) throws LocalizedException {
        byte[] bytes = new byte[count];
        readInto(bytes);
        return bytes;
    }
    
    @Override
    public final void readInto(byte[] buffer) throws LocalizedException {
        readInto(buffer, 0, buffer.length);
    }

    /**
     * Byte-by-byte loop. An error part way through leaves the buffer partly filled and the bytes
     * up to that point already consumed.
     */
    @Override
    public final void readInto(byte[] buffer, int offset, int length) throws LocalizedException {
        for (int i = 0; i < length; i++) buffer[offset + i] = readByte();
    }

}
