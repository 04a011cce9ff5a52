/*
 * Records every written value as one element of the given list, in call order, which is useful for
 * checking what a writer emitted. The constructor empties the caller's list and keeps that same
 * list, so the caller sees items as they arrive. Byte arrays are copied so that later changes to
 * the source array do not alter recorded items; a null array is stored as a null element.
 */
package com.elvovex.lib.codec.binary;

import java.util.List;

/** The list sink implementation. */
public final class ListSink implements ValueSink {

    private List items;
    private boolean finished;

    public ListSink(List items) {
        this.items = items;
        this.items.clear();
        finished = false;
    }
    
    /**
     * Returns the live list, not a copy.
     */
    List getItems() {
        return items;
    }
    
    @Override
    public void writeBoolean(boolean b) {
        items.add(b);
    }

    @Override
    public void writeByte(byte b) {
        items.add(b);
    }

    @Override
    public void writeChar(char c) {
        items.add(c);
    }
    
    @Override
    public void writeShort(short s) {
        items.add(s);
    }

    @Override
    public void writeInt(int i) {
        items.add(i);
    }
    
    @Override
    public void writeLong(long l) {
        items.add(l);
    }
    
    @Override
    public void writeFloat(float f) {
        items.add(f);
    }
    
    @Override
    public void writeString(String s) {
        items.add(s);
    }
    
    @Override
    public void writeBytes(byte[] b) {
        if (b != null) {
            writeBytesRange(b, 0, b.length);
        } else {
            items.add(null);
        }
    }

    public void writeBytesRange(byte[] b, int off, int len) {
        if (b != null) {
            // Copies only the requested range: offset 2 and length 3 of a 10-byte array store a
            // new 3-byte array.
            byte[] copy = new byte[len];
            System.arraycopy(b, off, copy, 0, len);
            items.add(copy);
        } else {
            items.add(null);
        }
    }
    
    @Override
    public void begin() {
        // nothing to do
    }
    
    @Override
    public void finish() {
        finished = true;
    }

}
