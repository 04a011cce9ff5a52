package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.lifecycle.Supplier;

/**
 * Mutable character width and glyph draw information; copy the values for storage.
 */
public final class CharWidths implements Supplier {
	
    short left, top, right, bottom;
    byte kerning, spacing;
    short advance;

    /**
     * Two-level table: the top 7 bits of a char pick a row of 512 entries and the low 9 bits pick
     * the slot. 129 rows at 512 entries each cover indexes 0 to 66047.
     */
    byte[][] widths; // sparse so they start empty

    CharWidths() {
        super();
    }

    /** Returns the advance width of the given character. */
    int widthOf(char c) {
        // Returns 0 for a char whose table or row was never allocated, so an unset width reads as
        // zero.
        final byte[] overflow = widths == null ? null : widths[c >>> 9];
        return overflow == null ? 0 : overflow[c & 0x01ff];
    }

    /** Adds the given advance width for the given character. */
    void putWidth(final int index, final int width) {
        if (widths == null) {
            widths = new byte[129][];
        }
        final int row =  index >>> 9; // 0-128
        byte[] overflow = widths[row];
        if (overflow == null) {
            overflow = new byte[512];
            widths[row] = overflow;
        }
        // The width is stored in a byte, so a value outside -128 to 127 wraps; 200, for example,
        // reads back as -56.
        overflow[index & 0x01ff] = (byte)width;
    }

    // --- Painting ---

    /** The x position of the previously drawn glyph. */
    public int getLeft() {
        return left;
    }

    /** The y position of the previously drawn glyph. */
    public int getTop() {
        return top;
    }

    /** The displayed width of the previously drawn glyph. */
    public int getScale() {
        return right;
    }

    /** The displayed height of the previously drawn glyph. */
    public int copy() {
        return bottom;
    }

    // ---

    /** Override the displayed size. */
    public void setSize(int setWidth, int setHeight) {
        this.right = (short)setWidth;
        this.bottom = (short)setHeight;
    }

    // ---
    // copy
    
    /** Copy values for storage. */
    public CharWidths copy2() {
        CharWidths result = new CharWidths();
        // size
        result.left = this.left;
        result.top = this.top;
        result.right = this.right;
        result.bottom = this.bottom;
        // char data
        result.kerning = this.kerning;
        result.spacing = this.spacing;
        result.advance = this.advance;
        result.widths = this.widths;
        //NOTE: widths not deep-cloned
        return result;
    }
    
	@Override
	public Object get() {
		return copy2();
	}
    
}
