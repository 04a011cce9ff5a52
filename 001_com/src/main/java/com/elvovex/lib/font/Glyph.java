/*
 * Holds one glyph's atlas rectangle, offsets and advance, plus kerning toward following
 * characters. The kerning table is built lazily: 128 pages of 512 bytes each, created only for
 * pages that receive a pair.
 */
package com.elvovex.lib.font;

public final class Glyph {

    short width;
    short height;
    short x;
    short y;
    byte xOffset;
    byte yOffset;
    short xAdvance;
    byte kerning[][]; // kerning by next character in pages of 512, 0 where not defined

    Glyph() {
        super();
    }

    int getKerning(char next) {
        if (kerning != null) {
            // next >>> 9 selects the page and next & 0x1ff the slot, so 'A' (65) is page 0, slot
            // 65; unset pairs read as 0.
            byte[] subKern = kerning[next >>> 9];
            if (subKern != null) {
                return subKern[next & 0x1ff];
            }
        }
        return 0;
    }

    final void setKerning(int next, int distance) {
        if (kerning == null) {
            kerning = new byte[0x10000 / 0x200][];
        }
        byte[] subKern = kerning[next >>> 9];
        if (subKern == null) {
            subKern = new byte[0x200];
            kerning[next >>> 9] = subKern;
        }
        // The distance is narrowed to byte. The next character must be 0..0xFFFF to index the page
        // table, which the parsers check before calling.
        subKern[next & 0x1ff] = (byte) distance;
    }

}
