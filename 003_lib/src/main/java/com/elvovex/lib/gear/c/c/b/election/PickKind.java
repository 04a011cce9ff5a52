/*
 * Kinds of PickRow, encoded on the wire by ordinal through PickKindCodec.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.loader.AbstractSerializer;

public enum PickKind {

    PICK,

    SIZE;
    
    public static final AbstractSerializer CODEC = new PickKindCodec();
    private static final PickKind[] VALUES;
    
    static {
        // Cached once; getValues hands out this shared array, not a copy.
        VALUES = values();
    }
    
    public static PickKind[] getValues() {
        return VALUES;
    }
}
