package com.elrefen.app.board2;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The codec stores the ordinal, so new constants must be appended at the end to keep saved values
 * decoding the same.
 */
public enum HighlightType {

	NORMAL_TILE,
	NORMAL,
	ATTACK_TILE,
	ATTACK_UNIT;

	// *********** CODEC *********** //
	
	public static final AbstractSerializer serializer = new HighlightTypeSerializer();
	
	// *********** CONTENT *********** //
	
	HighlightType() {
	}

    // CACHE FOR VALUES
    
    private static final HighlightType[] allValues = HighlightType.values();

    /**
     * Returns the same as values() but doesn't
     * reallocate an array every time.
     */
    public static HighlightType[] getValues() {
        return allValues;
    }
	
}
